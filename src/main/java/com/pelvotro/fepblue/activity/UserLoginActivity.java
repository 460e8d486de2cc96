/*
 * Runs the login screen: it checks and submits credentials, turns each login outcome into a dialog
 * or a navigation, shows a pre-login message sheet and offers fingerprint sign-in. onCreate starts
 * a universal-message fetch. Whichever of the three MvpCallbacks methods answers it binds the
 * views through initLoginViews and then calls restoreSavedUsername, so the view fields stay null
 * until that callback runs. If an alert is due, the bottom sheet shows it and the fingerprint
 * check waits for a CTA tap; otherwise checkFingerprintLogin runs at once. A successful login ends
 * in navigateAfterLogin, either directly or after the fingerprint enrollment prompt.
 */
package com.pelvotro.fepblue.activity;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.stepup.BaseActivity;
import app.mvp.contract.MvpCallbacks;
import app.content.UniversalMessageRequests;
import app.member.state.AppSession;
import app.member.state.AlertState;
import app.login.sync.LoginTask;
import app.contentsync.RemoteConfigUpdater;
import app.logging.FepLog;
import app.sso.SsoLinkHandler;
import app.messaging.universal.MessageAlert;
import app.messaging.universal.MessageCta;
import app.response.ApiResponse;
import app.ui.UiUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.MvpApp;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.authentication.FingerprintException;
import com.pelvotro.fepblue.authentication.FingerprintAuthHandler;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.pelvotro.fepblue.preeffective.primer.PreEffectiveMemberPrimerActivity;
import com.pelvotro.fepblue.registration.primer.RegistrationPrimerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.security.InvalidKeyException;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * User Login Activity
 */
public class UserLoginActivity extends BaseActivity implements MvpCallbacks {

    /**
     * Set only through getNetworkReceiver, so onStop unregisters the same instance that onCreate
     * registered; on a restored instance it stays null and onStop skips the unregister.
     */
    private BroadcastReceiver networkReceiver;

    // Login Views
    private LinearLayout loginContainer;
    private ImageView logoImage;
    private TextView loginTitle;
    /**
     * Kept disabled by the two text watchers in initLoginViews until both credential fields hold
     * non-blank text.
     */
    private Button loginButton;
    private EditText usernameField;
    private EditText passwordField;
    private Switch saveUsernameSwitch;
    private ImageView fingerprintIcon;

    // Pre-Login Views
    private TextView preLoginTitle;
    private TextView preLoginDescription;
    private Button preLoginCta;
    private Button preLoginCta1;
    private Button preLoginCta2;
    private ImageView preLoginIcon;
    private LinearLayout preLoginContainer;
    private LinearLayout preLoginTwoButtonContainer;
    private Switch doNotShowAgainSwitch;
    /**
     * Package-private and recreated in both branches of onCreate; inflatePreLoginSheet sets its
     * content, so it must exist before the message fetch answers.
     */
    BottomSheetDialog preLoginSheet;

    // Fingerprint views & objects
    private FingerprintAuthHandler fingerPrintAuthHandler;
    /**
     * Rebuilt on each fingerprint dialog from the handler's cipher and handed to authenticate
     * together with fingerPrintAuthManager.
     */
    private FingerprintManager.CryptoObject cryptoObject;
    /**
     * Assigned as a side effect of canUseFingerprint, so that method must run before any
     * authenticate call that reads this field.
     */
    private FingerprintManager fingerPrintAuthManager;
    /**
     * Held so onPause can dismiss the dialog, and so cancelFingerprintDialog can dismiss it, when
     * the activity leaves the foreground.
     */
    private AlertDialogBuilder loginFingerprintDialogBuilder;
    private AlertDialogBuilder confirmFingerprintDialogBuilder;

