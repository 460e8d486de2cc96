/*
 * Gson model for one glossary entry holding id, term and definition text.
 */
package app.data.glossary;

import com.google.gson.annotations.SerializedName;

public class GlossaryTerm
{
	/**
	 * All three fields start as empty strings, so keys missing from the JSON read back as empty
	 * rather than null.
	 */
	@SerializedName("id")
	private String id = "";

	@SerializedName("term")
	private String term = "";

	@SerializedName("definition")
	private String definition = "";

	public GlossaryTerm()
	{
	}

	public String getDefinition()
	{
		return definition;
	}

	public String getId()
	{
		return id;
	}

	public String getTerm()
	{
		return term;
	}

	public void setDefinition(String definition)
	{
		this.definition = definition;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setTerm(String term)
	{
		this.term = term;
	}
}
