/*
 * Keeps the member id, group id and region code as static strings that start empty, along with a
 * pharmacy search response. clearSession resets the three strings to empty but leaves the stored
 * response as it was.
 */
package app.member.state;

import app.pharmacy.search.RxPharmacySearchResponse;

public abstract class SessionState {

    /**
     * Starts as an empty string rather than null, so getRegionCode returns "" before any set and
     * after clearSession.
     */
    private static String memberId = "";
    private static String groupId = "";
    private static String regionCode = "";
    private static RxPharmacySearchResponse session;

    public static String getRegionCode() {
        return regionCode;
    }

    public static void clearSession() {
        memberId = "";
        groupId = "";
        regionCode = "";
    }

    public static void setSession(final RxPharmacySearchResponse memberEligibilityResponse) {
        session = memberEligibilityResponse;
    }

    public static void setMemberId(final String memberId) {
        SessionState.memberId = memberId;
    }

    public static void setGroupId(final String groupId) {
        SessionState.groupId = groupId;
    }

    public static void setRegionCode(final String regionCode) {
        SessionState.regionCode = regionCode;
    }
}
