/*
 * Extends ApiResponse with a payload that Gson fills from the JSON key "data" as
 * SmcGetInquiryListData.
 */
package app.smc.inquiry;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class GetInquiryResponse extends ApiResponse {
    @SerializedName("data")
    private SmcGetInquiryListData data;

    public SmcGetInquiryListData getData() {
        return data;
    }

    public void setData(SmcGetInquiryListData data) {
        this.data = data;
    }
}
