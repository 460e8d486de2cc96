/*
 * Request body for checking a chosen username and password, carrying them with the contract,
 * member and request token values, plus an API version kept in BaseRequest. The constructor fills
 * every field, and Gson writes the five fields declared here under their annotated names. The
 * setters allow later changes.
 */
package app.verify.username;

import app.verify.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class VerifyUsernamePasswordRequest extends BaseRequest {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("contractId")
    private String contractId;

    @SerializedName("memberId")
    private String memberId;

    /**
     * Has the same JSON name and String type as the token in VerifyEmailAddressRequest and
     * MemberRegistrationInfo, so a token read from a member check fits here without conversion.
     */
    @SerializedName("requestToken")
    private String requestToken;


    /**
     * Six strings in the order username, password, contract, member, token, version. Because all
     * share one type, a swap such as username and password still compiles.
     */
    public VerifyUsernamePasswordRequest(String username, String password, String contractId, String memberId, String requestToken, String apiVersion) {
        this.username = username;
        this.password = password;
        this.contractId = contractId;
        this.memberId = memberId;
        this.requestToken = requestToken;
        setApiVersion(apiVersion);
    }

    public String getContractId() {
        return this.contractId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getPassword() {
        return this.password;
    }

    public String getRequestToken() {
        return this.requestToken;
    }

    public String getUsername() {
        return this.username;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "VerifyUsernamePasswordRequest{username='" + this.username + '\'' + ", password='" + this.password + '\'' + ", contractId='" + this.contractId + '\'' + ", memberId='" + this.memberId + '\'' + ", requestToken='" + this.requestToken + '\'' + ", apiVersion='" + getApiVersion() + '\'' + '}';
    }
}
