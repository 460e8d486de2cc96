/*
 * Request body for the incentive status call, carrying five string values that Gson serializes
 * under the keys in the annotations. It is built in one step through the five-argument constructor
 * and can be changed with setters before sending. Nothing here validates the values.
 */
package app.incentive;

import com.google.gson.annotations.SerializedName;

public class IncentiveStatusRequest {
    @SerializedName("memberId")
    private String memberId;

    @SerializedName("contractId")
    private String contractId;

    @SerializedName("fepId")
    private String fepId;

    @SerializedName("apiVersion")
    private String apiVersion;

    /**
     * Sent as a string, so the year goes out in quotes and not as a JSON number.
     */
    @SerializedName("benefitYear")
    private String benefitYear;

    /**
     * All five arguments are positional strings of the same type, so swapping two of them, such as
     * memberId and contractId, still compiles and is not caught. Keep the order memberId,
     * contractId, fepId, apiVersion, benefitYear.
     */
    public IncentiveStatusRequest(String memberId, String contractId, String fepId, String apiVersion, String benefitYear) {
        this.memberId = memberId;
        this.contractId = contractId;
        this.fepId = fepId;
        this.apiVersion = apiVersion;
        this.benefitYear = benefitYear;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getBenefitYear() {
        return benefitYear;
    }

    public String getContractId() {
        return contractId;
    }

    public String getFepId() {
        return fepId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setBenefitYear(String benefitYear) {
        this.benefitYear = benefitYear;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setFepId(String fepId) {
        this.fepId = fepId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String toString() {
        return "IncentiveStatusRequest{" +
                "memberId='" + memberId + '\'' +
                ", contractId='" + contractId + '\'' +
                ", fepId='" + fepId + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", benefitYear='" + benefitYear + '\'' +
                '}';
    }
}
