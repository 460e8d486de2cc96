/*
 * Carries one list of member alerts together with the member's key and a total count, as Gson
 * reads them from the object found under memberNotification.
 */
package app.alerts.member;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberAlerts {

    @SerializedName("alert")
    private List<MemberAlert> alert;

    @SerializedName("memberKey")
    private MemberKey memberKey;

    /**
     * Read from the JSON separately from alert, so it need not equal that list's size. It stays 0
     * when the key is absent.
     */
    @SerializedName("totalAlertCount")
    private long totalAlertCount;

    public List<MemberAlert> getAlert() {
        return alert;
    }

    public MemberKey getMemberKey() {
        return memberKey;
    }

    public long getTotalAlertCount() {
        return totalAlertCount;
    }

    public void setAlert(List<MemberAlert> alert) {
        this.alert = alert;
    }

    public void setMemberKey(MemberKey memberKey) {
        this.memberKey = memberKey;
    }

    public void setTotalAlertCount(long totalAlertCount) {
        this.totalAlertCount = totalAlertCount;
    }
}
