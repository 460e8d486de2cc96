/*
 * Routes in-app deep links and push-notification taps to screens. Both public entry points act
 * only for a logged-in session. Each route string maps to a private opener that either starts a
 * separate activity or selects a bottom-navigation tab on MainScreenActivity and puts a fragment
 * into R.id.fragmentContainer under a fixed tag. Because of those casts, the context must be a
 * MainScreenActivity for tab routes, a BaseActivity for the find-provider browser fallback and an
 * AppCompatActivity for the benefits-guide dialog. Notification taps share the preference keys
 * "Notifications.deepLink" and "Notifications.showedLogin", so the login screen is shown once per
 * run of logged-out taps.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.location.LocationHelper;
import app.member.state.AppSession;
import app.incentives.IncentivesManager;
import rewards.incentives.model.IncentiveState;
import rewards.incentives.model.ProgramDetail;
import app.stepup.BaseActivity;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.MemberIdCardActivity;
import com.pelvotro.fepblue.activity.UserLoginActivity;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.communication.CommunicationActivity;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;
import com.pelvotro.fepblue.fragment.BenefitsFragment;
import com.pelvotro.fepblue.fragment.ClaimsFragment;
import com.pelvotro.fepblue.fragment.MyPlanLoggedOutFragment;
import com.pelvotro.fepblue.getcare.findprovider.FindProviderFragment;
import com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment;
import com.pelvotro.fepblue.ibt.BenefitsToolFragment;
import com.pelvotro.fepblue.incentives.IncentivesFragment;
import com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;

import java.util.Objects;

/**
 * Utility class to handle deep links ("myPlan/claims", etc...)
 * and push notification taps
 */
public abstract class DeepLinkHandler {

    /**
     * Opens the screen for the given deep link route if the user is logged in.
     */
    public static void handleDeepLink(String deepLink, FragmentActivity context) {
        // A logged-out call does nothing, and a route missing from the switch also falls through
        // with no effect. deepLink must be non-null, because a switch on a null String throws
        // NullPointerException.
        if (AppSession.isLoggedIn()) {
            AnalyticsTracker.logEvent("");

            switch (deepLink) {
                case "home/memberIdCard":   openMemberIdCard(context);          break;

                case "myPlan":                      selectBenefitsTab(context); break;
                case "myPlan/benefitsGuide":        showBenefitsGuide(context); break;
                case "myPlan/claims":               openClaims(context);        break;
                case "myPlan/financialDashboard":   openMemberBenefits(context); break;

                case "getCare":                     selectGetCareTab(context);  break;
                case "getCare/findProviders":       openFindProvider(context);  break;
                case "getCare/virtualDoctor":       openVirtualDoctor(context); break;
            }
        }
    }

    /**
     * Pre-effective members get no screen and no dialog; the call simply returns.
     */
    private static void showBenefitsGuide(FragmentActivity context) {
        if (AppSession.isPreEffective()) {
            return;
        }
        // The checks run left to right, so getData() is only called on a config that is non-null
        // and successful.
        boolean hasBenefitsGuide = AppSession.getMobileConfig() != null &&
                                   AppSession.getMobileConfig().isSuccessful() &&
                                   AppSession.getMobileConfig().getData() != null;
        if (hasBenefitsGuide) {
            selectBenefitsTab(context);
            UiUtils.replaceFragmentIfAbsent(Objects.requireNonNull(context).getSupportFragmentManager(),
                    BenefitsToolFragment.newInstance(), R.id.fragmentContainer, "benefits_guide");
        } else {
            // The cast needs the context to be an AppCompatActivity; this dialog is the only
            // feedback when config data is missing.
            AlertDialogBuilder.of((AppCompatActivity) context)
                    .setTitle("Data Unavailable")
                    .setMessage("Please try again later.")
                    .setPositiveButton("OK")
                    .show();
        }
    }

