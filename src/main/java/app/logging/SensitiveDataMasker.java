package app.logging;

abstract class SensitiveDataMasker {

    private static final String[] SENSITIVE_KEYS = new String[] {
            "username",
            "password",
            "rememberMeToken",
            "deviceAppId",
            "secondFactorAuthToken",
            "emailAddress",
            "contractId",
            "memberId",
            "fepClaimTranId",
            "claimNumber",
            "contractID",
            "memberID",
            "fepMemberId",
            "requestToken",
            "rememberMeRequestToken",
            "rememberMeToken",
            "mToken",
            "fepTokenKey"

    };

    /**
     * Uses JSON masking when the text has :" and "}, otherwise key=value masking when it has ={
     * and a comma. Anything else is returned unchanged. A null message throws.
     */
    public static String mask(String message) {
        if (message.contains(":\"") && message.contains("\"}")) {
            message = maskJsonValues(message);
        } else if (message.contains("={") && message.contains(",")) {
            message = maskKeyValues(message);
        }

        return message;
    }

    private static String maskJsonValues(String message) {
        for (String key : SENSITIVE_KEYS) {
            if (message.contains(key)) {
                // Skips the closing quote, colon and opening quote after the key. In
                // "memberId":"AB1234" the value starts 3 characters past the key. Only the first
                // occurrence of each key is examined.
                int startIndex = message.indexOf(key) + key.length() + 3;
                int endIndex = message.indexOf("\"", startIndex);

                // The key may appear without a quoted value after it
                if (endIndex != -1) {
                    String value = message.substring(startIndex, endIndex);
                    String maskedValue = maskValue(value);

                    // replace swaps every occurrence of this value text in the message.
                    message = message.replace(value, maskedValue);
                }
            }
        }

        return message;
    }

    private static String maskKeyValues(String message) {
        for (String key : SENSITIVE_KEYS) {
            if (message.contains(key)) {
                // The +1 skips the "=" after the key.
                int startIndex = message.indexOf(key) + key.length() + 1;
                int endIndex = message.indexOf(",", startIndex);

                // In case value is last in list
                if (endIndex == -1) {
                    endIndex = message.indexOf("}", startIndex);
                }

                if (endIndex != -1) {
                    String value = message.substring(startIndex, endIndex);
                    String maskedValue = maskValue(value);

                    message = message.replace(value, maskedValue);
                }
            }
        }

        return message;
    }

    /**
     * Keeps two characters at each end: "AB1234" becomes "AB****34". "AB12" becomes "AB****12".
     * Values of 0, 1 or 3 characters come back unchanged. "ab" becomes "****ab".
     */
    private static String maskValue(String value) {
        int startIndex = value.length() > 2 ? 2 : 0;
        int endIndex = value.length() - 2;
        int maskLength = endIndex - startIndex;
        if (endIndex < startIndex) {
            return value;
        } else {
            return value.substring(0, startIndex) + "****" + value.substring(startIndex + maskLength);
        }
    }
}
