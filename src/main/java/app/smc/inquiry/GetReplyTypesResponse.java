/*
 * Extends ApiResponse with a ReplyTypesData payload that Gson reads from the JSON key "data".
 */
package app.smc.inquiry;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class GetReplyTypesResponse extends ApiResponse {
    @SerializedName("data")
    private ReplyTypesData data;

    public ReplyTypesData getData() {
        return this.data;
    }

    public void setData(ReplyTypesData replyTypesData) {
        this.data = replyTypesData;
    }
}
