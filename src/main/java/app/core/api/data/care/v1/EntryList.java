/*
 * Gson model for a versioned list of entries whose element type is left open.
 */
package app.core.api.data.care.v1;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntryList
{
	@SerializedName("version")
	private double version;

	/**
	 * Declared as List<?>, so Gson yields generic maps, lists, strings, Double numbers or booleans
	 * as elements; stays null when the key is absent.
	 */
	@SerializedName("entries")
	private List<?> entries = null;

	public EntryList()
	{
	}

	public List<?> getEntries()
	{
		return entries;
	}

	public double getVersion()
	{
		return version;
	}

	public void setEntries(List<?> entries)
	{
		this.entries = entries;
	}

	public void setVersion(double version)
	{
		this.version = version;
	}
}
