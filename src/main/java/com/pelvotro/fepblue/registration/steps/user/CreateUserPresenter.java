/*
 * Holds the format and strength rules for the create-user form and sends its credentials to the
 * registration API. Username text is checked against a 3-to-75 word-character pattern, and
 * passwords are checked for length, both letter cases, a digit and a special character, with a
 * hint for each rule not met. Results go back through CreateUserView, which shows errors, hints
 * and the Next state. Coloured messages need the context field, which CreateUserPresenterInjector
 * sets after construction.
 */
package com.pelvotro.fepblue.registration.steps.user;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.account.createaccount.CreateAccountRequest;
import app.register.RegistrationApi;
import app.member.state.AppSession;
import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

import com.pelvotro.fepblue.R;

import java.util.regex.Pattern;

public class CreateUserPresenter extends BaseLifecycleHandler<CreateUserView>
    implements LifecycleHandler {

    /**
     * Null until injected. Building any error message before injection would fail.
     */
    Context context;

    CreateUserPresenter(CreateUserView view) {
        super(view);
    }

    private boolean isValidUsername(String username) {

        // matches needs the whole string to fit: 3 to 75 letters, digits or underscores. For
        // example, "john_doe1" passes, while "ab" and "john.doe" fail.
        Pattern pattern = Pattern.compile("^\\w{3,75}");

        return pattern.matcher(username.trim()).matches();
    }

    private boolean hasUppercase(String password) {

        // The surrounding .* lets the character class match anywhere in the string, which is
        // needed because matches tests the whole string.
        Pattern pattern = Pattern.compile(".*[A-Z].*");

        return pattern.matcher(password.trim()).matches();
    }

    private boolean hasLowercase(String password) {

        Pattern pattern = Pattern.compile(".*[a-z].*");

        return pattern.matcher(password.trim()).matches();
    }

    private boolean hasDigit(String password) {

        Pattern pattern = Pattern.compile(".*[\\d].*");

        return pattern.matcher(password.trim()).matches();
    }

    private boolean hasSpecialCharacter(String password) {

        // Only these ten characters count as special, so "abc-DEF1" still has no special
        // character.
        Pattern pattern = Pattern.compile(".*[!&^%$#@()/].*");

        return pattern.matcher(password.trim()).matches();
    }

    /**
     * Always starts with a header line and adds one bullet per rule not met; both letter cases
     * share a single bullet. For example, "abcdefg1" passes length and digit, so it gets the
     * letter-case and special-character bullets.
     */
    private String buildPasswordHint(boolean hasNumberOfChars, boolean hasUpperCase,
                                     boolean hasLowerCase, boolean hasDigit, boolean hasSpChar) {

        StringBuilder message = new StringBuilder();

        message.append("Must Contain:")
                .append("\n");

        if (!hasNumberOfChars) {
            message.append("\u2022 8-16 characters")
                    .append("\n");
        }
        if (!hasLowerCase || !hasUpperCase) {
            message.append("\u2022 Both uppercase and lowercase letters")
                    .append("\n");
        }
        if (!hasDigit) {
            message.append("\u2022 At least 1 number")
                    .append("\n");
        }
        if (!hasSpChar) {
            message.append("\u2022 At least 1 special character, such as !@#$")
                    .append("\n");
        }

        return message.toString();
    }

    public void register(String username, String password,
                         String contractId, String memberId, String requestToken,
                         String lob, String action) {

        RegistrationApi.verifyCreateUsernamePassword(view, username, password, contractId,
                memberId, requestToken, lob, action);
    }

    public SpannableString usernameTakenError() {
        SpannableString error = new SpannableString("Username already exists");
        error.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                R.color.error_color)), 0, error.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return error;
    }

    public void submitCredentials(String username, String password, String action) {

        view.setUsernameValidating(true);

        // The contract id, member id and request token come from the session object returned by
        // getAnalyticsConfig.
        CreateAccountRequest request = AppSession.getAnalyticsConfig();

        // "1.0" is passed in the lob position.
        register(username, password, request.getContractId(), request.getMemberId(),
                request.getRequestToken(), "1.0", action);
    }

    public void updateNextButton(String userName, String password, boolean isUserNameFormatValid,
                                 boolean isPasswordFormatValid, boolean isUserNameAvailable) {

        // Next is enabled only when all five conditions hold.
        view.setNextEnabled(!TextUtils.isEmpty(userName.trim()) &&
                !TextUtils.isEmpty(password.trim()) && isUserNameFormatValid && isPasswordFormatValid
                && isUserNameAvailable);
    }

    public void validatePasswordStrength(String password) {

        // Length is counted after trimming, so "Abc1!  " counts as 5 characters and fails.
        boolean hasNumberOfChars = !TextUtils.isEmpty(password.trim()) && password.trim().length() >= 8;
        boolean hasUpperCase = hasUppercase(password);
        boolean hasLowerCase = hasLowercase(password);
        boolean hasDigit = hasDigit(password);
        boolean hasSpChar = hasSpecialCharacter(password);

        boolean isFormatValid = hasLowerCase && hasUpperCase && hasDigit && hasSpChar && hasNumberOfChars;

        String textBoxText = buildPasswordHint(hasNumberOfChars, hasUpperCase,
                hasLowerCase, hasDigit, hasSpChar);

        view.setPasswordInfoText(textBoxText);
        // The hint is built even when the password is valid. In that case it is hidden rather than
        // cleared.
        view.setPasswordInfoVisible(!isFormatValid);
    }

    public void validateUsernameFormat(String username) {

        boolean isValid = isValidUsername(username);

        SpannableString error;

        // If shorter than the minimum of 3 characters show a different error message
        if (username.length() < 3) {
            error = new SpannableString("Use 3 or more characters");
            error.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                    R.color.error_info_color)), 0, error.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            error = new SpannableString("Please enter a valid username");
            error.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                    R.color.error_color)), 0, error.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A null error tells the view to hide the message.
        view.setUsernameError(isValid ? null : error);
    }


}