    /**
     * @return int - content page layout
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_login;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only on first creation. When restored from saved state, the timeout dialog,
        // device token load and receiver registration are skipped; the sheet and message fetch run again.
        if (savedInstanceState == null) {
            AnalyticsTracker.setCurrentScreen(this, "Login Screen");

            if (getIntent().getExtras() != null) {
                Bundle extras = getIntent().getExtras();
                // getBoolean returns false when the extra is absent, so only an explicit true
                // shows the timeout dialog.
                boolean isSessionTimedOut = extras.getBoolean("sessionTimedOut");

                if (isSessionTimedOut) {

                    AlertDialogBuilder.of(this)
                            .setTitle(getString(R.string.step_up_login_required))
                            .setMessage(getString(R.string.step_up_session_timed_out))
                            .setCancelable(false)
                            .setPositiveButton("OK")
                            .show();
                }
            }

            // Created before the message fetch because every fetch callback inflates the sheet
            // content into this dialog.
            preLoginSheet = new BottomSheetDialog(this);

            loadDeviceToken();

            // The answer arrives through onDataLoaded, onDataRefreshed or onFailure, and each of
            // them binds the views; until then usernameField and the other view fields are null.
            UniversalMessageRequests.fetchUniversalMessages(UserLoginActivity.this, this, RemoteConfigUpdater.getApiUrl());

            // Always null on a freshly created instance; getNetworkReceiver stores the new
            // receiver in the field so onStop can later unregister it.
            if (networkReceiver == null) {
                final IntentFilter theFilter = new IntentFilter();
                theFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                final BroadcastReceiver networkStateReceiver = getNetworkReceiver();
                registerReceiver(networkStateReceiver, theFilter);
            }
        } else {
            preLoginSheet = new BottomSheetDialog(this);
            UniversalMessageRequests.fetchUniversalMessages(UserLoginActivity.this, this, RemoteConfigUpdater.getApiUrl());
        }
    }

    /**
     * Validates both fields and remembers the save-username choice before it starts the login
     * task. Inputs stay disabled until handleLoginResponse re-enables them, or until validation
     * fails here.
     */
    public void onLoginUserBtnClick(View view) {
        // Disable the login inputs while login is in progress
        disableLoginInputs();

        if (getCurrentFocus() != null) {
            // Hide KeyBoard
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            if ((view != null) && (imm != null)) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        // Trimming means input of only spaces, such as "   ", becomes "" and fails the empty
        // checks below.
        final String username = usernameField.getText().toString().trim();
        final String password = passwordField.getText().toString().trim();
        boolean haveError = false;

        if (username.trim().length() == 0) {
            usernameField.setError(getString(R.string.login_error_invalid_username));
            haveError = true;
        }

        if (password.trim().length() == 0) {
            passwordField.setError(getString(R.string.login_error_invalid_password));
            haveError = true;
        }

        // Both fields are checked before returning, so blank username and blank password show
        // their errors together; inputs are re-enabled because no login task will answer.
        if (haveError) {
            enableLoginInputs();
            return;
        }

        // The switch state is stored as the string "true" or "false"; onResume and
        // restoreSavedUsername read it back with Boolean.parseBoolean.
        AppSession.putStringPref("LoginActivity.saveUsernameSwitch", String.valueOf(saveUsernameSwitch.isChecked()));

        // When checked, the username is written to both AppSession and the "FEPBluePrefs" file;
        // when unchecked, only the session name is cleared, and onStop later writes that empty
        // name to the file.
        if (saveUsernameSwitch.isChecked()) {
            AppSession.setUserName(username);
            SharedPreferences saRemUserSettings = getSharedPreferences("FEPBluePrefs", 0);
            SharedPreferences.Editor editor = saRemUserSettings.edit();
            editor.putString("username", username);
            editor.apply();
        } else {
            AppSession.setUserName("");
        }

        LoginTask loginTask = new LoginTask(this);
        loginTask.execute(username, password);
    }

    /**
     * Maps the "authenticate" value of a result map to one action: a dialog, a redirect or the
     * post-login flow. Inputs are re-enabled first so that every branch, including those that
     * leave the screen, leaves them usable. Cases compare exactly, except APP_UPDATE_REQUIRED,
     * which ignores case; any unknown value gets the system error message.
     */
    public void handleLoginResponse(Map<String, String> resultMap) throws InvalidKeyException {
        // Re-enable the login inputs
        enableLoginInputs();

        String title = getString(R.string.title_login_error);
        String mesg = "";
        String authenticate = resultMap.get("authenticate");

        if (authenticate == null) {
            // The auth state is missing, so show a system error message
            title = getString(R.string.title_login_error);
            mesg = getString(R.string.msg_login_system_error);
        } else if ("STEP_UP_REQUIRED".equals(authenticate)) {
            // Stores "username:password" built from the current field text, so the fields must
            // still hold the submitted credentials when this runs.
            FingerprintAuthHandler.setSavedUap(getCredentialsKey());

            startActivity(new Intent(this, StepUpAlertActivity.class));
            return;
        } else if ("success".equals(authenticate)) {
            // Re-reads the switch and the current username field rather than the values captured
            // at submit time.
            saveUsernameIfChecked();

            try {
                // If this throws, the error is only logged and no navigation happens, so the user
                // stays on the login screen with inputs enabled.
                showFingerprintPromptIfNeeded();
            } catch (InvalidKeyException e) {
                FepLog.logError("UserLoginActivity Show Fingerprint Failed: " + e.getMessage());
            }

            return;
        } else if ("SERVICE_UNAVAILABLE".equals(authenticate)) {
            title = getString(R.string.title_notice);
            mesg = getString(R.string.msg_service_unavailable);
        } else if ("INVALID_LOGIN".equals(authenticate)) {
            title = getString(R.string.title_login_error);
            mesg = getString(R.string.msg_invalid_login);
        } else if ("INVALID_OFFLINE_LOGIN".equals(authenticate)) {
            // The count is read as a string with default "1". A value that is not a number logs an
            // error and keeps 1.
            String failCountStr = AppSession.getStringPref("AllServicesAsyncTask.failedOfflineLoginCount", String.valueOf(1));
            int failCount = 1;

            if (!TextUtils.isEmpty(failCountStr)) {
                try {
                    failCount = Integer.parseInt(failCountStr);
                } catch (NumberFormatException e) {
                    FepLog.logError("UserLoginActivity Failed Login Int Failed: " + e.getMessage());
                }
            }

            title = getString(R.string.title_login_error);

            // For example, "2" gives the second offline message and "5" the third. A stored "0" or
            // a negative count matches no branch, so the dialog shows the title with an empty
            // message.
            if (failCount == 1) {
                mesg = getString(R.string.msg_invalid_offline_login1);
            } else if (failCount == 2) {
                mesg = getString(R.string.msg_invalid_offline_login2);
            } else if (failCount >= 3) {
                mesg = getString(R.string.msg_invalid_offline_login3);
            }
        } else if ("FINAL_LOGIN_WARNING".equals(authenticate)) {
            title = getString(R.string.title_login_error);
            mesg = getString(R.string.msg_final_login_warning);
        } else if ("LOCKED_OUT".equals(authenticate)) {
            // Locked-out and expired-password cases offer a reset link instead of the plain alert
            // below.
            showResetPasswordDialog(getString(R.string.title_login_error), getString(R.string.msg_user_locked_out));

            return;
        } else if ("PASSWORD_EXPIRED".equals(authenticate)) {
            showResetPasswordDialog(getString(R.string.title_password_expired), getString(R.string.msg_password_expired));

            return;
        } else if ("UPGRADE_REQUIRED".equals(authenticate)) {
            // Upgrade, password-change and unconfirmed-email cases all send the user to the web
            // login page through showUpgradeDialog.
            showUpgradeDialog(getString(R.string.title_sec_upgrade_req), getString(R.string.msg_sec_upgrade_req));

            return;
        } else if ("ChangePasswordRequired".equals(authenticate)) {
            showUpgradeDialog(getString(R.string.title_update_pwd), getString(R.string.msg_change_pwd_required));

            return;
        } else if ("EMAIL_NOT_CONFIRMED".equals(authenticate)) {
            showUpgradeDialog(getString(R.string.title_verify_your_email), getString(R.string.msg_email_not_confirmed));

            return;
        } else if ("TERMINATED".equals(authenticate)) {
            title = getString(R.string.title_membership_deactivated);
            mesg = getString(R.string.msg_user_terminated);
        } else if ("APP_UPDATE_REQUIRED".equalsIgnoreCase(authenticate)) {
            openAppUpdate();
            return;
        } else {
            title = getString(R.string.title_login_error);
            mesg = getString(R.string.msg_login_system_error);
        }

        showAlertDialog(title, mesg);
    }

    /**
     * Called only on a successful login; it syncs the session username with the switch as it is
     * now.
     */
    private void saveUsernameIfChecked() {
        if (saveUsernameSwitch.isChecked()) {
            AppSession.setUserName(usernameField.getText().toString().trim());
        } else {
            AppSession.setUserName("");
        }
    }

    /**
     * Called after initLoginViews because it writes to usernameField and saveUsernameSwitch. A
     * saved name is restored into the session only when the switch preference is true. The field
     * is then filled from the session name, which may already be set from elsewhere.
     */
    private void restoreSavedUsername() {
        String fepUserName = AppSession.getStringPref("username", "");
        String shouldSaveUsernameStr = AppSession.getStringPref("LoginActivity.saveUsernameSwitch", "false");
        boolean shouldSaveUsername = false;

        try {
            shouldSaveUsername = Boolean.parseBoolean(shouldSaveUsernameStr);
        } catch (Exception e) {
            FepLog.logError("UserLoginActivity shouldSave Failed: " + e.getMessage());
        }

        if (!TextUtils.isEmpty(fepUserName) && shouldSaveUsername) {
            AppSession.setUserName(fepUserName);
        }

        if (!TextUtils.isEmpty(AppSession.getUserName())) {
            usernameField.setText(AppSession.getUserName());
        }

        saveUsernameSwitch.setChecked(shouldSaveUsername);
    }

    /**
     * Disables every direct child of loginContainer, so anything placed inside that layout is
     * locked during a login; nested children are not visited one by one.
     */
    private void disableLoginInputs() {
        int count = loginContainer.getChildCount();

        for (int i = 0; i < count; i++) {
            loginContainer.getChildAt(i).setEnabled(false);
        }
    }

    private void enableLoginInputs() {
        int count = loginContainer.getChildCount();

        for (int i = 0; i < count; i++) {
            loginContainer.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * Public setter for both credential fields; setting the text fires the text watchers, so the
     * login button state follows the values passed in.
     */
    public void fillCredentials(String userId, String password) {
        usernameField.setText(userId);
        passwordField.setText(password);
    }

    /**
     * Example: username " alice " and password "pw" give "alice:pw"; both parts are trimmed as
     * they are at submit time.
     */
    public String getCredentialsKey() {
        return this.usernameField.getText().toString().trim() + ":" + this.passwordField.getText().toString().trim();
    }

    /**
     * The first label/action pair opens the web login page; "Cancel" has no action.
     */
    private void showUpgradeDialog(String title, String message) {
        showDialogWithActions(title,
                message,
                "Log in to MyBlue",
                this::openMyBlueLogin,
                "Cancel",
                null
        );
    }

    /**
     * The order is reversed from showUpgradeDialog: "Cancel" is the first pair and "Reset
     * Password" the second, which opens the forgot-password URL.
     */
    private void showResetPasswordDialog(String title, String message) {
        showDialogWithActions(title,
                message,
                "Cancel",
                null,
                "Reset Password",
                this::openForgotPasswordLink
        );
    }

    private void openForgotPasswordLink(View view) {
        FepLog.logDebug("--> Redirect user to forgot password link.");
        // Uses the raw configured URL; the forgot-link spans instead pass theirs through
        // buildForgotUrl.
        showBrowser(AppSession.getAuthConfig().getForgotPasswordUrl());
    }

    private void openMyBlueLogin(View view) {
        FepLog.logDebug("--> Redirect user to MyBlue login page.");
        showBrowser(AppSession.getAuthConfig().getLoginUrl());
    }

    /**
     * Null checks are needed because the view fields are assigned only when the message fetch
     * answers, which can happen after the first resume. The password is always cleared, and the
     * username is cleared too when the save switch preference is not true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String un = AppSession.getUserName();

        if (usernameField != null) {
            usernameField.setText(TextUtils.isEmpty(un) ? "" : un);
        }

        if (passwordField != null) {
            passwordField.setText("");
        }

        String shouldSaveUsernameStr = AppSession.getStringPref("LoginActivity.saveUsernameSwitch", "false");
        boolean shouldSaveUsername = false;

        try {
            shouldSaveUsername = Boolean.parseBoolean(shouldSaveUsernameStr);
        } catch (Exception e) {
            FepLog.logError("UserLoginActivity shouldSave Failed: " + e.getMessage());
        }

        if (!shouldSaveUsername && (usernameField != null)) {
            usernameField.setText("");
        }

        if (saveUsernameSwitch != null) {
            saveUsernameSwitch.setChecked(shouldSaveUsername);
        }

        // Set on every resume, not only on the first one.
        AppSession.setShowSwipeHintCurrentSession(true);
    }

    /**
     * Dismisses both fingerprint dialogs and cancels any running authentication, so no prompt is
     * left waiting while the screen is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (loginFingerprintDialogBuilder != null) {
            loginFingerprintDialogBuilder.dismiss();
        }

        if (confirmFingerprintDialogBuilder != null) {
            confirmFingerprintDialogBuilder.dismiss();
        }

        if (fingerPrintAuthHandler != null) {
            fingerPrintAuthHandler.cancelAuthentication();
        }
    }

    /**
     * The IllegalArgumentException catch covers a receiver that is no longer registered, so a
     * repeated stop does not crash.
     */
    @Override
    protected void onStop() {
        if (networkReceiver != null) {
            try {
                unregisterReceiver(networkReceiver);
            } catch (IllegalArgumentException e) {
                FepLog.logDebug("--> unregisterReceiver(networkStateReceiver): IllegalArgumentException");
            }
        }

        super.onStop();

        // Writes the session username on every stop; an empty session name overwrites any saved
        // one in "FEPBluePrefs".
        SharedPreferences saRemUserSettings = getSharedPreferences("FEPBluePrefs", 0);
        SharedPreferences.Editor editor = saRemUserSettings.edit();
        editor.putString("username", AppSession.getUserName());
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        // Closes the pre-login sheet, then still runs the default back handling in the same press.
        if (preLoginSheet != null && preLoginSheet.isShowing()) {
            preLoginSheet.dismiss();
        }

        super.onBackPressed();
    }

    public void onSignUpUserBtnClick(View view) {
        AnalyticsTracker.logEvent("loginSignUpTapped");

        startActivity(new Intent(getApplicationContext(), RegistrationPrimerActivity.class));
    }

    /**
     * Clears the "showNormeTro" preference and goes straight to navigateAfterLogin without any
     * credentials.
     */
    public void onContinueWithoutLogin(View view) {
        AppSession.putBooleanPref("showNormeTro", false);
        AnalyticsTracker.logEvent("continueWithoutLoggingIn");
        navigateAfterLogin();
    }

    /**
     * All three fetch callbacks do the same work: view setup first, because restoreSavedUsername
     * writes to the views that setup binds.
     */
    @Override
    public void onDataLoaded(ApiResponse apiResponse) {
        try {
            initLoginViews();
        } catch (InvalidKeyException e) {
            FepLog.logDebug("Invalid response"+e.getMessage());
        }

        restoreSavedUsername();
    }

    @Override
    public void onDataRefreshed(ApiResponse apiResponse) {
        try {
            initLoginViews();
        } catch (InvalidKeyException e) {
            FepLog.logDebug("Invalid Response Exception"+e.getMessage());
        }

        restoreSavedUsername();
    }

    /**
     * On failure the screen is still built, so a failed message fetch does not block login.
     */
    @Override
    public void onFailure(Throwable t) {
        try {
            initLoginViews();
        } catch (InvalidKeyException e) {
            FepLog.logDebug("Invalid Response Exception"+t.getMessage());
        }

        restoreSavedUsername();
    }

    /**
     * Binds the login views and wires the text watchers, then hands off to the pre-login sheet,
     * which in turn leads to the fingerprint check. It runs again on each fetch callback, so
     * listeners are attached anew each time.
     */
    private void initLoginViews() throws InvalidKeyException {
        loginContainer = findViewById(R.id.linear_layout_login);
        logoImage = findViewById(R.id.iv_login_logo);
        loginTitle = findViewById(R.id.tv_log_in);
        loginButton = findViewById(R.id.btn_login);
        usernameField = findViewById(R.id.et_username);
        passwordField = findViewById(R.id.et_password);
        saveUsernameSwitch = findViewById(R.id.switch_save_username);

        Typeface lato = ResourcesCompat.getFont(this, R.font.font_family_lato);
        saveUsernameSwitch.setTypeface(lato);

        // The fingerprint icon starts out invisible
        fingerprintIcon = findViewById(R.id.iv_fingerprint_icon);
        // INVISIBLE rather than GONE keeps the icon's space in the row until checkFingerprintLogin
        // decides.
        fingerprintIcon.setVisibility(View.INVISIBLE);

        TextView forgotLinks = findViewById(R.id.tv_forgot_username_password);
        forgotLinks.setText(createForgotLinkText());
        forgotLinks.setMovementMethod(LinkMovementMethod.getInstance());

        // Starts disabled; each watcher pairs its own new text with the other field's current
        // text, so the button enables only once both are non-blank.
        loginButton.setEnabled(false);

        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginButton.setEnabled(areCredentialsFilled(usernameField.getText().toString(), s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        usernameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginButton.setEnabled(areCredentialsFilled(s.toString(), passwordField.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        inflatePreLoginSheet();
    }

    /**
     * The layout is inflated with no parent, which is why the lint warning is suppressed, and set
     * as the sheet content before its child views are looked up. The two-button row starts hidden;
     * showPreLoginCta decides which buttons appear.
     */
    private void inflatePreLoginSheet() throws InvalidKeyException {
        @SuppressLint("InflateParams") final View preloginView =
                ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottomsheet_prelogin_universal_message, null);
        preLoginSheet.setContentView(preloginView);
        preLoginSheet.dismiss();

        preLoginContainer = preloginView.findViewById(R.id.bottomSheetPreLoginUMH);
        preLoginTitle = preloginView.findViewById(R.id.preLoginUMHTitle);
        preLoginDescription = preloginView.findViewById(R.id.preLoginUMHDescription);
        preLoginIcon = preloginView.findViewById(R.id.preLoginUMHIcon);
        preLoginCta = preloginView.findViewById(R.id.preLoginUMHCta);
        preLoginCta1 = preloginView.findViewById(R.id.preLoginUMHCta1);
        preLoginCta2 = preloginView.findViewById(R.id.preLoginUMHCta2);
        doNotShowAgainSwitch = preloginView.findViewById(R.id.switchDonotShowAgain);
        preLoginTwoButtonContainer = preloginView.findViewById(R.id.preLoginTwoBtnView);
        preLoginTwoButtonContainer.setVisibility(View.GONE);

        showPreLoginMessageIfAny();
    }

    /**
     * Only the first alert is shown. While the sheet is up, the fingerprint check is deferred
     * until a CTA is tapped, and the session is marked as login in progress.
     */
    private void showPreLoginMessageIfAny() throws InvalidKeyException {
        // Only show when there are alerts and they are due to be shown
        if (AlertState.getAlerts() != null && AlertState.shouldShowAlert()) {
            MessageAlert messageAlert = AlertState.getAlerts().get(0);

            preLoginContainer.setVisibility(View.VISIBLE);
            showPreLoginTitle(messageAlert);
            preLoginDescription.setText(AlertState.getAlerts().get(0).getDescription() != null ? AlertState.getAlerts().get(0).getDescription() : "");

            showPreLoginIcon(messageAlert);
            setupShowToggle(messageAlert);
            showPreLoginCta(messageAlert);

            preLoginSheet.show();
            AppSession.setLoginInProgress(true);

            AnalyticsTracker.logEvent("umhLogin" + "_" + messageAlert.getId() + "_view");
        } else {
            // With no due alert, the flow moves straight on to the fingerprint check.
            preLoginSheet.dismiss();
            preLoginContainer.setVisibility(View.GONE);
            checkFingerprintLogin();
        }
    }

    private void showPreLoginTitle(MessageAlert messageAlert) {
        preLoginTitle.setText(messageAlert.getTitle());
        // The title text is always set, but it is shown only when the alert's title flag is set.
        preLoginTitle.setVisibility(messageAlert.isTitle() ? View.VISIBLE : View.GONE);
    }

    /**
     * When AlertState reports CTAs, the two-button layout is used and indexes 0 and 1 are read
     * directly, so the array needs at least two entries. Otherwise a single button appears only
     * for a non-empty array and always acts on entry 0.
     */
    private void showPreLoginCta(MessageAlert messageAlert) {

        if (AlertState.hasCtas()) {
           showTwoButtonCtas(messageAlert);
        } else {
            preLoginTwoButtonContainer.setVisibility(View.GONE);
            preLoginCta.setVisibility(messageAlert.getCtas() != null && messageAlert.getCtas().length > 0 ? View.VISIBLE : View.GONE);
            preLoginCta.setText(messageAlert.getCtas() != null && messageAlert.getCtas().length > 0 ? messageAlert.getCtas()[0].getLinkText() : "");
            preLoginCta.setOnClickListener(v -> onCtaClicked(messageAlert, v));
        }
    }

    private void showTwoButtonCtas(MessageAlert messageAlert) {
        preLoginTwoButtonContainer.setVisibility(View.VISIBLE);
        preLoginCta.setVisibility(View.GONE);

        // Each of the two buttons is hidden when its CTA or its link text is null, and its text
        // falls back to "".
        preLoginCta1.setText(messageAlert.getCtas()[0] != null && messageAlert.getCtas()[0].getLinkText() != null ? messageAlert.getCtas()[0].getLinkText() : "");
        preLoginCta1.setVisibility(messageAlert.getCtas()[0] == null || messageAlert.getCtas()[0].getLinkText() == null ? View.GONE : View.VISIBLE);

        preLoginCta2.setText(messageAlert.getCtas()[1] != null && messageAlert.getCtas()[1].getLinkText() != null ? messageAlert.getCtas()[1].getLinkText() : "");
        preLoginCta2.setVisibility(messageAlert.getCtas()[1] == null || messageAlert.getCtas()[1].getLinkText() == null ? View.GONE : View.VISIBLE);

        preLoginCta1.setOnClickListener(v -> onCta1Clicked(messageAlert, v));
        preLoginCta2.setOnClickListener(v -> onCta2Clicked(messageAlert, v));
    }

    private void showPreLoginIcon(MessageAlert messageAlert) {
        Resources resources = MvpApp.getInstance().getResources();

        if (messageAlert.getIcon() != null && !messageAlert.getIcon().isEmpty()) {
            // The icon string is looked up as a drawable name in the app package; getIdentifier
            // returns 0 for a name that does not exist.
            int resId = resources.getIdentifier(messageAlert.getIcon(), "drawable", MvpApp.getInstance().getPackageName());
            preLoginIcon.setImageResource(resId);
        } else {
            preLoginIcon.setVisibility(View.GONE);
        }
        
        // This final line decides visibility from the alert's icon flag, overriding the GONE set
        // above for an empty icon name.
        preLoginIcon.setVisibility(messageAlert.isIcon() ? View.VISIBLE : View.GONE);
    }

    private void setupShowToggle(MessageAlert messageAlert) {
        doNotShowAgainSwitch.setVisibility(messageAlert.isShowToggle() ? View.VISIBLE : View.GONE);
        doNotShowAgainSwitch.setText(messageAlert.getShowToggleText() != null ? messageAlert.getShowToggleText(): "");



        // Turning the switch on stores the remote pre-login message id under the do-not-show key;
        // turning it off leaves the stored id in place. The view event is logged on each toggle.
        doNotShowAgainSwitch.setOnCheckedChangeListener((switchView, switchState) -> {

            if (switchState) {
                AppSession.putStringPref("LoginActivity.doNotShowAgainSwitch", RemoteConfigUpdater.getPreLoginMessageId());
            }

            AnalyticsTracker.logEvent("umhLogin" + "_" + messageAlert.getId() + "_view");

        });
    }

    /**
     * Both preferences must hold the exact string "true". In that case fingerprint login is
     * started at once, without a tap. The keyboard listener and token check run in either case.
     */
    private void checkFingerprintLogin() throws InvalidKeyException {
        boolean fingerprintLoggedIn = "true".equals(AppSession.getStringPref("FingerprintHandler.fingerprintVerified", "false"));
        boolean isFingerprintEnabled = "true".equals(AppSession.getStringPref("FingerprintSignInActivity.isFingerprintSignInEnabled", "false"));

        // Log in with the fingerprint when it is verified and fingerprint sign-in is enabled
        if (fingerprintLoggedIn && isFingerprintEnabled) {
            // Set visibility of fingerprint icon to visible here.
            fingerprintIcon.setVisibility(View.VISIBLE);
            try {
                onFingerprintIconClick(fingerprintIcon);
            } catch (InvalidKeyException e) {
                FepLog.logDebug("Invalid Key Exception" + e.getMessage());
            }
        } else {

            // Hide the fingerprint icon and let the password field fill the row, weighted
            fingerprintIcon.setVisibility(View.INVISIBLE);

            // A weight of 1.0 with MATCH_PARENT width lets the password field take the row space
            // next to the hidden icon.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f);
            passwordField.setLayoutParams(p);
        }

        addKeyboardListener();
        checkFcmToken();
    }

    // Hides the logo and title while the soft keyboard is shown
    private void addKeyboardListener() {
        // Listens on the activity's content root, so every layout pass re-runs the keyboard
        // visibility check.
        final View contentView = findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onKeyboardVisibilityChanged(contentView));
    }

    /**
     * Continues only when a secret key exists, the login-faster prompt has been shown before,
     * fingerprint is enabled and the device passes canUseFingerprint. That last call also assigns
     * fingerPrintAuthManager, which authenticate uses below.
     */
    public void onFingerprintIconClick(View view) throws InvalidKeyException {
        boolean hasSecretKey = FingerprintAuthHandler.hasSecretKey();

        boolean isLoginFasterDialogShown = FingerprintAuthHandler.isLoginFasterDialogShown();
        boolean isFingerprintEnabled = FingerprintAuthHandler.isFingerprintEnabled();

        // Now checking canUseFingerprint
        final boolean canUseFingerprint = canUseFingerprint();

        if (!hasSecretKey || !isLoginFasterDialogShown || !isFingerprintEnabled || !canUseFingerprint) {
            return;
        }

        loginFingerprintDialogBuilder = AlertDialogBuilder.of(this)
                .setTitle("Login In")
                .setMessage("Touch fingerprint sensor to continue.")
                .setIcon(R.drawable.icon_fingerprint)
                .setNegativeButton("Cancel", this::cancelFingerprintDialog);

        loginFingerprintDialogBuilder.showWithTag("fingerprint_login_icon");
        fingerPrintAuthHandler = new FingerprintAuthHandler(UserLoginActivity.this);
        cryptoObject = new FingerprintManager.CryptoObject(fingerPrintAuthHandler.getCipher());
        fingerPrintAuthHandler.authenticate(fingerPrintAuthManager, cryptoObject, loginFingerprintDialogBuilder);
    }

    /**
     * When the stored value is empty, it is filled with the device token from UiUtils; a non-empty
     * value is left as it is.
     */
    private void checkFcmToken() {
        FepLog.logDebug("FCM Checking: FCM Token");

        if (TextUtils.isEmpty(AppSession.getLastMessage())) {
            String token = UiUtils.getDeviceToken(UserLoginActivity.this);
            FepLog.logDebug("FCM Checking: FCM Token was empty and has been refreshed");

            AppSession.setLastMessage(token);
        }
    }


    /**
     * Offers enrollment only once: the shown flag is stored as soon as the dialog appears, before
     * the user picks an option. In every other case the user goes straight on through
     * navigateAfterLogin.
     */
    private void showFingerprintPromptIfNeeded() throws InvalidKeyException {
        boolean fingerprintLoggedIn = Boolean.parseBoolean(AppSession.getStringPref("FingerprintHandler.fingerprintVerified", "false"));
        boolean isLoginFasterDialogShown = FingerprintAuthHandler.isLoginFasterDialogShown();
        boolean isFingerprintEnabled = FingerprintAuthHandler.isFingerprintEnabled();
        final boolean canUseFingerprint = canUseFingerprint();


        if (!fingerprintLoggedIn && !isLoginFasterDialogShown && isFingerprintEnabled && canUseFingerprint) {

            AlertDialogBuilder.NegativeClickListener negativeClickListener = this::skipFingerprintEnroll;

            showDialogWithActions(
                    "Log In Faster",
                    "Enable Fingerprint Sign In to log into your account faster next time.\n",
                    "Use Fingerprint Sign In",
                    this::showFingerprintEnrollDialog,
                    "No, Thanks",
                    negativeClickListener);

            AppSession.putStringPref("LoginActivity.isLoginFasterDialogShown", String.valueOf(true));
        } else {
            navigateAfterLogin();
        }
    }

    /**
     * Checks run in this order: hardware, permission, enrolled fingerprints, secure lock screen.
     * The first that fails returns false. A null fingerprint manager skips the hardware and
     * enrollment checks. A key generation failure is only logged, and the result then comes from
     * initCipher.
     */
    private boolean canUseFingerprint() throws InvalidKeyException {
        final KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        // Check whether the device has a Fingerprint sensor.
        fingerPrintAuthManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

        if (fingerPrintAuthManager != null && !fingerPrintAuthManager.isHardwareDetected()) {
            FepLog.logDebug("Fingerprint: Your device doesn't support fingerprint authentication.");
            return false;
        }

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            FepLog.logDebug("Fingerprint: Your device doesn't support fingerprint authentication.");
            return false;
        }

        // Check whether at least one fingerprint is registered
        if (fingerPrintAuthManager != null && !fingerPrintAuthManager.hasEnrolledFingerprints()) {
            FepLog.logDebug("Fingerprint: No fingerprint configured. Please register at least one fingerprint in your device's settings.");
            return false;
        }

        // Checks whether lock screen security is enabled or not
        if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
            FepLog.logDebug("Fingerprint: Please enable lock screen security in your device's settings.");
            return false;
        }

        try {
            FingerprintAuthHandler.generateKey();
        } catch (FingerprintException e) {
            FepLog.logError("Could not generate key. Message: " + e.getMessage());
        }

        return FingerprintAuthHandler.initCipher();
    }

    /**
     * The pre-effective primer is opened on top of this screen, while the main screen clears the
     * task so back does not return to login.
     */
    private void navigateAfterLogin() {

        if (AppSession.isPreEffective() && AppSession.isPreEffectiveMemberPrimer()) {
                startActivity(new Intent(UserLoginActivity.this, PreEffectiveMemberPrimerActivity.class));
        } else {
            Intent mainScreenActIntent = new Intent(UserLoginActivity.this, MainScreenActivity.class);
            mainScreenActIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainScreenActIntent);
        }
    }

    /**
     * Marks fingerprint sign-in as enabled before the fingerprint is confirmed, then starts
     * authentication through a confirm dialog held in its own field.
     */
    private void showFingerprintEnrollDialog(View view) {
        AnalyticsTracker.logEvent("touchIdEnroll");
        AppSession.putStringPref("FingerprintSignInActivity.isFingerprintSignInEnabled", String.valueOf(true));
        confirmFingerprintDialogBuilder = AlertDialogBuilder.of(this)
                .setTitle("Confirm Fingerprint")
                .setMessage("Touch fingerprint sensor to continue.")
                .setIcon(R.drawable.icon_fingerprint)
                .setNegativeButton("Cancel", this::cancelFingerprintAuth);

        confirmFingerprintDialogBuilder.showWithTag("confirm_fingerPrint_from_login");
        fingerPrintAuthHandler = new FingerprintAuthHandler(UserLoginActivity.this);
        cryptoObject = new FingerprintManager.CryptoObject(fingerPrintAuthHandler.getCipher());
        fingerPrintAuthHandler.authenticate(fingerPrintAuthManager, cryptoObject, confirmFingerprintDialogBuilder);
    }

    /**
     * Bound only to the login fingerprint dialog, which is created in the same step as
     * fingerPrintAuthHandler, so both are set when this runs.
     */
    private void cancelFingerprintDialog(View view) {
        loginFingerprintDialogBuilder.dismiss();
        fingerPrintAuthHandler.cancelAuthentication();
    }

    /**
     * Cancelling the enrollment confirmation still completes the login by navigating on; if no
     * handler exists, nothing happens apart from a log line.
     */
    private void cancelFingerprintAuth(View view) {
        if (fingerPrintAuthHandler != null) {
            fingerPrintAuthHandler.cancelAuthentication();
            navigateAfterLogin();
        } else {
            FepLog.logDebug("--> fingerprintHandler is null");
        }
    }

    /**
     * Declining records the prompt as shown and fingerprint sign-in as disabled, so neither the
     * prompt nor the auto fingerprint login appears later.
     */
    private void skipFingerprintEnroll(View view) {
        AppSession.putStringPref("LoginActivity.isLoginFasterDialogShown", String.valueOf(true));
        AppSession.putStringPref("FingerprintSignInActivity.isFingerprintSignInEnabled", String.valueOf(false));
        navigateAfterLogin();
    }

    private void onKeyboardVisibilityChanged(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        // The gap between the root height and the bottom of the visible frame is taken as the
        // keyboard height. For example, root 2000 and bottom 1200 give 800, above the 300
        // threshold (15%), so the keyboard counts as shown.
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom);

        //Consider keyboard is showing here
        if (heightDiff > (rootView.getRootView().getHeight() * 0.15)) {
            // Fades out only views that are still VISIBLE; they become GONE when the 500 ms
            // animation ends.
            if (logoImage.getVisibility() == View.VISIBLE) {
                AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
                fadeOut.setDuration(500);
                fadeOut.setRepeatCount(0);
                fadeOut.setRepeatMode(Animation.REVERSE);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        logoImage.setVisibility(View.GONE);
                        loginTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                logoImage.startAnimation(fadeOut);
                loginTitle.startAnimation(fadeOut);
                return;
            }
        }
        //Consider keyboard is hiding here
        else if (logoImage.getVisibility() == View.GONE) {
            AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(500);
            fadeIn.setRepeatCount(0);
            fadeIn.setRepeatMode(Animation.REVERSE);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    logoImage.setVisibility(View.VISIBLE);
                    loginTitle.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            logoImage.startAnimation(fadeIn);
            logoImage.setVisibility(View.VISIBLE);
            loginTitle.startAnimation(fadeIn);
            loginTitle.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The clickable ranges are fixed character offsets: 0 to 15 for username and 20 to the end for
     * password. Changing the string resource means changing these offsets. Both spans use the
     * primary color with no underline.
     */
    private SpannableString createForgotLinkText() {
        final SpannableString forgotLinkText = new SpannableString(getString(R.string.login_forgot_username_passwordnew));

        final ClickableSpan clickableSpanForgotUsername = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                AnalyticsTracker.logEvent("forgotUsernameTapped");
                showBrowser(buildForgotUrl(AppSession.getAuthConfig().getForgotUsernameUrl()));
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                textPaint.setUnderlineText(false);
            }
        };

        final ClickableSpan clickableSpanForgotPassword = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                AnalyticsTracker.logEvent("forgotPasswordTapped");
                showBrowser(buildForgotUrl(AppSession.getAuthConfig().getForgotPasswordUrl()));
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                textPaint.setUnderlineText(false);
            }
        };

