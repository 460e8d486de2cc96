/*
 * Describes coverage for one benefit type by pairing a type code and label with separate
 * individual and family CoverageAmounts objects, which Gson fills from nested JSON objects.
 */
package app.idcard.model;

import com.google.gson.annotations.SerializedName;

public class CoverageDetail
{

	/**
	 * The two benefit-type strings default to "", so a missing key reads as empty rather than
	 * null. The nested amounts and typeInNetworkLabel have no default and stay null when their
	 * keys are absent.
	 */
	@SerializedName("benefitType")
	private String benefitType = "";

	@SerializedName("benefitTypeLabel")
	private String benefitTypeLabel = "";

	@SerializedName("individual")
	private CoverageAmounts individualInfo;

	@SerializedName("family")
	private CoverageAmounts familyInfo;

	/**
	 * The field name differs from the JSON key benefitTypeInNetworkLabel; the annotation, not the
	 * field name, controls the mapping.
	 */
	@SerializedName("benefitTypeInNetworkLabel")
	private String typeInNetworkLabel;


	public String getBenefitType()
	{
		return benefitType;
	}


	public String getBenefitTypeLabel()
	{
		return benefitTypeLabel;
	}


	public CoverageAmounts getFamilyInfo()
	{
		return familyInfo;
	}


	public CoverageAmounts getIndividualInfo()
	{
		return individualInfo;
	}


	public String getTypeInNetworkLabel()
	{
		return typeInNetworkLabel;
	}


	public void setBenefitType(String benefitType)
	{
		this.benefitType = benefitType;
	}


	public void setBenefitTypeLabel(String benefitTypeLabel)
	{
		this.benefitTypeLabel = benefitTypeLabel;
	}


	public void setFamilyInfo(CoverageAmounts familyInfo)
	{
		this.familyInfo = familyInfo;
	}


	public void setIndividualInfo(CoverageAmounts individualInfo)
	{
		this.individualInfo = individualInfo;
	}


	public void setTypeInNetworkLabel(String typeInNetworkLabel)
	{
		this.typeInNetworkLabel = typeInNetworkLabel;
	}

}
