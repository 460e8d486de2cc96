/*
 * Response envelope extending ApiResponse; the JSON "data" key is parsed into an EntryList.
 */
package app.core.api.data.care.v1;

import app.response.ApiResponse;

import com.google.gson.annotations.SerializedName;

public class ResponseWrapper extends ApiResponse
{
	/**
	 * Null when the response carries no data key.
	 */
	@SerializedName("data")
	private EntryList data;

	public ResponseWrapper()
	{
	}

	public EntryList getData()
	{
		return data;
	}

	public void setData(EntryList data)
	{
		this.data = data;
	}
}
