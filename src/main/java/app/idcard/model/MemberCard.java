/*
 * Wraps a single IdCardDetails under the JSON key idCardInfoDetails. The field stays null if that
 * key is missing.
 */
package app.idcard.model;

import com.google.gson.annotations.SerializedName;

public class MemberCard
{

	@SerializedName("idCardInfoDetails")
	private IdCardDetails idCardInfoDetails;


	public IdCardDetails getIdCardInfoDetails()
	{
		return idCardInfoDetails;
	}


	public void setIdCardInfoDetails(IdCardDetails idCardInfoDetails)
	{
		this.idCardInfoDetails = idCardInfoDetails;
	}

}
