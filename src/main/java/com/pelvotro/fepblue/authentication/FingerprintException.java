package com.pelvotro.fepblue.authentication;

/**
 * The fingerprint key could not be made in the Android keystore.
 */
public class FingerprintException extends Exception {

    public FingerprintException(String message, Throwable cause) {
        super(message, cause);
    }
}
