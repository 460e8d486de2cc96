/*
 * Holds the data object of an account-creation reply, whose single key verifyIdentity maps to a
 * VerifyIdentityResult that is null when the key is absent.
 */
package app.account.createaccount;

import com.google.gson.annotations.SerializedName;

public class VerifyIdentityData
{
    @SerializedName("verifyIdentity")
    private VerifyIdentityResult verifyIdentity;

    public VerifyIdentityResult getVerifyIdentity()
    {
        return verifyIdentity;
    }

    public void setVerifyIdentity(VerifyIdentityResult verifyIdentity)
    {
        this.verifyIdentity = verifyIdentity;
    }
}
