/*
 * Carries the inputs of a pharmacy search: who is searching, under which contract and API version,
 * and around which ZIP code and distance. The only constructor takes all six values, so every
 * instance is fully set at creation. Setters then let single values change before Gson turns the
 * object into JSON under the names given by each annotation.
 */
package app.pharmacy.search;

import com.google.gson.annotations.SerializedName;

/**
 * Value object for RxPharmacySearchRequest.
 */
public class RxPharmacySearchRequest {

    @SerializedName("memberId")
    private String memberId;

    @SerializedName("contractId")
    private String contractId;

    @SerializedName("fepId")
    private String fepId;

    @SerializedName("apiVersion")
    private String apiVersion;

    @SerializedName("zipCode")
    private String zipCode;

    /**
     * Whole-number radius sent as a JSON number. The constructor always replaces this initialiser
     * with its argument, so a caller passing 0 gets 0.
     */
    @SerializedName("distance")
    private int distance = 0;


    /**
     * All five strings share one type, so swapping two arguments, say zipCode and apiVersion,
     * still compiles; keep call sites in parameter order.
     */
    public RxPharmacySearchRequest(String memberId, String contractId, String fepId, String apiVersion, String zipCode, int distance) {
        this.memberId = memberId;
        this.contractId = contractId;
        this.fepId = fepId;
        this.apiVersion = apiVersion;
        this.zipCode = zipCode;
        this.distance = distance;
    }

    public String getApiVersion() {
        return this.apiVersion;
    }

    public String getContractId() {
        return this.contractId;
    }

    public int getDistance() {
        return this.distance;
    }

    public String getFepId() {
        return this.fepId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setFepId(String fepId) {
        this.fepId = fepId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String toString() {
        return "RxPharmacySearchRequest{" +
                "memberId='" + memberId + '\'' +
                ", contractId='" + contractId + '\'' +
                ", fepId='" + fepId + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }
}
