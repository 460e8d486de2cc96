/*
 * Wraps the account-creation reply: ApiResponse supplies the shared response fields, and the JSON
 * data object becomes a VerifyIdentityData.
 */
package app.account.createaccount;

import com.google.gson.annotations.SerializedName;

import app.response.ApiResponse;

public class CreateAccountResponse extends ApiResponse
{
    @SerializedName("data")
    private VerifyIdentityData data;

    public VerifyIdentityData getData()
    {
        return data;
    }

    public void setData(VerifyIdentityData data)
    {
        this.data = data;
    }
}
