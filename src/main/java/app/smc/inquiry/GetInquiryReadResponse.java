/*
 * Extends ApiResponse with a single payload that Gson fills from the JSON key "data" as an
 * InquiryDetail.
 */
package app.smc.inquiry;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class GetInquiryReadResponse extends ApiResponse {
    @SerializedName("data")
    private InquiryDetail data;

    public InquiryDetail getData() {
        return this.data;
    }

    public void setData(InquiryDetail inquiryDetail) {
        this.data = inquiryDetail;
    }
}
