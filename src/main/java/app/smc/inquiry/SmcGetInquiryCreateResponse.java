/*
 * Gson maps a create-inquiry reply onto this type: it inherits whatever ApiResponse declares and
 * adds the "data" object as SmcGetInquiryCreateData.
 */
package app.smc.inquiry;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class SmcGetInquiryCreateResponse extends ApiResponse {

    /**
     * Stays null when the reply has no "data" key or holds JSON null there.
     */
    @SerializedName("data")
    private SmcGetInquiryCreateData data;

    public SmcGetInquiryCreateData getData() {
        return data;
    }

    public void setData(SmcGetInquiryCreateData data) {
        this.data = data;
    }
}
