/*
 * Caches the member roster response and a helpful-links selection in static fields, and gives a
 * null-safe view of the roster list and its size. The setters replace the cached values, and
 * clearRosterResponse drops the roster. The roster readers treat a missing or unsuccessful
 * response as empty.
 */
package app.member.state;

import app.member.roster.HelpfulLinksResponse;
import app.member.roster.MemberRosterInfo;
import app.member.roster.MemberRosterResponse;

import java.util.ArrayList;
import java.util.List;

public abstract class RosterState {

    private static HelpfulLinksResponse rosterSelection;
    private static MemberRosterResponse rosterResponse;

    public static HelpfulLinksResponse getRosterSelection() {
        return rosterSelection;
    }

    /**
     * Returns a new empty list when there is no response, the response was unsuccessful, or its
     * data or list is missing. Otherwise it returns the response's own list.
     */
    public static List<MemberRosterInfo> getMemberRoster() {
        List<MemberRosterInfo> emptyList = new ArrayList<>();
        if (rosterResponse == null || !rosterResponse.isSuccessful() || (rosterResponse.getData() == null) || (rosterResponse.getData().getMemberRosterInfo() == null)) {
            return emptyList;
        }
        return rosterResponse.getData().getMemberRosterInfo();
    }

    /**
     * Follows getMemberRoster, so after clearRosterResponse or a failed response this is 0.
     */
    public static int getMemberRosterCount() {
        List<MemberRosterInfo> roster = getMemberRoster();
        return roster != null ? roster.size() : 0;
    }

    public static MemberRosterResponse getRosterResponse() {
        return rosterResponse;
    }

    public static void clearRosterResponse() {
        rosterResponse = null;
    }

    public static void setRosterSelection(final HelpfulLinksResponse helpfulLinksResponse) {
        rosterSelection = helpfulLinksResponse;
    }

    public static void setRosterResponse(final MemberRosterResponse memberRosterResponseObj) {
        rosterResponse = memberRosterResponseObj;
    }
}
