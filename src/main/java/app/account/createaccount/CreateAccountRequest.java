/*
 * Collects the fields of an account-creation call into one object that Gson serializes, with each
 * field sent under the JSON key named in its @SerializedName. The object can be built in one go
 * through the long constructor, or built empty and filled step by step. In the step-by-step case,
 * each updateData overload copies a fixed group of fields out of an earlier step's request or
 * response. The five groups do not overlap, so those calls can come in any order without one
 * overwriting another. Only tncAccepted and isRememberDevice are left to the setters or the
 * constructor, and the API version lives in BaseRequest.
 */
package app.account.createaccount;

import com.google.gson.annotations.SerializedName;

import app.verify.BaseRequest;
import app.verify.email.VerifyEmailAddressRequest;
import app.verify.member.MemberRegistrationInfo;
import app.verify.member.VerifyMemberRequest;
import app.verify.member.VerifyMemberResponse;
import app.account.registration.RegisterStepUpRequest;
import app.verify.username.VerifyUsernamePasswordRequest;

public class CreateAccountRequest extends BaseRequest
{
    /**
     * Not a constructor parameter, so it stays null unless setFepMemberId or
     * updateData(VerifyMemberResponse) sets it.
     */
    @SerializedName("fepMemberId")
    private String fepMemberId;
    @SerializedName("memberId")
    private String memberId;
    @SerializedName("contractId")
    private String contractId;
    @SerializedName("username")
    private String username;
    @SerializedName("csrCode")
    private String csrCode;
    @SerializedName("claimNumber")
    private String claimNumber;
    @SerializedName("serviceBeginDate")
    private String serviceBeginDate;
    @SerializedName("mailPin")
    private String mailPin;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("mi")
    private String mi;
    @SerializedName("dob")
    private String dob;
    @SerializedName("emailAddress")
    private String emailAddress;
    @SerializedName("password")
    private String password;
    /**
     * A primitive, so it reads false when never set, and no updateData overload touches it.
     */
    @SerializedName("tncAccepted")
    private boolean tncAccepted;
    @SerializedName("deviceAppId")
    private String deviceAppId;
    @SerializedName("requestToken")
    private String requestToken;
    /**
     * Serialized under the key isRememberDevice with the is prefix kept. Like tncAccepted, it
     * defaults to false and no updateData overload sets it.
     */
    @SerializedName("isRememberDevice")
    private boolean isRememberDevice;

