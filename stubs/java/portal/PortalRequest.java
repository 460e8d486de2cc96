package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One call to the stand-in member portal server ({@link PortalServer}): the command named by the
 * body's single key, its parameter object, and the Authorization header. The member is found from
 * the session behind the header's oauth_token (the signature is not checked), else from the fepId,
 * contractId and memberId in the body.
 */
final class PortalRequest {

    private static final Pattern OAUTH_TOKEN = Pattern.compile("oauth_token=\"([^\"]*)\"");

    final String command;
    final JsonObject params;
    final String authorization;
    final PortalData data;

    PortalRequest(String command, JsonObject params, String authorization, PortalData data) {
        this.command = command;
        this.params = params;
        this.authorization = authorization == null ? "" : authorization;
        this.data = data;
    }

    /** The member the call is made for, or null when neither the header nor the body names one. */
    JsonObject member() {
        Matcher matcher = OAUTH_TOKEN.matcher(authorization);
        if (matcher.find()) {
            if (data.isExpiredSession(matcher.group(1))) {
                return null;
            }
            JsonObject member = data.memberBySession(matcher.group(1));
            if (member != null) {
                return member;
            }
        }
        JsonObject member = data.memberByIds(param("contractId"), param("memberId"));
        if (member == null) {
            member = data.memberByFepId(param("fepId"));
        }
        return member;
    }

    /** The parameter as a trimmed string, "" when absent. */
    String param(String key) {
        return PortalData.text(params, key).trim();
    }

    int intParam(String key, int fallback) {
        try {
            return Integer.parseInt(param(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    boolean flagParam(String key) {
        return "true".equalsIgnoreCase(param(key));
    }

    /** The parameter as a list of strings; absent gives an empty list. */
    List<String> listParam(String key) {
        List<String> values = new ArrayList<>();
        JsonElement element = params.get(key);
        if (element != null && element.isJsonArray()) {
            for (JsonElement value : (JsonArray) element) {
                values.add(value.getAsString());
            }
        }
        return values;
    }
}
