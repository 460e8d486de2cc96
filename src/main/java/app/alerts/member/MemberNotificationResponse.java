/*
 * Extends ApiResponse with a data field, so the path to the alerts is
 * getData().getMemberNotification().getAlert(), and each step may return null.
 */
package app.alerts.member;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class MemberNotificationResponse extends ApiResponse {

    @SerializedName("data")
    private MemberNotificationData data;

    public MemberNotificationData getData() {
        return data;
    }

    public void setData(MemberNotificationData data) {
        this.data = data;
    }
}
