/*
 * Extends ApiResponse with a data field holding SsoData, which in turn carries the SsoTokenInfo.
 */
package app.fep.sso;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class SsoResponse extends ApiResponse {
    @SerializedName("data")
    private SsoData data;

    public SsoData getData() {
        return data;
    }

    public void setData(SsoData data) {
        this.data = data;
    }
}
