/*
 * Extends ApiResponse with the claims roster payload plus a lastUpdate date that has no
 * @SerializedName key.
 */
package app.fep.claims;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;
import java.util.Date;

public class ClaimsRosterResponse extends ApiResponse {
    @SerializedName("data")
    private ClaimsRosterData data;
    private Date lastUpdate;

    public ClaimsRosterData getData() {
        return data;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Checks each link before the next getter runs; a true result needs the inherited isSuccessful
     * and a non-null array, which may be empty.
     */
    public boolean hasClaimsRosterInfo() {
        return isSuccessful() && getData() != null && getData().getClaimsRoster() != null && getData().getClaimsRoster().getClaimsRosterInfo() != null;
    }

    public void setData(ClaimsRosterData data) {
        this.data = data;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