    /**
     * Leaves every String field null and both flags false, ready to be filled by the setters and
     * updateData overloads.
     */
    public CreateAccountRequest()
    {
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

    public String getEmailAddress()
    {
        return emailAddress;
    }

    public String getFepMemberId()
    {
        return fepMemberId;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public boolean getIsRememberDevice()
    {
        return isRememberDevice;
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

    public String getPassword()
    {
        return password;
    }

    public String getRequestToken()
    {
        return requestToken;
    }

    public String getServiceBeginDate()
    {
        return serviceBeginDate;
    }

    public boolean getTncAccepted()
    {
        return tncAccepted;
    }

    public String getUsername()
    {
        return username;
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

    public void setEmailAddress(String emailAddress)
    {
        this.emailAddress = emailAddress;
    }

    public void setFepMemberId(String fepMemberId)
    {
        this.fepMemberId = fepMemberId;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setIsRememberDevice(boolean isRememberDevice)
    {
        this.isRememberDevice = isRememberDevice;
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

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setRequestToken(String requestToken)
    {
        this.requestToken = requestToken;
    }

    public void setServiceBeginDate(String serviceBeginDate)
    {
        this.serviceBeginDate = serviceBeginDate;
    }

    public void setTncAccepted(boolean tncAccepted)
    {
        this.tncAccepted = tncAccepted;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    /**
     * Prints all eighteen fields plus the inherited API version, each in single quotes, so
     * booleans show as 'true' or 'false' and unset strings as 'null'.
     */
    @Override public String toString()
    {
        return "CreateAccountRequest{" +
                "memberId='" + memberId + '\'' +
                ", contractId='" + contractId + '\'' +
                ", username='" + username + '\'' +
                ", csrCode='" + csrCode + '\'' +
                ", claimNumber='" + claimNumber + '\'' +
                ", serviceBeginDate='" + serviceBeginDate + '\'' +
                ", mailPin='" + mailPin + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", mi='" + mi + '\'' +
                ", dob='" + dob + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", password='" + password + '\'' +
                ", tncAccepted='" + tncAccepted + '\'' +
                ", deviceAppId='" + deviceAppId + '\'' +
                ", requestToken='" + requestToken + '\'' +
                ", isRememberDevice='" + isRememberDevice + '\'' +
                ", fepMemberId='" + fepMemberId + '\'' +
                ", apiVersion='" + getApiVersion() + '\'' +
                '}';
    }

    /**
     * Copies the five identity fields from the member-verification request: contract ID, date of
     * birth and the three name parts. A null argument leaves this object unchanged, while a
     * non-null one overwrites all five, even with null values it carries.
     */
    public void updateData(VerifyMemberRequest data)
    {
        if (data != null)
        {
            setContractId(data.getContractId());
            setDob(data.getDob());
            setFirstName(data.getFirstName());
            setLastName(data.getLastName());
            setMi(data.getMi());
        }
    }

    /**
     * Sets every field except fepMemberId, which stays null. Seventeen of the eighteen parameters
     * are matched by position and all but the two booleans are String, so a misplaced String
     * argument compiles silently; note that isRememberDevice comes before requestToken here.
     */
    public CreateAccountRequest(String memberId, String contractId, String username, String csrCode, String claimNumber, String serviceBeginDate,
            String mailPin, String firstName, String lastName, String mi, String dob, String emailAddress, String password,
            boolean tncAccepted, String deviceAppId, boolean isRememberDevice, String requestToken, String apiVersion)
    {
        this.memberId = memberId;
        this.contractId = contractId;
        this.username = username;
        this.csrCode = csrCode;
        this.claimNumber = claimNumber;
        this.serviceBeginDate = serviceBeginDate;
        this.mailPin = mailPin;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mi = mi;
        this.dob = dob;
        this.emailAddress = emailAddress;
        this.password = password;
        this.tncAccepted = tncAccepted;
        this.deviceAppId = deviceAppId;
        this.requestToken = requestToken;
        this.isRememberDevice = isRememberDevice;
        // The version is stored by BaseRequest, not in this class, so it goes through the
        // inherited setter.
        setApiVersion(apiVersion);
    }

    /**
     * Takes memberId, fepMemberId and requestToken from the registration info nested in a
     * verify-member response. Each level of the chain is null-checked. If the response, its data
     * or its registration info is missing, nothing changes; for example, a response whose
     * getData() returns null leaves all three fields as they were.
     */
    public void updateData(VerifyMemberResponse data)
    {
        if (data != null && data.getData() != null && data.getData().getRegistrationInfo() != null)
        {
            MemberRegistrationInfo info = data.getData().getRegistrationInfo();
            setMemberId(info.getMemberId());
            setFepMemberId(info.getFepMemberId());
            setRequestToken(info.getRequestToken());
        }
    }

    /**
     * Copies only csrCode, mailPin, serviceBeginDate, claimNumber and deviceAppId. The step-up
     * request's own member IDs, names, birth date, contract ID and token are not taken, so those
     * must come from the other overloads. Null input is ignored.
     */
    public void updateData(RegisterStepUpRequest data)
    {
        if (data != null)
        {
            setCsrCode(data.getCsrCode());
            setMailPin(data.getMailPin());
            setServiceBeginDate(data.getServiceBeginDate());
            setClaimNumber(data.getClaimNumber());
            setDeviceAppId(data.getDeviceAppId());
        }
    }

    /**
     * Null input is ignored; otherwise the email address is replaced, even by null.
     */
    public void updateData(VerifyEmailAddressRequest data)
    {
        if (data != null)
        {
            setEmailAddress(data.getEmailAddress());
        }
    }

    /**
     * Copies username and password together, and null input leaves both unchanged.
     */
    public void updateData(VerifyUsernamePasswordRequest data)
    {
        if (data != null)
        {
            setUsername(data.getUsername());
            setPassword(data.getPassword());
        }
    }
}
