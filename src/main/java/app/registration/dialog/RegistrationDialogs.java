/*
 * Turns a registration or verification failure, named by its exception's simple class name, into
 * an analytics event followed by a non-cancelable alert shown in the fragment's activity. Some
 * alerts only acknowledge the error, some send the user back to the login screen, and one triggers
 * the activity's back action. A separate confirmation dialog lets the user abandon registration.
 * Before it opens the login screen, it clears the VerifyIdentityFragment child-UI flag.
 */
package app.registration.dialog;

import android.os.Bundle;

import app.base.InjectableActivity;
import app.base.PresenterFragment;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;

import java.util.Objects;

public abstract class RegistrationDialogs {

    /**
     * The origin comes from the fragment's type, and a fragment that matches none of the four
     * checks is logged with an empty origin. For example, a CsrVerificationFragment is logged with
     * origin "csrPin".
     */
    private static void logRegistrationError(final PresenterFragment fragment, final String sourceException) {

        // Later checks take precedence over earlier ones.
        String subType = "";
        if (fragment instanceof MailPinVerificationFragment) {
            subType = "mailPin";
        }
        if (fragment instanceof EobVerificationFragment) {
            subType = "eob";
        }
        if (fragment instanceof CsrVerificationFragment) {
            subType = "csrPin";
        }
        if (fragment instanceof PersonalInfoFragment) {
            subType = "personalDetails";
        }

        // Sends the "regErr" event with two parameters: the origin and the exception name exactly
        // as the caller passed it.
        final Bundle bundle = new Bundle();
        bundle.putString("origin", subType);
        bundle.putString("errMsg", sourceException);
        AnalyticsTracker.logEventWithParams("regErr", bundle);
    }

    /**
     * Asks the user to confirm abandoning registration. "Continue" has no action attached here,
     * and "Yes, Cancel" resets state and then goes to login.
     */
    public static void showCancelRegistrationDialog(final PresenterFragment fragment) {
        // The fragment's activity must be an InjectableActivity, or this cast throws
        // ClassCastException; every dialog in this class makes the same cast.
        AlertDialogBuilder.of((InjectableActivity) fragment.getActivity())
                .setTitle("Are you sure?")
                .setMessage("Canceling now will end your account registration.")
                .setPositiveButton(
                        "Yes, Cancel",
                        view -> {
                            // The flag is cleared before navigation so it does not stay set after
                            // registration is abandoned.
                            VerifyIdentityFragment.setHasChildUi(false);
                            UiUtils.openLoginScreen(fragment.getActivity());
                        })
                .setNegativeButton("Continue")
                .setCancelable(false)
                .show();
    }

