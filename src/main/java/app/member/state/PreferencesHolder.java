/*
 * Holds one helpful-links response in a static field; callers read back whatever was last set, or
 * null before any set.
 */
package app.member.state;

import app.data.ibt.IbtHelpfulLinkResponse;

public abstract class PreferencesHolder {

    private static IbtHelpfulLinkResponse preferences;

    public static IbtHelpfulLinkResponse getPreferences() {
        return preferences;
    }

    public static void setPreferences(final IbtHelpfulLinkResponse ibtHelpfulLinksResponse) {
        preferences = ibtHelpfulLinksResponse;
    }
}
