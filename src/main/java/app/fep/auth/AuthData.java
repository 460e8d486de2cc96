/*
 * Holds the fepAuthResponse object of an authentication payload as an AuthInfo, read and replaced
 * through one getter and setter.
 */
package app.fep.auth;

import com.google.gson.annotations.SerializedName;

public class AuthData {
    @SerializedName("fepAuthResponse")
    private AuthInfo mFepAuthResponse;

    public AuthInfo getFepAuthResponse() {
        return mFepAuthResponse;
    }

    public void setFepAuthResponse(AuthInfo fepAuthResponse) {
        this.mFepAuthResponse = fepAuthResponse;
    }
}
