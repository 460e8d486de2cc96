/*
 * Provides a settings screen with one switch for fingerprint sign-in, backed by the string
 * preference "FingerprintSignInActivity.isFingerprintSignInEnabled". When the view is created, the
 * switch is enabled only if the session user state is not "LOGGED_OUT", and it then shows the
 * stored value. Each toggle writes "true" or "false" back to the preference. Turning it on before
 * a fingerprint has been verified also resets the login-faster flag and shows an explanatory
 * dialog.
 */
package com.pelvotro.fepblue.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import app.stepup.BaseActivity;
import app.stepup.BaseFragment;
import app.member.state.AppSession;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

import java.util.Objects;

public class FingerprintSettingsFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fingerprint_sign_in_settings;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.fingerprint_sign_in_title);
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.setCurrentScreen((BaseActivity)getActivity(),"Finger Print Setting Screen");
        Switch isFingerprintSignInEnabled =
                (Switch) view.findViewById(R.id.switch_fingerprint_sign_in);

        // Any state other than exactly "LOGGED_OUT", including null, counts as logged in.
        boolean isLoggedIn = !Objects.equals(AppSession.getUserState(), "LOGGED_OUT");

        isFingerprintSignInEnabled.setEnabled(isLoggedIn);
        if (isLoggedIn) {
            // A missing preference defaults to "true"; Boolean.valueOf yields true only for "true"
            // in any letter case, so any other stored string shows the switch off.
            isFingerprintSignInEnabled.setChecked(
                    Boolean.valueOf(
                            AppSession.getStringPref(
                                    "FingerprintSignInActivity.isFingerprintSignInEnabled",
                                    "true")));
        } else {
            // Logged-out users see the switch off and disabled, and the stored preference is left
            // unchanged.
            isFingerprintSignInEnabled.setChecked(false);
        }

        // The listener is registered after setChecked, so setting the initial value does not call
        // onFingerprintToggled.
        isFingerprintSignInEnabled.setOnCheckedChangeListener(
                (bv, bl) -> onFingerprintToggled(bv, bl));
    }

    private void onFingerprintToggled(CompoundButton switchCompat, boolean isChecked) {

        AppSession.putStringPref("FingerprintSignInActivity.isFingerprintSignInEnabled", String.valueOf(isChecked));
        FepLog.logDebug("--> isFingerprintSignInEnabled: " + isChecked);

        // The dialog appears only when turning the switch on while
        // "FingerprintHandler.fingerprintVerified" is "false" or absent; turning it off only
        // stores the value.
        if ("false".equals(AppSession.getStringPref(
                "FingerprintHandler.fingerprintVerified", "false"))
                && isChecked) {
            // reset the login-faster dialog flag
            AppSession
                    .putStringPref("LoginActivity.isLoginFasterDialogShown", "false");

            // show the fingerprint sign-in dialog
            AlertDialogBuilder.of((BaseActivity)(getActivity()))
                    .setTitle(getString(R.string.title_dialog_fingerprint_sign_in))
                    .setMessage(getString(R.string.msg_dialog_fingerprint_sign_in))
                    .setPositiveButton("OK")
                    .show();
        }

    }
}
