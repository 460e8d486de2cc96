/*
 * Holds three cost values, basic, standard and thirdProduct, as the JSON strings give them.
 */
package app.data.cost;

import com.google.gson.annotations.SerializedName;

public class CostTiers
{

	/**
	 * Kept as String, so no numeric parsing or formatting happens here; any text the server sends
	 * passes through unchanged.
	 */
	@SerializedName("basic")
	private String	basic;

	@SerializedName("standard")
	private String	standard;

	@SerializedName("thirdProduct")
	private String	thirdProduct;

	public CostTiers()
	{
	}

	public String getBasic()
	{
		return basic;
	}

	public String getStandard()
	{
		return standard;
	}

	public String getThirdProduct()
	{
		return thirdProduct;
	}

	public void setBasic(String basic)
	{
		this.basic = basic;
	}

	public void setStandard(String standard)
	{
		this.standard = standard;
	}

	public void setThirdProduct(String thirdProduct)
	{
		this.thirdProduct = thirdProduct;
	}
}
