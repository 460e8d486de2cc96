/*
 * Gson model for the cost payload: typed CostEntry items plus a numeric version.
 */
package app.data.cost;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CostList
{
	@SerializedName("entries")
	private List<CostEntry> entries = null;

	/**
	 * Boxed and preset to 0.0, so a payload without a version key reads back as 0.0 rather than
	 * null.
	 */
	@SerializedName("version")
	private Double          version = 0D;

	public CostList()
	{
	}

	public List<CostEntry> getEntries()
	{
		return entries;
	}

	public Double getVersion()
	{
		return version;
	}

	public void setEntries(List<CostEntry> entries)
	{
		this.entries = entries;
	}

	public void setVersion(Double version)
	{
		this.version = version;
	}
}
