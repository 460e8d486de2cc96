/*
 * Response envelope extending ApiResponse whose data key carries a CostList; data is null if the
 * key is absent.
 */
package app.data.cost;

import app.response.ApiResponse;

import com.google.gson.annotations.SerializedName;

public class CostEnvelope extends ApiResponse
{
	@SerializedName("data")
	private CostList data;

	public CostEnvelope()
	{
	}

	public CostList getData()
	{
		return data;
	}

	public void setData(CostList data)
	{
		this.data = data;
	}
}
