/*
 * Adds an unannotated data field to ApiResponse, which Gson binds to the key data by its field
 * name.
 */
package app.alerts.member;

import app.response.ApiResponse;

public class NotificationResponse extends ApiResponse {

    private NotificationData data;

    public NotificationData getData() {
        return data;
    }

    public void setData(NotificationData data) {
        this.data = data;
    }
}
