/*
 * Holds the array under the JSON key alerts. The accessors are named getAlert and setAlert in the
 * singular, yet they read and write the whole list.
 */
package app.messaging.universal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertList {

    @SerializedName("alerts")
    private List<MessageAlert> alerts;

    public List<MessageAlert> getAlert() {
        return alerts;
    }

    public void setAlert(List<MessageAlert> alerts) {
        this.alerts = alerts;
    }
}
