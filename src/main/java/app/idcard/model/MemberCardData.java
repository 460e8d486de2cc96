/*
 * Middle layer of the ID card JSON, holding the MemberCard found under the key memberCard.
 */
package app.idcard.model;

import com.google.gson.annotations.SerializedName;

public class MemberCardData
{

	@SerializedName("memberCard")
	private MemberCard memberCard;


	public MemberCard getMemberCard()
	{
		return memberCard;
	}


	public void setMemberCard(MemberCard memberCard)
	{
		this.memberCard = memberCard;
	}

}
