/*
 * Gson model for one member cost breakdown with a header, a body, subtitle lines and cost
 * disclaimers.
 */
package app.data.ibt;

import com.google.gson.annotations.SerializedName;

/**
 * Defines a detailed member cost breakdown.
 */
public class CostDetail
{
	@SerializedName("body") private String body;
	@SerializedName("costDisclaimers") private String[] costDisclaimers;
	@SerializedName("header") private String header;
	/**
	 * Mapped from the plural subtitles key, while the accessors are named getSubtitle and
	 * setSubtitle; both still return or take the whole array.
	 */
	@SerializedName("subtitles") private String[] subtitles;

	public String getBody() { return body; }

	public String[] getCostDisclaimers() { return costDisclaimers; }

	public String getHeader() { return header; }

	public String[] getSubtitle() { return subtitles; }

	public void setBody(String body)
	{
		this.body = body;
	}

	public void setCostDisclaimers(String[] costDisclaimers)
	{
		this.costDisclaimers = costDisclaimers;
	}

	public void setHeader(String header)
	{
		this.header = header;
	}

	public void setSubtitle(String[] subtitles) { this.subtitles = subtitles; }
}
