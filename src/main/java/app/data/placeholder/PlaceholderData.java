/*
 * Declares no fields, so it holds no data, and Gson ignores any content mapped to it.
 */
package app.data.placeholder;

public class PlaceholderData
{
	public PlaceholderData()
	{
	}
}
