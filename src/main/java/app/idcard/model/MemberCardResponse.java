/*
 * Adds the ID card payload read from the top-level "data" key to ApiResponse, giving the nesting
 * data, then memberCard, then idCardInfoDetails.
 */
package app.idcard.model;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class MemberCardResponse extends ApiResponse
{

	@SerializedName("data")
	private MemberCardData data;


	public MemberCardData getData()
	{
		return data;
	}


	public void setData(MemberCardData data)
	{
		this.data = data;
	}

}
