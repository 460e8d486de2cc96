/*
 * Extends ApiResponse with a MessageListData payload that Gson reads from the JSON key "data".
 */
package app.smc.inquiry;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class GetMessagesResponse extends ApiResponse {
    @SerializedName("data")
    private MessageListData data;

    public MessageListData getData() {
        return this.data;
    }

    public void setData(MessageListData messageListData) {
        this.data = messageListData;
    }

    @Override
    public String toString() {
        // Delegates to MessageListData.toString, so the counts and the message group appear in the
        // output.
        return "SmcGetMessagesResponse{data=" + this.data + '}';
    }
}
