/*
 * Adds to ApiResponse a data object whose alerts are reached through getData().getAlert().
 */
package app.messaging.universal;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class AlertResponse extends ApiResponse {

    @SerializedName("data")
    private AlertList data;

    public AlertList getData() {
        return data;
    }

    public void setData(AlertList data) {
        this.data = data;
    }
}
