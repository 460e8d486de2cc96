/*
 * Checks OAuthUtils under Robolectric on pipe-separated key strings. A four-field string yields an
 * OAuth header naming the first field as consumer key and the third as token, with an HMAC-SHA1
 * signature. Three fields yield an empty header.
 */
package app.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OAuthUtilsTest {

    @Test
    public void headerCarriesTheDeviceKeysAndASignature() {
        String header = OAuthUtils.buildAuthHeader("http://localhost:8080/api/jsonws/invoke", "ck|cs|token|secret");
        assertTrue(header, header.startsWith("OAuth oauth_consumer_key=\"ck\",oauth_token=\"token\",oauth_signature_method=\"HMAC-SHA1\""));
        assertTrue(header, header.matches(".*oauth_signature=\"[^\"]+\""));
    }

    @Test
    public void shortDeviceIdGivesNoHeaderAndOnlyFiveFieldsGiveAFifth() {
        assertEquals("", OAuthUtils.buildAuthHeader("http://localhost:8080/", "ck|cs|token"));
        // parseFifthField returns the fifth field when there is one and an empty string when only
        // four exist.
        assertEquals("e", OAuthUtils.parseFifthField("a|b|c|d|e"));
        assertEquals("", OAuthUtils.parseFifthField("a|b|c|d"));
    }
}
