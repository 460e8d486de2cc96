/*
 * Gson model for a glossary payload: an array of GlossaryTerm entries, a version, and header and
 * footer text.
 */
package app.data.glossary;

import com.google.gson.annotations.SerializedName;

public class GlossaryList
{
	/**
	 * Left null when the entries key is absent, unlike header and footer, which start empty.
	 */
	@SerializedName("entries")
	private GlossaryTerm[] entries;

	@SerializedName("version")
	private double version;

	/**
	 * Preset to an empty string, so a payload with no header or footer key still yields non-null
	 * text.
	 */
	@SerializedName("header")
	private String header = "";

	@SerializedName("footer")
	private String footer = "";

	public GlossaryList()
	{
	}

	public GlossaryTerm[] getEntries()
	{
		return entries;
	}

	public String getFooter()
	{
		return footer;
	}

	public String getHeader()
	{
		return header;
	}

	public double getVersion()
	{
		return version;
	}

	public void setEntries(GlossaryTerm[] entries)
	{
		this.entries = entries;
	}

	public void setFooter(String footer)
	{
		this.footer = footer;
	}

	public void setHeader(String header)
	{
		this.header = header;
	}

	public void setVersion(double version)
	{
		this.version = version;
	}
}
