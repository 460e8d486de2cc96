/*
 * Carries the fields of a create-inquiry call; Gson turns it into a JSON body under the
 * @SerializedName keys. The constructor fills the nine fields it takes. externalMemberEmailAddress
 * and folderId keep their defaults until their setters are called, so any change to them has to
 * happen before the object is serialized.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmcGetInquiryCreateRequest {

    @SerializedName("inquiryType")
    private String inquiryType;

    @SerializedName("subject")
    private String subject;

    @SerializedName("message")
    private String message;

    @SerializedName("planCode")
    private String planCode;

    @SerializedName("memberId")
    private String memberId;

    @SerializedName("contractId")
    private String contractId;

    @SerializedName("fepId")
    private String fepId;

    @SerializedName("apiVersion")
    private String apiVersion;

    /**
     * Gson by default leaves a null field out of the output, so passing null here drops the
     * "optionalAttribute" key entirely rather than sending an empty array.
     */
    @SerializedName("optionalAttribute")
    private List<String> optionalAttribute;

    /**
     * Starts as "" rather than null, so the key is still written as an empty string when no setter
     * is called.
     */
    @SerializedName("externalMemberEmailAddress")
    private String externalMemberEmailAddress = "";

    /**
     * Primitive long, so it can never be null and is always written; with no setFolderId call it
     * goes out as 0.
     */
    @SerializedName("folderId")
    private long folderId;

    /**
     * Takes nine values, but not the email address or folderId; those stay "" and 0 respectively
     * unless set afterwards.
     */
    public SmcGetInquiryCreateRequest(String inquiryType, String subject, String message, String planCode, String memberId, String contractId, String fepId, String apiVersion, List<String> optionalAttribute) {
        this.inquiryType = inquiryType;
        this.subject = subject;
        this.message = message;
        this.planCode = planCode;
        this.memberId = memberId;
        this.contractId = contractId;
        this.fepId = fepId;
        this.apiVersion = apiVersion;
        // Keeps the caller's list object itself, not a copy, so later changes to that list appear
        // in the serialized request.
        this.optionalAttribute = optionalAttribute;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getContractId() {
        return contractId;
    }

    public String getExternalMemberEmailAddress() {
        return externalMemberEmailAddress;
    }

    public String getFepId() {
        return fepId;
    }

    public long getFolderId() {
        return folderId;
    }

    public String getInquiryType() {
        return inquiryType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getOptionalAttribute() {
        return optionalAttribute;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getSubject() {
        return subject;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setExternalMemberEmailAddress(String externalMemberEmailAddress) {
        this.externalMemberEmailAddress = externalMemberEmailAddress;
    }

    public void setFepId(String fepId) {
        this.fepId = fepId;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public void setInquiryType(String inquiryType) {
        this.inquiryType = inquiryType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOptionalAttribute(List<String> optionalAttribute) {
        this.optionalAttribute = optionalAttribute;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        // Lists every field, including the message text and member identifiers, so anything
        // logging this string records them all.
        return "SmcGetInquiryCreateRequest{" +
                "inquiryType='" + inquiryType + '\'' +
                ", subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", planCode='" + planCode + '\'' +
                ", memberId='" + memberId + '\'' +
                ", contractId='" + contractId + '\'' +
                ", fepId='" + fepId + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", optionalAttribute=" + optionalAttribute +
                ", externalMemberEmailAddress='" + externalMemberEmailAddress + '\'' +
                ", folderId=" + folderId +
                '}';
    }
}
