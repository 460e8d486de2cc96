/*
 * Holds one Notification. With no SerializedName, Gson matches the JSON key notification by the
 * field's name.
 */
package app.alerts.member;

public class NotificationData {

    private Notification notification;

    NotificationData() {
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

}
