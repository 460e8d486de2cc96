/*
 * Adds the profile payload read from the top-level "data" key to ApiResponse. Callers reach the
 * profile through getData().getMemberProfile().
 */
package app.profile.model;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class MemberProfileResponse extends ApiResponse
{

	// { "data":{memberProfile:{} } }

	@SerializedName("data")
	private MemberProfileData data;


	public MemberProfileData getData()
	{
		return data;
	}


	public void setData(MemberProfileData data)
	{
		this.data = data;
	}

}
