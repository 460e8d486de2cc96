/*
 * Request body for checking a member's identity: contract, first and last name, mi, date of birth
 * and verifyAk, plus an API version held by BaseRequest. The constructor sets everything at once,
 * and Gson writes the six fields declared here under their annotated names.
 */
package app.verify.member;

import app.verify.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class VerifyMemberRequest extends BaseRequest {

    @SerializedName("contractId")
    private String contractId;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("mi")
    private String mi;

    /**
     * Kept as a plain String and passed on unchanged; no format is checked or parsed here.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("verifyAk")
    private String verifyAk;


    /**
     * Seven string parameters in a row, so arguments given in the wrong order still compile. The
     * last one, apiVersion, goes to BaseRequest through setApiVersion.
     */
    public VerifyMemberRequest(String contractId, String firstName, String lastName, String mi, String dob, String verifyAk, String apiVersion) {
        this.contractId = contractId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mi = mi;
        this.dob = dob;
        this.verifyAk = verifyAk;
        setApiVersion(apiVersion);
    }

    public String getContractId() {
        return this.contractId;
    }

    public String getDob() {
        return this.dob;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getMi() {
        return this.mi;
    }

    public String getVerifyAk() {
        return this.verifyAk;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public void setVerifyAk(String verifyAk) {
        this.verifyAk = verifyAk;
    }

    @Override
    public String toString() {
        // Gets the version through getApiVersion because BaseRequest owns it.
        return "VerifyMemberRequest{contractId='" + this.contractId + '\'' + ", firstName='" + this.firstName + '\'' + ", lastName='" + this.lastName + '\'' + ", mi='" + this.mi + '\'' + ", dob='" + this.dob + '\'' + ", verifyAk='" + this.verifyAk + '\'' + ", apiVersion='" + getApiVersion() + '\'' + '}';
    }
}
