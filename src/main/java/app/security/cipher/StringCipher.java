/*
 * encrypt and decrypt derive the AES key the same way through secretKey, so a value decrypts only
 * with the key string it was encrypted with, and decrypt splits the piped form that encrypt
 * builds.
 */
package app.security.cipher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM encryption of strings with a 256-bit key derived (SHA-256) from the given key string.
 * The result is "base64(iv)|base64(ciphertext)", with a fresh random iv each time.
 */
public final class StringCipher {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Twelve bytes is the usual GCM nonce length.
     */
    private static final int IV_LENGTH = 12;
    /**
     * doFinal appends a 128-bit tag on encrypt and checks it on decrypt, so a changed value or a
     * wrong key fails instead of yielding text.
     */
    private static final int TAG_LENGTH_BITS = 128;

    private StringCipher() {
    }

    public static String encrypt(String key, String plaintext) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh random iv per call means the same text encrypts to a different result each time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_LENGTH_BITS, iv));
        byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(iv, Base64.NO_WRAP) + "|" + Base64.encodeToString(ciphertext, Base64.NO_WRAP);
    }

    /**
     * A value not made by encrypt with the same key fails with a GeneralSecurityException.
     */
    public static String decrypt(String key, String base64Piped) throws GeneralSecurityException {
        // NO_WRAP Base64 never contains a pipe, so output from encrypt splits into exactly two
        // parts; anything else is rejected here.
        String[] parts = base64Piped.split("\\|");
        if (parts.length != 2) {
            throw new GeneralSecurityException("Not an encrypted value");
        }
        try {
            byte[] iv = Base64.decode(parts[0], Base64.NO_WRAP);
            byte[] ciphertext = Base64.decode(parts[1], Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_LENGTH_BITS, iv));
            return new String(cipher.doFinal(ciphertext), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException(e);
        }
    }

    private static SecretKeySpec secretKey(String key) throws GeneralSecurityException {
        // SHA-256 turns a key string of any length into 32 bytes, the AES-256 key size.
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(keyBytes, "AES");
    }
}
