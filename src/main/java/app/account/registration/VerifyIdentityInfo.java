package app.account.registration;

import com.google.gson.annotations.SerializedName;

/**
 * Identity-verification result of a registration step-up. verified reads false when missing.
 */
public class VerifyIdentityInfo
{
    @SerializedName("verified")
    private boolean verified;

    public boolean isVerified()
    {
        return verified;
    }
}
