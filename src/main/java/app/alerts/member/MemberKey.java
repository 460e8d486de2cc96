/*
 * Identifies the member an alert list belongs to by contract id and member id. It is
 * package-private, so only code in this package can name the type, and both ids default to empty
 * strings when missing.
 */
package app.alerts.member;

import com.google.gson.annotations.SerializedName;

class MemberKey {

    @SerializedName("contractId")
    private String contractId = "";

    @SerializedName("memberId")
    private String memberId = "";

    public String getContractId() {
        return contractId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }


}
