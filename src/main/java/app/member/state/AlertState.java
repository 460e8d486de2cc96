/*
 * Picks the one alert to show before login from a cached alert response, and answers whether it
 * should be shown and whether it has calls to action. setAlertResponse stores the response, and
 * until then getAlerts returns an empty list. Each check calls getAlerts again, so it reads the
 * current cache and preferences.
 */
package app.member.state;

import app.contentsync.RemoteConfigUpdater;
import app.messaging.universal.AlertResponse;
import app.messaging.universal.MessageAlert;
import app.ui.AppStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AlertState {

    private static AlertResponse alertResponse;

    public static List<MessageAlert> getAlerts() {
        List<MessageAlert> messageAlerts = new ArrayList<>();
        // A non-null AppStrings.value takes priority over the remote pre-login message id.
        final String potentialRemoteAlertId = AppStrings.value != null
                ? AppStrings.value
                : RemoteConfigUpdater.getPreLoginMessageId();
        if (alertResponse != null && alertResponse.getData() != null) {
            // Ids are matched ignoring case. When nothing matches, the result is a one-element
            // list holding null, which is why callers also test get(0) for null.
            MessageAlert alert = alertResponse.getData().getAlert().stream()
                    .filter(candidate -> potentialRemoteAlertId.equalsIgnoreCase(candidate.getId()))
                    .findFirst().orElse(null);
            messageAlerts = Collections.singletonList(alert);
        }
        return messageAlerts;
    }

    public static boolean hasCtas() {
        final boolean result;
        // True only with at least two calls to action; an alert with exactly one returns false.
        if ((getAlerts() != null) && !getAlerts().isEmpty() && (getAlerts().get(0) != null)
                && (getAlerts().get(0).getCtas() != null)
                && getAlerts().get(0).getCtas().length > 1) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public static boolean shouldShowAlert() {
        final boolean result;
        if (getAlerts() == null || getAlerts().isEmpty() || getAlerts().get(0) == null || isDoNotShowAgain() || AppSession.isLoginInProgress()) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public static boolean isDoNotShowAgain() {
        final boolean result;
        // The stored switch value, which defaults to "false", counts as set only when it equals
        // the current remote message id ignoring case.
        if (AppSession.getStringPref("LoginActivity.doNotShowAgainSwitch", "false")
                .equalsIgnoreCase(RemoteConfigUpdater.getPreLoginMessageId())) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public static void setAlertResponse(final AlertResponse alertResponseObj) {
        alertResponse = alertResponseObj;
    }
}
