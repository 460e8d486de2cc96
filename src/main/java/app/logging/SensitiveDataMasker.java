/*
 * Masks the values of listed keys in log text before it is reported. mask chooses a parser by
 * markers in the text, either JSON-like or key=value map style, and returns any other text
 * unchanged. Both parsers scan the keys in array order, handle only the first occurrence of each
 * key, and pass the value they find to maskValue.
 */
package app.logging;

abstract class SensitiveDataMasker {

    /**
     * Matched case-sensitively as plain substrings, which is why both the Id and ID spellings are
     * listed.
     */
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

    public static String mask(String message) {
        // Both markers must be present, as in {"k":"v"}; a message with only one of them falls
        // through to the map-style check.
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
                // Skips to the colon after the key, then any whitespace and an opening quote. A
                // quoted value ends at its closing quote, an unquoted one at a delimiter. Only the
                // first occurrence of each key is examined.
                int colonIndex = message.indexOf(':', message.indexOf(key) + key.length());
                int startIndex = colonIndex + 1;
                while (startIndex < message.length() && Character.isWhitespace(message.charAt(startIndex))) {
                    startIndex++;
                }
                int endIndex = -1;
                // If no colon follows the key, colonIndex is -1 and startIndex becomes 0, so this
                // check keeps a mask from being applied at the start of the message.
                if (colonIndex != -1 && startIndex < message.length()) {
                    if (message.charAt(startIndex) == '"') {
                        startIndex++;
                        endIndex = message.indexOf("\"", startIndex);
                    } else {
                        endIndex = startIndex;
                        while (endIndex < message.length() && ",}] \t\r\n".indexOf(message.charAt(endIndex)) == -1) {
                            endIndex++;
                        }
                    }
                }

                // The key may appear without a quoted value after it
                if (endIndex != -1) {
                    // For {"password":"abcdefgh"} the quote is skipped, the value is abcdefgh, and
                    // the message becomes {"password":"ab****gh"}.
                    String value = message.substring(startIndex, endIndex);
                    String maskedValue = maskValue(value);

                    message = message.substring(0, startIndex) + maskedValue + message.substring(endIndex);
                }
            }
        }

        return message;
    }

    private static String maskKeyValues(String message) {
        for (String key : SENSITIVE_KEYS) {
            if (message.contains(key)) {
                // Adding one skips the separator, so data={memberId=12345678, a=1} gives the value
                // 12345678, which ends at the comma.
                int startIndex = message.indexOf(key) + key.length() + 1;
                int endIndex = message.indexOf(",", startIndex);

                // In case value is last in list
                if (endIndex == -1) {
                    endIndex = message.indexOf("}", startIndex);
                }

                if (endIndex != -1) {
                    String value = message.substring(startIndex, endIndex);
                    String maskedValue = maskValue(value);

                    message = message.substring(0, startIndex) + maskedValue + message.substring(endIndex);
                }
            }
        }

        return message;
    }

    private static String maskValue(String value) {
        // Keeps two characters at each end around four asterisks, so 12345678 becomes 12****78;
        // the output length does not follow the length of the hidden part.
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
