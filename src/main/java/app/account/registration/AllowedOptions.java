/*
 * Maps the registrationInfo object of a step-up response. It holds three boolean flags,
 * csrPinAllowed, eobAllowed and mailPinAllowed, along with three strings: member ID, FEP member ID
 * and request token.
 */
package app.account.registration;

import com.google.gson.annotations.SerializedName;

public class AllowedOptions
{
    /**
     * The three flags are primitives, so a key missing from the JSON reads as false rather than
     * null.
     */
    @SerializedName("csrPinAllowed")
    private boolean csrPinAllowed;
    @SerializedName("eobAllowed")
    private boolean eobAllowed;
    @SerializedName("fepMemberId")
    private String fepMemberId;
    @SerializedName("mailPinAllowed")
    private boolean mailPinAllowed;
    @SerializedName("memberId")
    private String memberId;
    @SerializedName("requestToken")
    private String requestToken;

    /**
     * Leaves the flags false and the strings null until Gson or the setters fill them.
     */
    public AllowedOptions()
    {
    }

    public String getFepMemberId()
    {
        return fepMemberId;
    }

    public String getMemberId()
    {
        return memberId;
    }

    public String getRequestToken()
    {
        return requestToken;
    }

    public boolean isCsrPinAllowed()
    {
        return csrPinAllowed;
    }

    public boolean isEobAllowed()
    {
        return eobAllowed;
    }

    public boolean isMailPinAllowed()
    {
        return mailPinAllowed;
    }

    public void setCsrPinAllowed(boolean csrPinAllowed)
    {
        this.csrPinAllowed = csrPinAllowed;
    }

    public void setEobAllowed(boolean eobAllowed)
    {
        this.eobAllowed = eobAllowed;
    }

    public void setFepMemberId(String fepMemberId)
    {
        this.fepMemberId = fepMemberId;
    }

    public void setMailPinAllowed(boolean mailPinAllowed)
    {
        this.mailPinAllowed = mailPinAllowed;
    }

    public void setMemberId(String memberId)
    {
        this.memberId = memberId;
    }

    public void setRequestToken(String requestToken)
    {
        this.requestToken = requestToken;
    }
}