    private static void openClaims(FragmentActivity context) {
        Bundle bundle = new Bundle();
        // from_home is always true here, because the claims fragment is only opened from this
        // route.
        bundle.putBoolean("from_home", true);

        ((MainScreenActivity) context).bottomNavigationView.setSelectedItemId(R.id.navigation_benefits);
        // openClaims is only reached from handleDeepLink, which has already checked login. The
        // else branch, which adds notLoggedIn, therefore runs only if the session logs out between
        // the two checks.
        if (AppSession.isLoggedIn()) {
            UiUtils.replaceFragmentIfAbsent(context.getSupportFragmentManager(), ClaimsFragment.newInstance(bundle),
                    R.id.fragmentContainer, "claims");
        } else {
            bundle.putBoolean("notLoggedIn", true);
            UiUtils.replaceFragmentIfAbsent(context.getSupportFragmentManager(), MyPlanLoggedOutFragment.newInstance(bundle),
                    R.id.fragmentContainer, "my_plan_logged_out");
        }
    }

    private static void openMemberBenefits(FragmentActivity context) {
        if (AppSession.isPreEffective()) {
            return;
        }
        selectBenefitsTab(context);
        UiUtils.replaceFragmentIfAbsent(Objects.requireNonNull(context).getSupportFragmentManager(),
                BenefitsFragment.create(), R.id.fragmentContainer, "member_benefits");
    }

    private static void openFindProvider(FragmentActivity context) {
        // Online login picks the in-app provider search; any other state goes to the
        // location-permission and browser path.
        boolean authenticated = AppSession.isLoggedInOnline();
        if (authenticated) {
            selectGetCareTab(context);
            UiUtils.replaceFragmentIfAbsent(Objects.requireNonNull(context).getSupportFragmentManager(),
                    new FindProviderFragment(), R.id.fragmentContainer, "find_provider");
        } else {
            // The browser opens only when requestLocationPermission returns true; on false nothing
            // further happens here.
            boolean promptLogin = LocationHelper.requestLocationPermission("home_find_provider", (BaseActivity) context);
            if (promptLogin) {
                // R.string.url_find_provider is a format string whose placeholder is filled with
                // the stored zip code.
                String mTealiumUrl = String.format(context.getString(R.string.url_find_provider),
                        AppSession.getZipCode());
                ((BaseActivity) context).openUrlInBrowser(mTealiumUrl, "findProvider", (BaseActivity) context);
            }
        }
    }

    private static void selectGetCareTab(FragmentActivity context) {
        ((MainScreenActivity) context).bottomNavigationView.setSelectedItemId(R.id.navigation_get_care);
    }

    /**
     * The incentives tab is selected before the checks, so it stays selected even when no detail
     * opens because the user is logged out or there is no state. from is the route name: it picks
     * the RAPIP or the OHC program and is passed to the fragment unchanged.
     */
    private static void openIncentiveDetail(FragmentActivity context, String from) {
        ((MainScreenActivity) context).bottomNavigationView.setSelectedItemId(R.id.navigation_incentives);

        // The incentives tab is already selected at this point, so a logged-out return still
        // leaves that tab showing.
        if (!AppSession.isLoggedIn()) {
            return;
        }

        // Only the exact string "incentivesRAPIP" picks the RAPIP state; every other value,
        // including "incentivesOHC", gets the OHC state.
        IncentiveState incentiveState = "incentivesRAPIP".equals(from) ? IncentivesManager.getRapipState() : IncentivesManager.getOhcState();
        if (incentiveState == null) {
            return;
        }
        ProgramDetail programDetail = incentiveState.getProgramDetail();
        UiUtils.replaceFragmentIfAbsent(context.getSupportFragmentManager(),
                IncentivesDetailFragment.newInstance(from, programDetail, incentiveState, incentiveState.getId()),
                R.id.fragmentContainer, "incentive_details");
    }

