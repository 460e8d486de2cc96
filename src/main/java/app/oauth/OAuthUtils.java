/*
 * Builds an OAuth 1.0 HMAC-SHA1 Authorization header value from credentials packed into one
 * pipe-delimited device string, plus a helper that pulls a field out of such a string.
 * buildAuthHeader splits the credentials and creates a seconds timestamp and a short random nonce.
 * It passes these with the URL to buildSignature, which signs a base string and returns the
 * signature already URL-encoded for the header. Fewer than four fields yields an empty header;
 * encoding or crypto failures are logged and yield an empty signature.
 */
package app.oauth;

import android.text.TextUtils;
import android.util.Base64;

import app.logging.FepLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class OAuthUtils {

    /**
     * Given a pipe (|) deliminated string of five fields, return only the 5th field.
     * Returns an empty string otherwise.
     */
    public static String parseFifthField(final String delimeteredString) {
        if (!TextUtils.isEmpty(delimeteredString)) {
            final String[] split = delimeteredString.split("\\|");
            // Java's split drops trailing empty fields, so "a|b|c|d|e" and "a|b|c|d|e|" both give
            // "e", while "a|b|c|d|" has four fields and gives "".
            if (split.length == 5) {
                return split[4];
            }
        }
        return "";
    }

    private static String generateNonce() {
        // A UUID string has the 8-4-4-4-12 hex layout, so the first 12 characters are eight hex
        // digits, a hyphen and three more digits.
        return (UUID.randomUUID().toString().substring(0, 12));
    }

    private static String buildSignature(final String url, final String consumerKey, final String consumerSecret, final String token, final String tokenSecret, final String timestamp, final String nonce) {
        String encodedSignature = "";
        final String oauth_signature_method = "HMAC-SHA1";
        final String oauth_version = "1.0";
        // Parameters are joined in alphabetical key order with raw, unencoded values; the whole
        // string is then percent-encoded once below.
        final String base = "oauth_consumer_key=" + consumerKey + "&" + "oauth_nonce=" + nonce + "&" + "oauth_signature_method=" + oauth_signature_method
                + "&" + "oauth_timestamp=" + timestamp + "&" + "oauth_token=" + token + "&" + "oauth_version=" + oauth_version;

        try {
            final String encodedBaseUrl = URLEncoder.encode(url, "UTF-8");
            final String encodedBase = URLEncoder.encode(base, "UTF-8");
            final String encodedBaseString = "POST" + "&" + encodedBaseUrl + "&" + encodedBase;
            // The HMAC key is the two secrets joined by "&", e.g. secrets "cs" and "ts" give
            // "cs&ts".
            final String key = consumerSecret + "&" + tokenSecret;
            final byte[] keyBytes = key.getBytes("UTF-8");
            final SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
            final Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            final byte[] rawHmac = mac.doFinal(encodedBaseString.getBytes());
            // Base64.DEFAULT ends the output with a newline, which the trim below removes before
            // the value is percent-encoded.
            byte[] hexBytes = Base64.encode(rawHmac, Base64.DEFAULT);
            // Have to convert hexBytes to to it's string format first
            String keyForm = new String(hexBytes).trim();
            try {
                encodedSignature = URLEncoder.encode(keyForm, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                FepLog.logError("OAuth Signature Enconding Exception:" + e.getMessage());
            }
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeyException e) {
            FepLog.logError("Error generating OAuth1Signature: " + e.getMessage());
        }
        return (encodedSignature);
    }

    public static String buildAuthHeader(final String url, final String deviceId) {
        String authHeaderValue = "";
        // |ck|cs|at|ats|
        String deviceIdParts[] = deviceId.split("\\|");

        // deviceId must be non-null; fields 0 to 3 are consumer key, consumer secret, token and
        // token secret, and any further fields are ignored.
        if (deviceIdParts.length >= 4) {
            final String oauth_signature_method = "HMAC-SHA1";
            final String oauth_version = "1.0";
            final String oauth_consumer_key = deviceIdParts[0];
            final String client_consumer_secret = deviceIdParts[1];
            final String oauth_token = deviceIdParts[2];
            final String auth_token_secret = deviceIdParts[3];
            final String oauth_timestamp = timestamp();
            final String oauth_nonce = generateNonce();
            final String oauth_signature = buildSignature(
                    url,
                    oauth_consumer_key,
                    client_consumer_secret,
                    oauth_token,
                    auth_token_secret,
                    oauth_timestamp,
                    oauth_nonce);

            // The two secrets are used only for signing and never appear in the header.
            authHeaderValue = String.format(
                    "OAuth oauth_consumer_key=\"%s\"," +
                            "oauth_token=\"%s\"," +
                            "oauth_signature_method=\"%s\"," +
                            "oauth_timestamp=\"%s\"," +
                            "oauth_nonce=\"%s\"," +
                            "oauth_version=\"%s\"," +
                            "oauth_signature=\"%s\"",

                    oauth_consumer_key,
                    oauth_token,
                    oauth_signature_method,
                    oauth_timestamp,
                    oauth_nonce,
                    oauth_version,
                    oauth_signature);

        }
        return (authHeaderValue);
    }

    private static String timestamp() {
        Date date = new Date();
        long time = date.getTime();
        // Milliseconds are truncated to whole seconds, e.g. 5999 ms gives "5".
        long timestamp = time / 1000;
        String epochTimestamp = String.valueOf(timestamp);
        return (epochTimestamp);
    }

}
