/*
 * Logic for the email step. registerUser hands the request, together with the view, to
 * RegistrationApi. validateEmail2 sets the error message and the Next button from the entered
 * text. No state is kept beyond the view given at construction.
 */
package com.pelvotro.fepblue.registration.steps.email;

import android.text.TextUtils;

import app.register.RegistrationApi;
import app.logging.FepLog;
import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

import java.util.regex.Pattern;

public class VerifyEmailPresenter extends BaseLifecycleHandler<VerifyEmailView> implements LifecycleHandler {

    VerifyEmailPresenter(VerifyEmailView view) {
        super(view);
    }

    public void registerUser(String email, String contractNumber, String memberId, String requestToken, String lastRegPerformed) {
        RegistrationApi.verifyEmailAddress(view, email, contractNumber, memberId, requestToken, lastRegPerformed);
    }

    public boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^([A-Za-z0-9]([._+-])?)+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[a-z]{2,}$", Pattern.CASE_INSENSITIVE);
        return pattern.matcher(email.trim()).matches();
    }

    public void validateEmail2(String email) {
        boolean showError = !TextUtils.isEmpty(email.trim()) && !isValidEmail(email);
        view.showInputError(showError);
        if (!showError) {
            FepLog.logDebug("--> validateEmail(): showError is false");
        }
        view.setNextEnabled(!TextUtils.isEmpty(email.trim()) && !showError);
    }
}