    /**
     * Handles a tap on a push notification: logs it and opens the target screen,
     * or shows the login screen once when the user is not logged in.
     */
    public static void handleNotificationTap(String deepLink, FragmentActivity context) {
        // An empty title is sent when no notification title was stored.
        String pushTitle = AppSession.getStringPref("notificationTitle", "");
        Bundle bundle = new Bundle();
        bundle.putString("param1", deepLink);
        bundle.putString("param2", pushTitle);
        // The pushTap event is logged only for logged-in users; logged-out taps log nothing.
        if (AppSession.isLoggedIn()) {
            AnalyticsTracker.logEventWithParams("pushTap", bundle);
            switch (deepLink) {
                // While logged in, "login" reaches openLoginIfNeeded, which does nothing because
                // the user is already logged in.
                case "login" :                      openLoginIfNeeded(context); break;

                case "incentivesDashboard":         openIncentivesDashboard(context); break;
                case "incentivesOHC":               openIncentiveDetail(context, deepLink); break;
                case "incentivesRAPIP":             openIncentiveDetail(context, deepLink); break;

                case "notifications":               openNotifications(context); break;
                case "virtualDoctor":               openVirtualDoctor(context); break;
                case "updateIDCard":                openMemberIdCard(context); break;
                case "financialDashboard":          openMemberBenefits(context); break;
                case "benefitsGuide":               showBenefitsGuide(context); break;
                // an app route handed on from another screen (BaseActivity.handleLink)
                default:                            handleDeepLink(deepLink, context); break;
            }
            // After any route, even an unknown one, the pending link is cleared and showedLogin
            // goes back to "false". A later logged-out tap can then show login again.
            AppSession.putStringPref("Notifications.deepLink", "");
            AppSession.putStringPref("Notifications.showedLogin", "false");
        } else {
            String showedLogin = AppSession.getStringPref("Notifications.showedLogin",
                    "false");
            if (! "true".equals(showedLogin)) {
                AppSession.putStringPref("Notifications.showedLogin", "true");
                openLoginIfNeeded(context);
            }
        }
    }

    private static void openLoginIfNeeded(FragmentActivity context) {
        if (!AppSession.isLoggedIn()) {
            Intent key_intent = new Intent(context, UserLoginActivity.class);
            // CLEAR_TASK together with NEW_TASK starts login as the root of a fresh task and
            // finishes the activities already in it.
            key_intent.setFlags((Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            context.startActivity(key_intent);
            context.getIntent();
        }
    }

    private static void openMemberIdCard(FragmentActivity context) {
        // This opener has no login or pre-effective check of its own and relies on its callers for
        // both.
        Intent idCardIntent = new Intent(context, MemberIdCardActivity.class);
        context.startActivity(idCardIntent);
    }

    private static void selectBenefitsTab(FragmentActivity context) {
        ((MainScreenActivity) context).bottomNavigationView.setSelectedItemId(R.id.navigation_benefits);
    }

    private static void openNotifications(FragmentActivity context) {
        if (AppSession.isLoggedIn()) {
            Intent idCardIntent = new Intent(context, CommunicationActivity.class);
            // The selectedTab extra asks CommunicationActivity to open on its Notifications tab.
            idCardIntent.putExtra("selectedTab", "Notifications");
            context.startActivity(idCardIntent);
        }
    }

    private static void openVirtualDoctor(FragmentActivity context) {
        // Pre-effective members stay on the current screen; otherwise the Get Care tab is selected
        // before the fragment is placed.
        if (AppSession.isPreEffective()) {
            return;
        }
        ((MainScreenActivity) context).bottomNavigationView.setSelectedItemId(R.id.navigation_get_care);
        UiUtils.replaceFragmentIfAbsent(context.getSupportFragmentManager(), new VirtualDoctorFragment(),
                R.id.fragmentContainer, "virtual_doctor");
    }

    private static void openIncentivesDashboard(FragmentActivity context) {
        ((MainScreenActivity) context).bottomNavigationView.setSelectedItemId(R.id.navigation_incentives);
        final IncentivesFragment fragment = IncentivesFragment.newInstance();
        // The tag lets replaceFragmentIfAbsent recognize a dashboard that is already showing.
        UiUtils.replaceFragmentIfAbsent(context.getSupportFragmentManager(), fragment, R.id.fragmentContainer, "incentive dasbhboard");
        FepLog.logDebug("Go to incentive dashboard: " + "incentive");
    }
}
