/*
 * Describes a step-up registration call sent as JSON through Gson, with each field under its
 * @SerializedName key. It carries the member identifiers and request token, the personal details,
 * the step-up fields csrCode, claimNumber, serviceBeginDate and mailPin, and the device ID.
 * BaseRequest holds the API version. Later, CreateAccountRequest.updateData(RegisterStepUpRequest)
 * reads back only csrCode, mailPin, serviceBeginDate, claimNumber and deviceAppId from it.
 */
package app.account.registration;

import com.google.gson.annotations.SerializedName;

import app.verify.BaseRequest;

public class RegisterStepUpRequest extends BaseRequest
{
    /**
     * The two member IDs are separate keys, and nothing here derives one from the other, so each
     * must be supplied on its own.
     */
    @SerializedName("memberId")
    private String memberId;
    @SerializedName("fepMemberId")
    private String fepMemberId;
    @SerializedName("csrCode")
    private String csrCode;
    @SerializedName("claimNumber")
    private String claimNumber;
    @SerializedName("serviceBeginDate")
    private String serviceBeginDate;
    @SerializedName("mailPin")
    private String mailPin;
    /**
     * The personal fields firstName, lastName, mi, dob and contractId are also sent here, but
     * CreateAccountRequest takes them from VerifyMemberRequest instead.
     */
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("mi")
    private String mi;
    @SerializedName("dob")
    private String dob;
    @SerializedName("contractId")
    private String contractId;
    @SerializedName("deviceAppId")
    private String deviceAppId;
    @SerializedName("requestToken")
    private String requestToken;

    /**
     * This is the only constructor, so every field is given at once, in an order that differs from
     * CreateAccountRequest's. All fourteen parameters are String, so an argument in the wrong
     * position compiles without error, and a null argument leaves that field null.
     */
    public RegisterStepUpRequest(String memberId, String fepMemberId, String csrCode, String claimNumber, String serviceBeginDate, String mailPin,
            String firstName, String lastName, String mi, String dob, String contractId, String deviceAppId, String requestToken,
            String apiVersion)
    {
        this.memberId = memberId;
        this.fepMemberId = fepMemberId;
        this.csrCode = csrCode;
        this.claimNumber = claimNumber;
        this.serviceBeginDate = serviceBeginDate;
        this.mailPin = mailPin;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mi = mi;
        this.dob = dob;
        this.contractId = contractId;
        this.deviceAppId = deviceAppId;
        this.requestToken = requestToken;
        // The API version is held by BaseRequest and set through its setter.
        setApiVersion(apiVersion);
    }

    public String getClaimNumber()
    {
        return claimNumber;
    }

    public String getContractId()
    {
        return contractId;
    }

    public String getCsrCode()
    {
        return csrCode;
    }

    public String getDeviceAppId()
    {
        return deviceAppId;
    }

    public String getDob()
    {
        return dob;
    }

    public String getFepMemberId()
    {
        return fepMemberId;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getMailPin()
    {
        return mailPin;
    }

    public String getMemberId()
    {
        return memberId;
    }

    public String getMi()
    {
        return mi;
    }

    public String getRequestToken()
    {
        return requestToken;
    }

    public String getServiceBeginDate()
    {
        return serviceBeginDate;
    }

    public void setClaimNumber(String claimNumber)
    {
        this.claimNumber = claimNumber;
    }

    public void setContractId(String contractId)
    {
        this.contractId = contractId;
    }

    public void setCsrCode(String csrCode)
    {
        this.csrCode = csrCode;
    }

    public void setDeviceAppId(String deviceAppId)
    {
        this.deviceAppId = deviceAppId;
    }

    public void setDob(String dob)
    {
        this.dob = dob;
    }

    public void setFepMemberId(String fepMemberId)
    {
        this.fepMemberId = fepMemberId;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setMailPin(String mailPin)
    {
        this.mailPin = mailPin;
    }

    public void setMemberId(String memberId)
    {
        this.memberId = memberId;
    }

    public void setMi(String mi)
    {
        this.mi = mi;
    }

    public void setRequestToken(String requestToken)
    {
        this.requestToken = requestToken;
    }

    public void setServiceBeginDate(String serviceBeginDate)
    {
        this.serviceBeginDate = serviceBeginDate;
    }

    /**
     * Lists all thirteen fields and the inherited API version, each in single quotes, so a null
     * field prints as 'null'.
     */
    @Override public String toString()
    {
        return "RegisterStepUpRequest{" +
                "memberId='" + memberId + '\'' +
                ", fepMemberId='" + fepMemberId + '\'' +
                ", csrCode='" + csrCode + '\'' +
                ", claimNumber='" + claimNumber + '\'' +
                ", serviceBeginDate='" + serviceBeginDate + '\'' +
                ", mailPin='" + mailPin + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", mi='" + mi + '\'' +
                ", dob='" + dob + '\'' +
                ", contractId='" + contractId + '\'' +
                ", deviceAppId='" + deviceAppId + '\'' +
                ", requestToken='" + requestToken + '\'' +
                ", apiVersion='" + getApiVersion() + '\'' +
                '}';
    }

}
