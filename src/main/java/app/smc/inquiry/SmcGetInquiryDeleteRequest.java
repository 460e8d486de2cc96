/*
 * Holds the body of a delete-inquiry call that Gson serializes under the @SerializedName keys.
 * Every field is filled in one constructor call and can be replaced afterwards through its setter.
 * The ids to remove travel together as one list in a single request.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmcGetInquiryDeleteRequest {

    /**
     * Each string is one inquiry id; an empty list serializes as [], while null drops the key.
     */
    @SerializedName("inquiryIds")
    private List<String> inquiryIds;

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

    @SerializedName("optionalAttribute")
    private List<String> optionalAttribute;

    /**
     * Parameter order must match the call site: planCode, memberId, contractId, fepId and
     * apiVersion are all Strings, so swapping two of them compiles without error and sends the
     * wrong values.
     */
    public SmcGetInquiryDeleteRequest(List<String> inquiryIds, String planCode, String memberId, String contractId,
                                      String fepId, String apiVersion, List<String> optionalAttribute) {
        // Both lists are stored by reference, so changes the caller makes to them before
        // serialization are included in the request.
        this.inquiryIds = inquiryIds;
        this.planCode = planCode;
        this.memberId = memberId;
        this.contractId = contractId;
        this.fepId = fepId;
        this.apiVersion = apiVersion;
        this.optionalAttribute = optionalAttribute;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getContractId() {
        return contractId;
    }

    public String getFepId() {
        return fepId;
    }

    public List<String> getInquiryIds() {
        return inquiryIds;
    }

    public String getMemberId() {
        return memberId;
    }

    public List<String> getOptionalAttribute() {
        return optionalAttribute;
    }

    public String getPlanCode() {
        return planCode;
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

    public void setInquiryIds(List<String> inquiryIds) {
        this.inquiryIds = inquiryIds;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOptionalAttribute(List<String> optionalAttribute) {
        this.optionalAttribute = optionalAttribute;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    @Override
    public String toString() {
        // inquiryIds prints as the list's own text wrapped in single quotes, e.g. '[a, b]' for ids
        // a and b.
        return "SmcGetInquiryDeleteRequest{" +
                "inquiryIds='" + inquiryIds + '\'' +
                ", planCode='" + planCode + '\'' +
                ", memberId='" + memberId + '\'' +
                ", contractId='" + contractId + '\'' +
                ", fepId='" + fepId + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", optionalAttribute=" + optionalAttribute +
                '}';
    }
}
