/*
 * Carries one authentication result: a token under the JSON key mToken, a second-factor token, a
 * remember-me token, an email address, and the isStepUpRequired and ccFlag booleans. Each field is
 * mapped by @SerializedName and exposed through plain getters and setters.
 */
package app.fep.auth;

import com.google.gson.annotations.SerializedName;

public class AuthInfo {
    /**
     * String fields start as "", so a payload that omits a key leaves them non-null; an explicit
     * JSON null still overwrites that default.
     */
    @SerializedName("mToken")
    private String mToken = "";

    /**
     * The field keeps the is prefix while its setter is setStepUpRequired; a missing key reads as
     * false.
     */
    @SerializedName("isStepUpRequired")
    private boolean isStepUpRequired;

    @SerializedName("ccFlag")
    private boolean ccFlag;

    @SerializedName("secondFactorAuthToken")
    private String secondFactorAuthToken = "";

    @SerializedName("emailAddress")
    private String emailAddress = "";

    @SerializedName("rememberMeToken")
    private String rememberMeToken = "";

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getRememberMeToken() {
        return rememberMeToken;
    }

    public String getSecondFactorAuthToken() {
        return secondFactorAuthToken;
    }

    public String getmToken() {
        return mToken;
    }

    public boolean isCcFlag() {
        return ccFlag;
    }

    public boolean isStepUpRequired() {
        return isStepUpRequired;
    }

    public void setCcFlag(boolean ccFlag) {
        this.ccFlag = ccFlag;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setRememberMeToken(String rememberMeToken) {
        this.rememberMeToken = rememberMeToken;
    }

    public void setSecondFactorAuthToken(String secondFactorAuthToken) {
        this.secondFactorAuthToken = secondFactorAuthToken;
    }

    public void setStepUpRequired(boolean stepUpRequired) {
        isStepUpRequired = stepUpRequired;
    }

    public void setmToken(String mToken) {
        this.mToken = mToken;
    }
}
