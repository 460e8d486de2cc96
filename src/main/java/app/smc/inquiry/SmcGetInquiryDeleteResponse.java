/*
 * Gson maps a delete-inquiry reply onto this type, adding a "data" object of type
 * SmcGetInquiryDeleteData to what ApiResponse declares.
 */
package app.smc.inquiry;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class SmcGetInquiryDeleteResponse extends ApiResponse {

    @SerializedName("data")
    private SmcGetInquiryDeleteData data;

    public SmcGetInquiryDeleteData getData() {
        return data;
    }

    public void setData(SmcGetInquiryDeleteData data) {
        this.data = data;
    }

    /**
     * SmcGetInquiryDeleteData declares no toString, so data prints as Object's default
     * class-name-and-hash text inside quotes, or 'null' when absent.
     */
    @Override
    public String toString() {
        return "SmcGetInquiryDeleteResponse{" +
                "data='" + data + '\'' +
                '}';
    }
}
