/*
 * Gson-mapped request body for reading one inquiry. It carries the inquiry, member, contract and
 * fep identifiers, an API version and a list of optional attribute names. All values come in
 * through the constructor and can be replaced through setters; nothing is validated or transformed
 * on the way in or out.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GetInquiryReadRequest {
    @SerializedName("inquiryId")
    private String inquiryId;

    @SerializedName("memberId")
    private String memberId;

    @SerializedName("contractId")
    private String contractId;

    @SerializedName("fepId")
    private String fepId;

    @SerializedName("apiVersion")
    private String apiVersion;

    /**
     * Holds the same list reference passed to the constructor or setter, so later changes the
     * caller makes to that list show up here and in the JSON.
     */
    @SerializedName("optionalAttribute")
    private List<String> optionalAttribute;

    public GetInquiryReadRequest(String inquiryId, String memberId, String contractId, String fepId, String apiVersion,
            List<String> optionalAttribute) {
        this.inquiryId = inquiryId;
        this.memberId = memberId;
        this.contractId = contractId;
        this.fepId = fepId;
        this.apiVersion = apiVersion;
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

    /**
     * The accessor pair spells the suffix as ID while the field and JSON key are inquiryId; Gson
     * maps the field directly, so only Java callers see this spelling.
     */
    public String getInquiryID() {
        return this.inquiryId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public List<String> getOptionalAttribute() {
        return this.optionalAttribute;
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

    public void setInquiryID(String iInquiryID) {
        this.inquiryId = iInquiryID;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOptionalAttribute(List<String> optionalAttribute) {
        this.optionalAttribute = optionalAttribute;
    }

    @Override
    public String toString() {
        // The label reads SmcGetInquiryReadRequest rather than the class name. The list is printed
        // through its own toString without quotes, so a null list shows as the bare word null.
        return "SmcGetInquiryReadRequest{inquiryID='" + this.inquiryId + "', memberId='" + this.memberId
                + "', contractId='" + this.contractId + "', fepId='" + this.fepId + "', apiVersion='" + this.apiVersion
                + "', optionalAttribute=" + this.optionalAttribute + '}';
    }
}
