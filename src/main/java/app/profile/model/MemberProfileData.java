/*
 * Middle layer of the profile JSON, holding the MemberProfile found under the key memberProfile.
 * The field stays null if that key is absent.
 */
package app.profile.model;

import com.google.gson.annotations.SerializedName;

public class MemberProfileData
{

	@SerializedName("memberProfile")
	private MemberProfile memberProfile;


	public MemberProfile getMemberProfile()
	{
		return memberProfile;
	}


	public void setMemberProfile(MemberProfile memberProfile)
	{
		this.memberProfile = memberProfile;
	}

}
