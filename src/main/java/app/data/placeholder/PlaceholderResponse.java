/*
 * Response envelope extending ApiResponse whose data key maps to the field-less PlaceholderData,
 * so nothing inside that data object is kept.
 */
package app.data.placeholder;

import app.response.ApiResponse;

import com.google.gson.annotations.SerializedName;

public class PlaceholderResponse extends ApiResponse
{

	@SerializedName("data")
	private PlaceholderData data;

	public PlaceholderResponse()
	{
	}

	public PlaceholderData getData()
	{
		return data;
	}

	public void setData(PlaceholderData data)
	{
		this.data = data;
	}
}
