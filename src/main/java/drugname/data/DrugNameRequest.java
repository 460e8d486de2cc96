/*
 * Carries the body of a drug-name search call that Gson serializes under the @SerializedName keys:
 * identity values, an API version and the search text. All five fields are set together in the
 * constructor, and each can then be changed through its setter.
 */
package drugname.data;

import com.google.gson.annotations.SerializedName;

public class DrugNameRequest {

    @SerializedName("contractId")
    private String contractId;

    @SerializedName("memberId")
    private String memberId;

    @SerializedName("fepId")
    private String fepId;

    @SerializedName("apiVersion")
    private String apiVersion;

    /**
     * Sent exactly as given; nothing here trims it or rejects an empty string.
     */
    @SerializedName("searchText")
    private String searchText;

    /**
     * memberId comes first in the parameters even though contractId is declared first. Both are
     * Strings, so swapping them at a call site compiles and sends each value under the other's
     * key.
     */
    public DrugNameRequest(String memberId, String contractId, String fepId, String apiVersion, String searchText) {
        this.contractId = contractId;
        this.memberId = memberId;
        this.fepId = fepId;
        this.apiVersion = apiVersion;
        this.searchText = searchText;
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

    public String getMemberId() {
        return memberId;
    }

    public String getSearchText() {
        return searchText;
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

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
    /**
     * Prints fields in declaration order, contractId before memberId, which is the reverse of the
     * constructor's parameter order.
     */
    @Override
    public String toString() {
        return "DrugNameRequest{" +
                "contractId='" + contractId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", fepId='" + fepId + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", searchText='" + searchText + '\'' +
                '}';
    }
}
