/*
 * Wraps the claimsRoster object of a response's data field, giving the ClaimsRoster one getter and
 * setter.
 */
package app.fep.claims;

import com.google.gson.annotations.SerializedName;

public class ClaimsRosterData {
    @SerializedName("claimsRoster")
    private ClaimsRoster claimsRoster;

    public ClaimsRoster getClaimsRoster() {
        return claimsRoster;
    }

    public void setClaimsRoster(ClaimsRoster claimsRoster) {
        this.claimsRoster = claimsRoster;
    }
}
