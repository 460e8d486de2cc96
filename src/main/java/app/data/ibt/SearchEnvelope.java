/*
 * Response envelope extending ApiResponse whose data key is read into a SearchPayload.
 */
package app.data.ibt;

import app.response.ApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Models the search envelope
 */
public class SearchEnvelope extends ApiResponse
{
	@SerializedName("data")
	private SearchPayload data;

	public SearchEnvelope()
	{
	}

	public SearchPayload getData()
	{
		return data;
	}

	public void setData(SearchPayload data)
	{
		this.data = data;
	}
}
