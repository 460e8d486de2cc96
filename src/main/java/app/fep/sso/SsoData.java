/*
 * Wraps the ssoInfo object of the data payload as an SsoTokenInfo, with one getter and setter.
 */
package app.fep.sso;

import com.google.gson.annotations.SerializedName;

public class SsoData {
    @SerializedName("ssoInfo")
    private SsoTokenInfo ssoInfo;

    public SsoTokenInfo getSsoInfo() {
        return ssoInfo;
    }

    public void setSsoInfo(SsoTokenInfo ssoInfo) {
        this.ssoInfo = ssoInfo;
    }
}