    /**
     * The error is logged before the switch runs, so even an unmatched name is recorded. Matching
     * uses the exact, case-sensitive string. A null name is still logged, and then the switch on
     * it throws NullPointerException.
     */
    public static void showVerificationErrorDialog(final PresenterFragment fragment, final String sourceException) {

        // Log the error for analytics.
        logRegistrationError(fragment, sourceException);

        switch (sourceException) {
            // The user is warned that one attempt is left, and the only button simply acknowledges
            // it.
            case "FinalAttemptWarningException":
                AlertDialogBuilder.of((InjectableActivity) fragment.getActivity())
                        .setTitle(fragment.getString(R.string.nr_err_final_attempt_title))
                        .setMessage(fragment.getString(R.string.nr_err_final_attempt_msg))
                        .setPositiveButton(fragment.getString(R.string.nr_err_final_attempt_agree))
                        .setCancelable(false)
                        .show();
                break;
            // These two exceptions fall through to a shared "incorrect information" dialog.
            case "IdentityVerificationException":
            case "MemberNotFoundException":
                AlertDialogBuilder.of((InjectableActivity) fragment.getActivity())
                        .setTitle(fragment.getString(R.string.nr_err_incorrect_info_title))
                        .setMessage(fragment.getString(R.string.nr_err_incorrect_info_msg))
                        .setPositiveButton(fragment.getString(R.string.nr_err_incorrect_info_agree))
                        .setCancelable(false)
                        .show();
                break;
            // Acknowledging the lockout sends the user back to the login screen.
            case "LockoutException":
                AlertDialogBuilder.of((InjectableActivity) fragment.getActivity())
                        .setTitle(fragment.getString(R.string.nr_err_account_locked_title))
                        .setMessage(fragment.getString(R.string.nr_err_account_locked_msg))
                        .setPositiveButton(fragment.getString(R.string.nr_err_account_locked_agree), view -> UiUtils.openLoginScreen(fragment.getActivity()))
                        .setCancelable(false)
                        .show();
                break;
            // This is the same flow as LockoutException, but with the dialog text for a
            // personal-information lockout.
            case "PersonInfoLockoutException":
                AlertDialogBuilder.of((InjectableActivity) fragment.getActivity())
                        .setTitle(fragment.getString(R.string.nr_err_person_info_locked_title))
                        .setMessage(fragment.getString(R.string.nr_err_person_info_locked_msg))
                        .setPositiveButton(fragment.getString(R.string.nr_err_person_info_locked_agree), view -> UiUtils.openLoginScreen(fragment.getActivity()))
                        .setCancelable(false)
                        .show();
                break;
            // Two choices are offered: only the positive button goes to login, and the negative
            // button has no action attached here.
            case "EmailExistsException":
                AlertDialogBuilder.of((InjectableActivity) fragment.getActivity())
                        .setTitle(fragment.getString(R.string.nr_err_email_exists_title))
                        .setMessage(fragment.getString(R.string.nr_err_email_exists_msg))
                        .setNegativeButton(fragment.getString(R.string.nr_err_email_exists_disagree))
                        .setPositiveButton(fragment.getString(R.string.nr_err_email_exists_agree), view -> UiUtils.openLoginScreen(fragment.getActivity()))
                        .setCancelable(false)
                        .show();
                break;
            // This mirrors the email-exists case, using the account-exists strings.
            case "MemberExistsException":
                AlertDialogBuilder.of((InjectableActivity) fragment.getActivity())
                        .setTitle(fragment.getString(R.string.nr_err_account_exists_title))
                        .setMessage(fragment.getString(R.string.nr_err_account_exists_msg))
                        .setNegativeButton(fragment.getString(R.string.nr_err_account_exists_disagree))
                        .setPositiveButton(fragment.getString(R.string.nr_err_account_exists_agree), view -> UiUtils.openLoginScreen(fragment.getActivity()))
                        .setCancelable(false)
                        .show();
                break;
            // The only button acknowledges the error; no navigation follows.
            case "RegisterError":
                AlertDialogBuilder.of((InjectableActivity) fragment.getActivity())
                        .setTitle(fragment.getString(R.string.nr_err_register_title))
                        .setMessage(fragment.getString(R.string.nr_err_register_msg))
                        .setPositiveButton(fragment.getString(R.string.nr_err_register_agree))
                        .setCancelable(false)
                        .show();
                break;
            // This case reuses the final-attempt button label. The positive action calls
            // onBackPressed, and requireNonNull throws if the fragment is detached when the button
            // is tapped.
            case "ReachedMaximumFailedAttemptsException":
                AlertDialogBuilder.of((InjectableActivity) fragment.getActivity())
                        .setTitle(fragment.getString(R.string.nr_err_max_failed_attempt_title))
                        .setMessage(fragment.getString(R.string.nr_err_max_failed_attempt_msg))
                        .setPositiveButton(fragment.getString(R.string.nr_err_final_attempt_agree), view -> Objects.requireNonNull(fragment.getActivity()).onBackPressed())
                        .setCancelable(false)
                        .show();
                break;
            // Acknowledging an expired session sends the user back to the login screen.
            case "InvalidRequestTokenException":
                AlertDialogBuilder.of((InjectableActivity) fragment.getActivity())
                        .setTitle(fragment.getString(R.string.nr_err_session_expired_title))
                        .setMessage(fragment.getString(R.string.nr_err_session_expired_msg))
                        .setPositiveButton(fragment.getString(R.string.nr_err_session_expired_agree), view -> UiUtils.openLoginScreen(fragment.getActivity()))
                        .setCancelable(false)
                        .show();
                break;
            // "VerificationError" and any name not listed above share the generic dialog. For
            // example, "TimeoutException" would show this dialog.
            case "VerificationError":
            default:
                AlertDialogBuilder.of((InjectableActivity) fragment.getActivity())
                        .setTitle(fragment.getString(R.string.nr_err_verification_title))
                        .setMessage(fragment.getString(R.string.nr_err_verification_msg))
                        .setPositiveButton(fragment.getString(R.string.nr_err_verification_agree))
                        .setCancelable(false)
                        .show();
                break;
        }
    }
}
