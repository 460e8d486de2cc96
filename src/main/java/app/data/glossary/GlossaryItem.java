/*
 * Plain holder without Gson annotations that pairs an int id and a title with an optional
 * GlossaryTerm.
 */
package app.data.glossary;

public class GlossaryItem
{
	/**
	 * The constructor does not set this, so it is null until setGlossaryTerm is called.
	 */
	private GlossaryTerm glossaryTerm;
	private int          id;
	private String       title;

	public GlossaryItem(int id, String title)
	{
		this.id = id;
		this.title = title;
	}

	public GlossaryTerm getGlossaryTerm()
	{
		return glossaryTerm;
	}

	public int getId()
	{
		return id;
	}

	public String getTitle()
	{
		return title;
	}

	public void setGlossaryTerm(GlossaryTerm glossaryTerm)
	{
		this.glossaryTerm = glossaryTerm;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}
}
