/*
 * Pairs one phone label with a list of numbers, so a single label can carry several numbers. The
 * label defaults to "", while the list stays null when its key is absent.
 */
package app.idcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanPhone
{

	@SerializedName("phoneNumber")
	private List<String> phoneNumber;

	@SerializedName("phoneLabel")
	private String phoneLabel = "";


	public String getPhoneLabel()
	{
		return phoneLabel;
	}


	public List<String> getPhoneNumber()
	{
		return phoneNumber;
	}


	public void setPhoneLabel(String phoneLabel)
	{
		this.phoneLabel = phoneLabel;
	}


	public void setPhoneNumber(List<String> phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

}
