/*
 * Gson model for one cost entry: an id, a CostTiers set of values, and title and subtitle text,
 * each in a plain and a NotLoggedIn variant.
 */
package app.data.cost;

import com.google.gson.annotations.SerializedName;

public class CostEntry
{

	/**
	 * Nested object parsed from the costs key; null when the key is missing, so code reading tiers
	 * through getCosts must check for null first.
	 */
	@SerializedName("costs")
	private CostTiers costs;

	@SerializedName("id")
	private String	id;

	@SerializedName("subtitle")
	private String	subtitle;

	/**
	 * Stored next to subtitle with no fallback between the two variants, so a key absent from the
	 * JSON simply stays null.
	 */
	@SerializedName("subtitleNotLoggedIn")
	private String	subtitleNotLoggedIn;

	@SerializedName("title")
	private String	title;

	@SerializedName("titleNotLoggedIn")
	private String	titleNotLoggedIn;

	public CostEntry()
	{
	}

	public CostTiers getCosts()
	{
		return costs;
	}

	public String getId()
	{
		return id;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	public String getSubtitleNotLoggedIn()
	{
		return subtitleNotLoggedIn;
	}

	public String getTitle()
	{
		return title;
	}

	public String getTitleNotLoggedIn()
	{
		return titleNotLoggedIn;
	}

	public void setCosts(CostTiers costs)
	{
		this.costs = costs;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	public void setSubtitleNotLoggedIn(String subtitleNotLoggedIn)
	{
		this.subtitleNotLoggedIn = subtitleNotLoggedIn;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setTitleNotLoggedIn(String titleNotLoggedIn)
	{
		this.titleNotLoggedIn = titleNotLoggedIn;
	}
}
