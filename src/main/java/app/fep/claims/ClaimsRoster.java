/*
 * Holds the claims list of a roster: the ClaimDetail array, a totalRecords count reported
 * separately from the array length, and a flag that the response excluded restricted-access
 * claims.
 */
package app.fep.claims;

import com.google.gson.annotations.SerializedName;

public class ClaimsRoster {
    @SerializedName("totalRecords")
    private long totalRecords;
    @SerializedName("responseExcludesRestrictedAccessClaims")
    private boolean responseExcludesRestrictedAccessClaims;
    /**
     * Has no initializer, so the array is null when the key is missing;
     * ClaimsRosterResponse.hasClaimsRosterInfo checks for that, and an empty array passes the
     * check.
     */
    @SerializedName("claimsRosterInfo")
    private ClaimDetail[] claimsRosterInfo;

    public ClaimDetail[] getClaimsRosterInfo() {
        return claimsRosterInfo;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

    public boolean isResponseExcludesRestrictedAccessClaims() {
        return responseExcludesRestrictedAccessClaims;
    }

    public void setClaimsRosterInfo(ClaimDetail[] claimsRosterInfo) {
        this.claimsRosterInfo = claimsRosterInfo;
    }

    public void setResponseExcludesRestrictedAccessClaims(boolean responseExcludesRestrictedAccessClaims) {
        this.responseExcludesRestrictedAccessClaims = responseExcludesRestrictedAccessClaims;
    }

    public void setTotalRecords(long totalRecords) {
        this.totalRecords = totalRecords;
    }
}