        forgotLinkText.setSpan(clickableSpanForgotUsername, 0, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        forgotLinkText.setSpan(clickableSpanForgotPassword, 20, forgotLinkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return forgotLinkText;
    }

    /**
     * The configured URL is a format string with two placeholders, and both get the same host. For
     * example, hostname "h" and port "8080" give "h:8080". Only a server host containing the
     * portal name gets the bare hostname; every other host, including those starting with "206",
     * gets hostname plus port.
     */
    private String buildForgotUrl(String url) {
        String hostName;
        String apiHost = AppSession.getServerHost();

        String tempUrl = AppSession.getAuthConfig().getWebappPort();

        if (apiHost.startsWith("206")) {
            hostName = AppSession.getAuthConfig().getHostname() + ":" + tempUrl;
            url = String.format(url, hostName, hostName);
        } else if (apiHost.contains("www.portal.example")) {
            hostName = AppSession.getAuthConfig().getHostname();
            url = String.format(url, hostName, hostName);
        } else {
            hostName = AppSession.getAuthConfig().getHostname() + ":" + tempUrl;
            url = String.format(url, hostName, hostName);
        }

        return url;
    }

    // True when both username and password are non-blank; drives the login button's enabled state
    private boolean areCredentialsFilled(String userID, String password) {
        return !TextUtils.isEmpty(userID.trim()) && !TextUtils.isEmpty(password.trim());
    }

    @SuppressLint("CheckResult")
    private void loadDeviceToken() {
        // The id is read on an io thread and stored on the main thread. On failure, the error is
        // only logged and AndroidId is left unchanged.
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return AdvertisingIdClient.getAdvertisingIdInfo(MvpApp.getInstance()).getId();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String deviceToken) throws Exception {
                        AppSession.setAndroidId(deviceToken);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FepLog.logDebug("Invalid Exception" + throwable);
                    }
                });
    }

    /**
     * Creates the receiver once and caches it in networkReceiver, so later calls and onStop use
     * the same instance.
     */
    private BroadcastReceiver getNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                }

            };
        }
        return networkReceiver;
    }

    /**
     * Clears the task so back cannot return to login, and passes the update message as the
     * "message" extra.
     */
    private void openAppUpdate() {
        Intent intent = new Intent(UserLoginActivity.this, AppUpdateAvailableActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("message", getString(R.string.msg_app_update));
        startActivity(intent);
    }

    /**
     * A "button" link type only closes the sheet; any other type opens the link through
     * SsoLinkHandler. The sheet is dismissed in both cases. The event name strips whitespace from
     * the link text: id "42" with "Learn More" logs "umhLogin_42_LearnMore". The deferred
     * fingerprint check then resumes.
     */
    private void handlePreLoginCta(String preLoginId, MessageCta messageCta) throws InvalidKeyException {

        if ("button".equalsIgnoreCase(messageCta.getLinkType())) {
            preLoginSheet.dismiss();
        } else {
            SsoLinkHandler ssoLinkHandler = new SsoLinkHandler(UserLoginActivity.this);
            ssoLinkHandler.loadUrl(messageCta.getLink());
        }
        preLoginSheet.dismiss();
        AnalyticsTracker.logEvent("umhLogin" + "_" + preLoginId + "_" + messageCta.getLinkText().replaceAll("\\s", ""));

        checkFingerprintLogin();
    }

    /**
     * Click listeners cannot throw checked exceptions, so the three CTA handlers catch and log
     * InvalidKeyException from the fingerprint check that follows the CTA.
     */
    private void onCta1Clicked(MessageAlert messageAlert, View v) {
        try {
            handlePreLoginCta(messageAlert.getId(), messageAlert.getCtas()[0]);
        } catch (InvalidKeyException e) {
            FepLog.logDebug("Invalid Key Exception preLoginUMHCta1"+e);
        }
    }

    private void onCta2Clicked(MessageAlert messageAlert, View v) {
        try {
            handlePreLoginCta(messageAlert.getId(), messageAlert.getCtas()[1]);
        } catch (InvalidKeyException e) {
            FepLog.logDebug("Invalid Key Exception preLoginUMHCta2"+e);
        }
    }

    private void onCtaClicked(MessageAlert messageAlert, View v) {
        try {
            handlePreLoginCta(messageAlert.getId(), messageAlert.getCtas()[0]);
        } catch (InvalidKeyException e) {
            FepLog.logDebug("Invalid Exception"+e);
        }
    }
}
