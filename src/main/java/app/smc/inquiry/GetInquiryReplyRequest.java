/*
 * Gson-mapped request body for replying to an inquiry. It pairs the inquiry id with a subject and
 * message text, adds the member, contract and fep identifiers, an API version and optional
 * attribute names. The constructor fills every field at once, and each field also has its own
 * getter and setter.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GetInquiryReplyRequest {
    @SerializedName("inquiryId")
    private String inquiryId;

    @SerializedName("subject")
    private String subject;

    @SerializedName("message")
    private String message;

    @SerializedName("memberId")
    private String memberId;

    @SerializedName("contractId")
    private String contractId;

    @SerializedName("fepId")
    private String fepId;

    @SerializedName("apiVersion")
    private String apiVersion;

    @SerializedName("optionalAttribute")
    private List<String> optionalAttribute;

    /**
     * Seven of the eight parameters are adjacent Strings, so swapping two of them, such as
     * memberId and contractId, still compiles and silently sends the values under the wrong JSON
     * keys.
     */
    public GetInquiryReplyRequest(String inquiryId, String subject, String message, String memberId, String contractId,
            String fepId, String apiVersion, List<String> optionalAttribute) {
        this.inquiryId = inquiryId;
        this.subject = subject;
        this.message = message;
        this.memberId = memberId;
        this.contractId = contractId;
        this.fepId = fepId;
        this.apiVersion = apiVersion;
        // Keeps the caller's list reference as is, so later changes to that list reach this
        // request.
        this.optionalAttribute = optionalAttribute;
    }

    public String getApiVersion() {
        return this.apiVersion;
    }

    public String getContractId() {
        return this.contractId;
    }

    public String getFepId() {
        return this.fepId;
    }

    public String getInquiryId() {
        return this.inquiryId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getMessage() {
        return this.message;
    }

    public List<String> getOptionalAttribute() {
        return this.optionalAttribute;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setFepId(String fepId) {
        this.fepId = fepId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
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

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        // Unlike the read request, the list is labelled optionalAttributes and wrapped in quotes.
        // The subject and message text are printed in full.
        return "SmcGetInquiryReplyRequest{inquiryId='" + this.inquiryId + "', subject='" + this.subject
                + "', message='" + this.message + "', memberId='" + this.memberId + "', contractId='" + this.contractId
                + "', fepId='" + this.fepId + "', apiVersion='" + this.apiVersion + "', optionalAttributes='"
                + this.optionalAttribute + "'}";
    }
}
