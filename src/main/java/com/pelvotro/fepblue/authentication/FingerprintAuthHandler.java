package com.pelvotro.fepblue.authentication;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import app.logging.FepLog;
import app.member.state.AppSession;
import app.mobile.client.data.crypto.CryptoHelper;

import com.pelvotro.fepblue.activity.UserLoginActivity;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * Fingerprint sign-in for the login screen. The sensor unlocks a key of the Android keystore that
 * needs the member's fingerprint; once it is accepted, the fingerprint counts as verified and the
 * credentials saved at the last login are handed back to the login screen, which logs in with
 * them.
 */
public class FingerprintAuthHandler extends FingerprintManager.AuthenticationCallback {

    private static final String KEY_NAME = "FingerprintHandler.key";
    private static final String KEYSTORE = "AndroidKeyStore";

    private static Cipher cipher;

    private final UserLoginActivity activity;
    private CancellationSignal cancellationSignal;
    private AlertDialogBuilder dialog;
    private boolean cancelled;

    public FingerprintAuthHandler(UserLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The "username:password" of the last login, kept encrypted for fingerprint sign-in.
     */
    public static void setSavedUap(String uap) {
        AppSession.putStringPref("FingerprintHandler.uap", CryptoHelper.encrypt(uap));
    }

    public static boolean isLoginFasterDialogShown() {
        return Boolean.parseBoolean(AppSession.getStringPref("LoginActivity.isLoginFasterDialogShown", "false"));
    }

    /**
     * Fingerprint sign-in is on unless the member turned it off (as the settings screen shows it).
     */
    public static boolean isFingerprintEnabled() {
        return Boolean.parseBoolean(AppSession.getStringPref("FingerprintSignInActivity.isFingerprintSignInEnabled", "true"));
    }

    public static boolean hasSecretKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
            keyStore.load(null);
            return keyStore.containsAlias(KEY_NAME);
        } catch (GeneralSecurityException | IOException e) {
            FepLog.logError("Fingerprint: keystore not available. " + e.getMessage());
            return false;
        }
    }

    /**
     * Makes a new AES key that can only be used after the member's fingerprint is accepted.
     */
    public static void generateKey() throws FingerprintException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (GeneralSecurityException | IOException e) {
            throw new FingerprintException(e.getMessage(), e);
        }
    }

    /**
     * Readies the cipher the fingerprint unlocks. False when the key is missing, unusable or was
     * invalidated by a change of the device's fingerprints.
     */
    public static boolean initCipher() throws InvalidKeyException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
            keyStore.load(null);
            Key key = keyStore.getKey(KEY_NAME, null);
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (InvalidKeyException e) {
            throw e;
        } catch (GeneralSecurityException | IOException e) {
            FepLog.logError("Fingerprint: cipher not available. " + e.getMessage());
            return false;
        }
    }

    public Cipher getCipher() {
        return cipher;
    }

    /**
     * Listens to the sensor while the given dialog is shown.
     */
    public void authenticate(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject, AlertDialogBuilder dialogToDismiss) {
        this.dialog = dialogToDismiss;
        if (manager == null) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        cancelled = false;
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void cancelAuthentication() {
        if (cancellationSignal != null) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * Marks the fingerprint as verified and logs in with the saved credentials.
     */
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        cancellationSignal = null;
        AppSession.putStringPref("FingerprintHandler.fingerprintVerified", String.valueOf(true));
        dialog.dismiss();
        String uap = CryptoHelper.decrypt(AppSession.getStringPref("FingerprintHandler.uap", ""));
        int separator = uap.indexOf(':');
        if (separator > 0) {
            activity.fillCredentials(uap.substring(0, separator), uap.substring(separator + 1));
        }
        activity.onLoginUserBtnClick(null);
    }

    @Override
    public void onAuthenticationFailed() {
        dialog.updateMessage("Fingerprint not recognized. Try again.");
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        dialog.updateMessage(helpString.toString());
    }

    /**
     * An error ends the listening (too many attempts, sensor unavailable); one caused by
     * cancelAuthentication is not shown.
     */
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errorString) {
        cancellationSignal = null;
        if (!cancelled) {
            dialog.updateMessage(errorString.toString());
        }
    }
}
