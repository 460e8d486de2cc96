/*
 * Wraps the step-up reply: ApiResponse supplies the shared response fields, and the JSON data
 * object becomes RegisterStepUpData.
 */
package app.account.registration;

import com.google.gson.annotations.SerializedName;

import app.response.ApiResponse;

public class RegisterStepUpResponse extends ApiResponse
{
    @SerializedName("data")
    private RegisterStepUpData data;

    public RegisterStepUpData getData()
    {
        return data;
    }

    public void setData(RegisterStepUpData data)
    {
        this.data = data;
    }
}
