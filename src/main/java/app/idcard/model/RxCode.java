/*
 * One prescription code stored as a label and text pair. Both default to "", so a missing JSON key
 * reads as empty instead of null.
 */
package app.idcard.model;

import com.google.gson.annotations.SerializedName;

public class RxCode
{

	@SerializedName("rxCodeLabel")
	private String rxCodeLabel = "";

	@SerializedName("rxCodeText")
	private String rxCodeText = "";


	public String getRxCodeLabel()
	{
		return rxCodeLabel;
	}


	public String getRxCodeText()
	{
		return rxCodeText;
	}


	public void setRxCodeLabel(String rxCodeLabel)
	{
		this.rxCodeLabel = rxCodeLabel;
	}


	public void setRxCodeText(String rxCodeText)
	{
		this.rxCodeText = rxCodeText;
	}

}
