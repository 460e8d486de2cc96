/*
 * Reply to a username check. It adds to ApiResponse a "data" object holding username availability,
 * and it declares two public string constants whose values equal their names.
 */
package app.verify.username;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class VerifyUsernameResponse extends ApiResponse {

    public static final String UAP_ERROR = "UAP_ERROR";
    public static final String UAP_OK = "UAP_OK";
    @SerializedName("data")
    private UsernameRegistrationData data;


    public UsernameRegistrationData getData() {
        return this.data;
    }

    public void setData(UsernameRegistrationData data) {
        this.data = data;
    }
}
