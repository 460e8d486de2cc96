/*
 * Request body for checking an email address, carrying the address together with the contract,
 * member and request token values. The API version is held by BaseRequest and set through its
 * setter. Gson writes the four fields declared here under the names in their annotations.
 */
package app.verify.email;

import app.verify.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class VerifyEmailAddressRequest extends BaseRequest {

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("contractId")
    private String contractId;

    @SerializedName("memberId")
    private String memberId;

    @SerializedName("requestToken")
    private String requestToken;


    /**
     * All parameters are strings, in the order address, contract, member, token, version. The body
     * assigns them in a different order, which has no effect because each goes to its own field.
     */
    public VerifyEmailAddressRequest(String emailAddress, String contractId, String memberId, String requestToken, String apiVersion) {
        this.emailAddress = emailAddress;
        this.memberId = memberId;
        this.contractId = contractId;
        this.requestToken = requestToken;
        setApiVersion(apiVersion);
    }

    public String getContractId() {
        return this.contractId;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getRequestToken() {
        return this.requestToken;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    @Override
    public String toString() {
        // Reads the version back through getApiVersion because the field lives in BaseRequest.
        return "VerifyEmailAddressRequest{emailAddress='" + this.emailAddress + '\'' + ", contractId='" + this.contractId + '\'' + ", memberId='" + this.memberId + '\'' + ", requestToken='" + this.requestToken + '\'' + ", apiVersion='" + getApiVersion() + '\'' + '}';
    }
}
