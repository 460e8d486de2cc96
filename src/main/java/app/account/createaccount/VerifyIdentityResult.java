/*
 * Carries the verifyIdentity result of account creation. It holds a createAccount flag, which is
 * false when absent from the JSON, and a rememberMeToken string, which is null when absent.
 */
package app.account.createaccount;

import com.google.gson.annotations.SerializedName;

public class VerifyIdentityResult
{
    @SerializedName("createAccount")
    private boolean createAccount;
    @SerializedName("rememberMeToken")
    private String rememberMeToken;

    public String getRememberMeToken()
    {
        return rememberMeToken;
    }

    public boolean isCreateAccount()
    {
        return createAccount;
    }

    public void setCreateAccount(boolean createAccount)
    {
        this.createAccount = createAccount;
    }

    public void setRememberMeToken(String rememberMeToken)
    {
        this.rememberMeToken = rememberMeToken;
    }
}
