/*
 * Carries one member's feedback submission as seven string fields, which Gson maps to and from
 * JSON keys of the same names through @SerializedName. The constructor fills every field at once,
 * and the setters can replace single values afterwards. toString renders every field, quoted, in
 * declaration order.
 */
package app.feedback.model;

import com.google.gson.annotations.SerializedName;

public class MemberFeedbackRequest
{

	@SerializedName("memberId")
	private String memberId;

	@SerializedName("contractId")
	private String contractId;

	@SerializedName("fepId")
	private String fepId;

	@SerializedName("apiVersion")
	private String apiVersion;

	@SerializedName("feedbackText")
	private String feedbackText;

	@SerializedName("platform")
	private String platform;

	@SerializedName("appVersion")
	private String appVersion;


	/**
	 * All seven parameters are String and follow the field declaration order, so two swapped
	 * arguments still compile and silently land in the wrong fields.
	 */
	public MemberFeedbackRequest(String memberId, String contractId, String fepId, String apiVersion, String feedbackText, String platform, String appVersion)
	{
		this.memberId = memberId;
		this.contractId = contractId;
		this.fepId = fepId;
		this.apiVersion = apiVersion;
		this.feedbackText = feedbackText;
		this.platform = platform;
		this.appVersion = appVersion;
	}


	/**
	 * Each value is wrapped in single quotes, so an empty value prints as '' and a null prints as
	 * 'null'. The feedback text is included unchanged.
	 */
	public String toString()
	{
		return "MemberFeedbackRequest{" +
				"memberId='" + memberId + '\'' +
				", contractId='" + contractId + '\'' +
				", fepId='" + fepId + '\'' +
				", apiVersion='" + apiVersion + '\'' +
				", feedbackText='" + feedbackText + '\'' +
				", platform='" + platform + '\'' +
				", appVersion='" + appVersion + '\'' +
				'}';
	}


	public String getApiVersion()
	{
		return apiVersion;
	}


	public String getAppVersion()
	{
		return appVersion;
	}


	public String getContractId()
	{
		return contractId;
	}


	public String getFeedbackText()
	{
		return feedbackText;
	}


	public String getFepId()
	{
		return fepId;
	}


	public String getMemberId()
	{
		return memberId;
	}


	public String getPlatform()
	{
		return platform;
	}


	public void setApiVersion(String apiVersion)
	{
		this.apiVersion = apiVersion;
	}


	public void setAppVersion(String appVersion)
	{
		this.appVersion = appVersion;
	}


	public void setContractId(String contractId)
	{
		this.contractId = contractId;
	}


	public void setFeedbackText(String feedbackText)
	{
		this.feedbackText = feedbackText;
	}


	public void setFepId(String fepId)
	{
		this.fepId = fepId;
	}


	public void setMemberId(String memberId)
	{
		this.memberId = memberId;
	}


	public void setPlatform(String platform)
	{
		this.platform = platform;
	}

}
