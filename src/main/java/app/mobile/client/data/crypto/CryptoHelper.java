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

/**
 * Static PBKDF2 password hashing plus string encryption with a key from KeyProvider.
 */
public abstract class CryptoHelper
{
    public static String hashPassword(String password)
            throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        return pbkdf2Hash(password.toCharArray());
    }

    // Produces "iterations:salt:hash" with hex-encoded salt and hash
    private static String pbkdf2Hash(char[] cArr)
            throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        SecureRandom secureRandom = new SecureRandom();
        // Salt and derived hash are both 256 bytes, so the stored string is "10000:" plus 512 hex
        // chars, ":", and 512 more.
        byte[] bArr = new byte[256];
        secureRandom.nextBytes(bArr);
        byte[] cDeriveKey = deriveKey(cArr, bArr, 10000, 256);
        return 10000 + ":" + toHex(bArr) + ":" + toHex(cDeriveKey);
    }

    /**
     * On a security failure this logs and returns an empty string instead of throwing.
     */
    public static String encrypt(String plaintext) {
        try {
            return StringCipher.encrypt(getCryptoKey2(), plaintext);
        } catch (GeneralSecurityException e) {
            FepLog.logErrorThrowable(e);
        }
        return "";
    }

    /**
     * Returns an empty string when decryption throws.
     */
    public static String decrypt(String base64Piped)
    {
        String plaintext = "";
        try {
            final long startTime = System.currentTimeMillis();
            plaintext = StringCipher.decrypt(getCryptoKey2(), base64Piped);
            final long stopTime = System.currentTimeMillis();
        }
        catch (GeneralSecurityException e)
        {
            FepLog.logErrorThrowableWithMessage(e,"Encrypt Security Exception");
        }
        return plaintext;
    }

    private static byte[] hexToBytes(String str)
    {
        // Reads two hex chars per byte; an odd trailing char is ignored.
        byte[] bArr = new byte[str.length() / 2];
        for (int i = 0; i < bArr.length; i++) {
            int i2 = i * 2;
            bArr[i] = (byte) Integer.parseInt(str.substring(i2, i2 + 2), 16);
        }
        return bArr;
    }

    /**
     * Only GeneralSecurityException and IOException reach the caller, wrapped; other exceptions
     * are logged here and not rethrown.
     */
    private static String getCryptoKey2() throws GeneralSecurityException {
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

    private static byte[] deriveKey(char[] cArr, byte[] bArr, int i, int i2) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The length argument is in bytes and PBEKeySpec wants bits, so 256 becomes 2048.
        PBEKeySpec pBEKeySpec = new PBEKeySpec(cArr, bArr, i, i2 * 8);
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(pBEKeySpec).getEncoded();
    }

    /**
     * Always walks the shorter length with no early exit, so timing does not reveal where the
     * first mismatch is.
     */
    private static boolean constantTimeEquals(byte[] bArr, byte[] bArr2)
    {
        int i;
        // Different lengths fail even on a shared prefix: [1,2] vs [1,2,3] starts at 2^3=1, never
        // zero.
        int length = bArr.length ^ bArr2.length;
        for (int i2 = 0; i2 < bArr.length && i2 < bArr2.length; i2++) {
            length |= bArr[i2] ^ bArr2[i2];
        }
        if (length == 0) {
            i = 1;
        } else {
            i = 0;
        }
        return i != 0;
    }

    private static String toHex(byte[] bArr) {
        // BigInteger drops leading zero bytes, so pad back to two hex chars per byte: {0x00,0x0f}
        // gives "f", padded with "000" to "000f".
        String bigInteger = new BigInteger(1, bArr).toString(16);
        int length = (bArr.length * 2) - bigInteger.length();
        if (length <= 0) {
            return bigInteger;
        }
        return String.format("%0" + length + "d", Integer.valueOf(0)) + bigInteger;
    }

    public static boolean verifyPassword(String str, String str2)
            throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        return verifyHash(str.toCharArray(), str2);
    }

    private static boolean verifyHash(char[] cArr, String str)
            throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        // Expects the "iterations:salt:hash" layout; a missing field throws
        // ArrayIndexOutOfBoundsException and bad hex throws NumberFormatException.
        String[] split = str.split(":");
        int parseInt = Integer.parseInt(split[0]);
        byte[] hexToBytes = hexToBytes(split[1]);
        byte[] hexToBytes2 = hexToBytes(split[2]);
        // Derives with the stored hash's byte length and iteration count, so hashes stored with
        // other sizes or counts still compare.
        return constantTimeEquals(hexToBytes2, deriveKey(cArr, hexToBytes, parseInt, hexToBytes2.length));
    }
}
