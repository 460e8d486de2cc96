/*
 * Reply to an email check. It adds to ApiResponse a "data" object holding registration info, which
 * stays null if the key is absent.
 */
package app.verify.email;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class VerifyEmailAddressResponse extends ApiResponse {

    @SerializedName("data")
    private EmailRegistrationData data;


    public EmailRegistrationData getData() {
        return this.data;
    }

    public void setData(EmailRegistrationData data) {
        this.data = data;
    }
}
