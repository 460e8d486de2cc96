/*
 * Maps the data object of a step-up response into two parts, with registrationInfo as
 * AllowedOptions and verifyIdentity as VerifyIdentityInfo. Either part is null when its key is
 * missing.
 */
package app.account.registration;

import com.google.gson.annotations.SerializedName;

public class RegisterStepUpData
{
    @SerializedName("registrationInfo")
    private AllowedOptions registrationInfo;
    @SerializedName("verifyIdentity")
    private VerifyIdentityInfo verifyIdentity;

    public AllowedOptions getRegistrationInfo()
    {
        return registrationInfo;
    }

    public VerifyIdentityInfo getVerifyIdentity()
    {
        return verifyIdentity;
    }

    public void setRegistrationInfo(AllowedOptions registrationInfo)
    {
        this.registrationInfo = registrationInfo;
    }

    public void setVerifyIdentity(VerifyIdentityInfo verifyIdentity)
    {
        this.verifyIdentity = verifyIdentity;
    }
}
