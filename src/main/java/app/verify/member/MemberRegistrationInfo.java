/*
 * Member details returned by a member check: two identifiers, a request token and three permission
 * flags. Gson fills each from the key in its annotation.
 */
package app.verify.member;

import com.google.gson.annotations.SerializedName;

public class MemberRegistrationInfo {

    /**
     * All three flags default to false, so a reply that leaves one out reads the same as a reply
     * that sends false.
     */
    @SerializedName("eobAllowed")
    private boolean eobAllowed;

    @SerializedName("memberId")
    private String memberId;

    /**
     * Uses the same JSON name as the requestToken field in VerifyEmailAddressRequest and
     * VerifyUsernamePasswordRequest, whose constructors take a token as an argument.
     */
    @SerializedName("requestToken")
    private String requestToken;

    @SerializedName("mailPinAllowed")
    private boolean mailPinAllowed;

    @SerializedName("csrPinAllowed")
    private boolean csrPinAllowed;

    /**
     * Held apart from memberId, under its own key.
     */
    @SerializedName("fepMemberId")
    private String fepMemberId;


    public String getFepMemberId() {
        return this.fepMemberId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getRequestToken() {
        return this.requestToken;
    }

    public boolean isCsrPinAllowed() {
        return this.csrPinAllowed;
    }

    public boolean isEobAllowed() {
        return this.eobAllowed;
    }

    public boolean isMailPinAllowed() {
        return this.mailPinAllowed;
    }

    public void setCsrPinAllowed(boolean csrPinAllowed) {
        this.csrPinAllowed = csrPinAllowed;
    }

    public void setEobAllowed(boolean eobAllowed) {
        this.eobAllowed = eobAllowed;
    }

    public void setFepMemberId(String fepMemberId) {
        this.fepMemberId = fepMemberId;
    }

    public void setMailPinAllowed(boolean mailPinAllowed) {
        this.mailPinAllowed = mailPinAllowed;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }
}
