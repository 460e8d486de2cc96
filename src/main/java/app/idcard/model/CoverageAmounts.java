/*
 * Holds one labelled row of deductible amounts: a total, an in-network and an out-of-network
 * figure. All are kept as strings exactly as Gson reads them, with no parsing or arithmetic. No
 * field has an initializer, so any key missing from the JSON leaves its field null.
 */
package app.idcard.model;

import com.google.gson.annotations.SerializedName;

public class CoverageAmounts
{

	@SerializedName("label")
	private String label;

	@SerializedName("totalDeductible")
	private String totalDeductible;

	@SerializedName("inNetwork")
	private String inNetwork;

	@SerializedName("outOfNetwork")
	private String outOfNetwork;


	public String getInNetwork()
	{
		return inNetwork;
	}


	public String getLabel()
	{
		return label;
	}


	public String getOutOfNetwork()
	{
		return outOfNetwork;
	}


	public String getTotalDeductible()
	{
		return totalDeductible;
	}


	public void setInNetwork(String inNetwork)
	{
		this.inNetwork = inNetwork;
	}


	public void setLabel(String label)
	{
		this.label = label;
	}


	public void setOutOfNetwork(String outOfNetwork)
	{
		this.outOfNetwork = outOfNetwork;
	}


	public void setTotalDeductible(String totalDeductible)
	{
		this.totalDeductible = totalDeductible;
	}

}
