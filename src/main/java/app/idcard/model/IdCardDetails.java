/*
 * Holds the content of a member ID card as Gson reads it from the idCardInfoDetails JSON object:
 * names, plan and enrollment codes, links, dates, and three lists of coverage details,
 * prescription codes and plan phones. Most string fields start as "", so absent keys read as
 * empty. The three lists have no initializer and stay null when their keys are missing. Getters
 * and setters only store and return values, and nothing is parsed or validated here.
 */
package app.idcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdCardDetails
{

	@SerializedName("precertificationCode")
	private String precertificationCode = "";

	@SerializedName("enrollmentOption")
	private String enrollmentOption = "";

	/**
	 * The incoming key is matched exactly as "disClaimer", with a capital C, so changing the
	 * annotation string would stop Gson from filling this field.
	 */
	@SerializedName("disClaimer")
	private String disClaimer = "";

	@SerializedName("memberName")
	private String memberName = "";

	@SerializedName("planName")
	private String planName = "";

	/**
	 * This list is exposed only through getDeductibleInfoDetails and has no setter, so only
	 * deserialization fills it.
	 */
	@SerializedName("coverageDetails")
	private List<CoverageDetail> coverageDetails;

	@SerializedName("planTypeDisplayOption")
	private String planTypeDisplayOption = "";

	@SerializedName("rxCodesInfoDetails")
	private List<RxCode> rxCodesInfoDetails;

	@SerializedName("enrollmentCode")
	private String enrollmentCode = "";

	@SerializedName("planPrintIndicator")
	private String planPrintIndicator = "";

	@SerializedName("fepblueURL")
	private String fepblueURL = "";

	@SerializedName("fepblueContactURL")
	private String fepblueContactURL = "";

	@SerializedName("contractID")
	private String contractID = "";

	@SerializedName("attention")
	private String attention = "";

	@SerializedName("effectiveDate")
	private String effectiveDate = "";

    /**
     * effectiveDate and timestamp stay raw strings, and no format check is made on them.
     */
    @SerializedName("timestamp")
    private String timestamp = "";

	@SerializedName("planPhonesInfoDetails")
	private List<PlanPhone> planPhonesInfoDetails;


	public String getAttention()
	{
		return attention;
	}


	public String getContractID()
	{
		return contractID;
	}


	/**
	 * Returns the list read under the coverageDetails key, or null when that key was absent.
	 */
	public List<CoverageDetail> getDeductibleInfoDetails()
	{
		return coverageDetails;
	}


	public String getDisClaimer()
	{
		return disClaimer;
	}


	public String getEffectiveDate()
	{
		return effectiveDate;
	}


	public String getEnrollmentCode()
	{
		return enrollmentCode;
	}


	public String getEnrollmentOption()
	{
		return enrollmentOption;
	}


	public String getFepblueContactURL()
	{
		return fepblueContactURL;
	}


	public String getFepblueURL()
	{
		return fepblueURL;
	}


	public String getMemberName()
	{
		return memberName;
	}


	public String getPlanName()
	{
		return planName;
	}


	/**
	 * Returns the stored list object itself, so changes the caller makes to it also change this
	 * instance.
	 */
	public List<PlanPhone> getPlanPhonesInfoDetails()
	{
		return planPhonesInfoDetails;
	}


	public String getPlanPrintIndicator()
	{
		return planPrintIndicator;
	}


	public String getPlanTypeDisplayOption()
	{
		return planTypeDisplayOption;
	}


	public String getPrecertificationCode()
	{
		return precertificationCode;
	}


	public List<RxCode> getRxCodesInfoDetails()
	{
		return rxCodesInfoDetails;
	}


    public String getTimestamp()
    {
        return timestamp;
    }


	public void setAttention(String attention)
	{
		this.attention = attention;
	}


	public void setContractID(String contractID)
	{
		this.contractID = contractID;
	}


	public void setDisClaimer(String disClaimer)
	{
		this.disClaimer = disClaimer;
	}


	public void setEffectiveDate(String effectiveDate)
	{
		this.effectiveDate = effectiveDate;
	}


	public void setEnrollmentCode(String enrollmentCode)
	{
		this.enrollmentCode = enrollmentCode;
	}


	public void setEnrollmentOption(String enrollmentOption)
	{
		this.enrollmentOption = enrollmentOption;
	}


	public void setFepblueContactURL(String fepblueContactURL)
	{
		this.fepblueContactURL = fepblueContactURL;
	}


	public void setFepblueURL(String fepblueURL)
	{
		this.fepblueURL = fepblueURL;
	}


	public void setMemberName(String memberName)
	{
		this.memberName = memberName;
	}


	public void setPlanName(String planName)
	{
		this.planName = planName;
	}


	public void setPlanPhonesInfoDetails(List<PlanPhone> planPhonesInfoDetails)
	{
		this.planPhonesInfoDetails = planPhonesInfoDetails;
	}


	public void setPlanPrintIndicator(String planPrintIndicator)
	{
		this.planPrintIndicator = planPrintIndicator;
	}


	public void setPlanTypeDisplayOption(String planTypeDisplayOption)
	{
		this.planTypeDisplayOption = planTypeDisplayOption;
	}


	public void setPrecertificationCode(String precertificationCode)
	{
		this.precertificationCode = precertificationCode;
	}


	public void setRxCodesInfoDetails(List<RxCode> rxCodesInfoDetails)
	{
		this.rxCodesInfoDetails = rxCodesInfoDetails;
	}


	public void setTimestamp(String timestamp)
	{
		this.timestamp = timestamp;
	}

}
