/*
 * Declares no fields, so Gson drops every value inside the data object mapped to it.
 */
package app.data.ibt;

public class SearchPayload
{
	public SearchPayload()
	{
	}
}
