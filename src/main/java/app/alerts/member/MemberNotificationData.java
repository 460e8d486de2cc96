/*
 * Adds one JSON level between MemberNotificationResponse's data and MemberAlerts by wrapping the
 * memberNotification key. The field is null if that key is absent.
 */
package app.alerts.member;

import com.google.gson.annotations.SerializedName;

public class MemberNotificationData {

    @SerializedName("memberNotification")
    private MemberAlerts memberNotification;

    public MemberAlerts getMemberNotification() {
        return memberNotification;
    }

    public void setMemberNotification(MemberAlerts memberNotification) {
        this.memberNotification = memberNotification;
    }
}
