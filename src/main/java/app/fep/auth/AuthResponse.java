/*
 * Extends ApiResponse with the data object of an authentication call, which wraps the AuthInfo
 * inside an AuthData.
 */
package app.fep.auth;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class AuthResponse extends ApiResponse {
    @SerializedName("data")
    private AuthData mData;

    public AuthData getData() {
        return mData;
    }

    public void setData(AuthData data) {
        this.mData = data;
    }
}
