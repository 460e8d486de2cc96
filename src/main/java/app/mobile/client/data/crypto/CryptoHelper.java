/*
 * Hashes and checks passwords with PBKDF2 (HMAC-SHA1), and encrypts and decrypts strings through
 * StringCipher. hashPassword salts the password, derives a hash through deriveKey and writes it
 * out with toHex. verifyPassword parses that three-part string back with hexToBytes, re-derives
 * the hash using the stored salt and iteration count, and compares the two with
 * constantTimeEquals. encrypt and decrypt fetch the key from KeyProvider on every call, and they
 * log a GeneralSecurityException instead of throwing it.
 */
package app.mobile.client.data.crypto;

import app.logging.FepLog;
import app.security.cipher.StringCipher;

import com.pelvotro.fepblue.application.MvpApp;

import vault.core.store.keys.provider.KeyProvider;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public abstract class CryptoHelper
{
    public static String hashPassword(String password)
            throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        return pbkdf2Hash(password.toCharArray());
    }

    // Produces "iterations:salt:hash" with hex-encoded salt and hash
    private static String pbkdf2Hash(char[] password)
            throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        // A fresh random salt for each hash means hashing the same password twice gives different
        // strings, so verification depends on reading the salt back out of the stored value.
        SecureRandom secureRandom = new SecureRandom();
        byte[] salt = new byte[256];
        secureRandom.nextBytes(salt);
        // Both sizes passed to deriveKey are in bytes, so the salt and the hash are 256 bytes each
        // and the result is "10000:" followed by 512 hex digits, a colon and 512 more.
        byte[] hash = deriveKey(password, salt, 10000, 256);
        return 10000 + ":" + toHex(salt) + ":" + toHex(hash);
    }

    public static String encrypt(String plaintext) {
        try {
            return StringCipher.encrypt(getCryptoKey(), plaintext);
        } catch (GeneralSecurityException e) {
            FepLog.logErrorThrowable(e);
        }
        // On a GeneralSecurityException the failure is logged and an empty string is returned
        // instead of ciphertext.
        return "";
    }

    public static String decrypt(String base64Piped)
    {
        String plaintext = "";
        try {
            plaintext = StringCipher.decrypt(getCryptoKey(), base64Piped);
        }
        catch (GeneralSecurityException e)
        {
            FepLog.logErrorThrowableWithMessage(e,"Encrypt Security Exception");
        }
        return plaintext;
    }

    /**
     * Reads two hex digits per byte, e.g. "0aff" becomes {0x0a, (byte) 0xff}; with an odd length
     * the integer division drops the last digit.
     */
    private static byte[] hexToBytes(String hex)
    {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int offset = i * 2;
            bytes[i] = (byte) Integer.parseInt(hex.substring(offset, offset + 2), 16);
        }
        return bytes;
    }

    /**
     * Looks up the key from KeyProvider for the app's package; security and I/O failures are
     * rewrapped as GeneralSecurityException so that encrypt and decrypt can handle them in one
     * catch clause.
     */
    private static String getCryptoKey() throws GeneralSecurityException {
        String key = "";
        try {
            key = KeyProvider.getInstance(MvpApp.getInstance(), MvpApp.getInstance().getPackageName()).getKey();
            return key;
        }
        catch (GeneralSecurityException | IOException e)
        {
            throw new GeneralSecurityException(e);
        }
        catch (Exception e)
        {
            FepLog.logError("--> getCryptoKey(): Failed to get crypto key!");
            FepLog.logErrorThrowable(e);
        }
        return key;
    }

    private static byte[] deriveKey(char[] password, byte[] salt, int iterations, int keyLength) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // PBEKeySpec takes its key length in bits, hence keyLength times 8.
        PBEKeySpec keySpec = new PBEKeySpec(password, salt, iterations, keyLength * 8);
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec).getEncoded();
    }

    /**
     * XORs the two lengths into the result so that unequal lengths fail, and loops over the shared
     * prefix without an early exit so the time taken does not reveal where the first mismatch is.
     */
    private static boolean constantTimeEquals(byte[] first, byte[] second)
    {
        int difference = first.length ^ second.length;
        for (int i = 0; i < first.length && i < second.length; i++) {
            difference |= first[i] ^ second[i];
        }
        return difference == 0;
    }

    private static String toHex(byte[] bytes) {
        // BigInteger drops leading zero bytes, so the string is left-padded with zeros back to two
        // digits per byte; e.g. {0x00, 0x0f} gives "f", a padding of 3, and the result "000f".
        String hex = new BigInteger(1, bytes).toString(16);
        int padding = (bytes.length * 2) - hex.length();
        if (padding <= 0) {
            return hex;
        }
        return String.format("%0" + padding + "d", 0) + hex;
    }

    public static boolean verifyPassword(String password, String storedHash)
            throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        return verifyHash(password.toCharArray(), storedHash);
    }

    private static boolean verifyHash(char[] password, String storedHash)
            throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        // Expects the "iterations:salt:hash" layout written by pbkdf2Hash; passing hash.length
        // makes the re-derived key the same size as the stored one.
        String[] split = storedHash.split(":");
        int iterations = Integer.parseInt(split[0]);
        byte[] salt = hexToBytes(split[1]);
        byte[] hash = hexToBytes(split[2]);
        return constantTimeEquals(hash, deriveKey(password, salt, iterations, hash.length));
    }
}
