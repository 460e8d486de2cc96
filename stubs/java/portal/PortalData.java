package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the member portal's back end store, used by the stand-in portal server
 * ({@link PortalServer}): the seed data (members, content by id, drugs, pharmacies) read from
 * stubs/data/portal-data.json, plus what the commands add while the server runs (sessions,
 * registrations, feedback, search terms, SSO keys). Everything is kept in memory.
 */
final class PortalData {

    static final String DEFAULT_PATH = "stubs/data/portal-data.json";
    static final String PATH_PROPERTY = "portal.data";

    private final JsonObject root;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Set<String> expiredSessions = new HashSet<>();
    private final Map<String, JsonObject> registrations = new HashMap<>();
    private final Map<String, JsonObject> ssoKeys = new HashMap<>();
    private final JsonArray feedback = new JsonArray();
    private final JsonArray searchTerms = new JsonArray();
    private long lastId = 900000L;

    private PortalData(JsonObject root) {
        this.root = root;
    }

    static PortalData load() throws IOException {
        Path path = Path.of(System.getProperty(PATH_PROPERTY, DEFAULT_PATH));
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return new PortalData(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    JsonArray members() {
        return root.getAsJsonArray("members");
    }

    JsonObject memberByUsername(String username) {
        for (JsonElement element : members()) {
            JsonObject member = element.getAsJsonObject();
            if (!text(member, "username").isEmpty() && text(member, "username").equalsIgnoreCase(username)) {
                return member;
            }
        }
        return null;
    }

    JsonObject memberByIds(String contractId, String memberId) {
        for (JsonElement element : members()) {
            JsonObject profile = element.getAsJsonObject().getAsJsonObject("profile");
            if (text(profile, "contractId").equalsIgnoreCase(contractId) && text(profile, "memberId").equals(memberId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject memberByContract(String contractId) {
        for (JsonElement element : members()) {
            if (text(element.getAsJsonObject().getAsJsonObject("profile"), "contractId").equalsIgnoreCase(contractId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject memberByFepId(String fepId) {
        for (JsonElement element : members()) {
            if (!fepId.isEmpty() && text(element.getAsJsonObject(), "fepId").equals(fepId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens a session for the member and returns the token in the app's "ck|cs|at|ats|fepId" form. */
    String openSession(JsonObject member) {
        String accessToken = randomKey();
        sessions.put(accessToken, member);
        return "portal-consumer|" + randomKey() + "|" + accessToken + "|" + randomKey() + "|" + text(member, "fepId");
    }

    JsonObject memberBySession(String accessToken) {
        return sessions.get(accessToken);
    }

    /** Ends every open session, as when they time out: their tokens are refused from now on. */
    void expireSessions() {
        expiredSessions.addAll(sessions.keySet());
        sessions.clear();
    }

    boolean isExpiredSession(String accessToken) {
        return expiredSessions.contains(accessToken);
    }

    Map<String, JsonObject> registrations() {
        return registrations;
    }

    Map<String, JsonObject> ssoKeys() {
        return ssoKeys;
    }

    JsonArray feedback() {
        return feedback;
    }

    JsonArray searchTerms() {
        return searchTerms;
    }

    /** The fixed answer for a seeded login the portal refuses (locked out, password expired, ...), or null. */
    JsonObject loginRefusal(String username) {
        JsonObject refusals = root.getAsJsonObject("loginRefusals");
        return refusals != null && refusals.has(username) ? refusals.getAsJsonObject(username) : null;
    }

        JsonObject content() {
        return root.getAsJsonObject("content");
    }

    JsonObject contentByType() {
        return root.getAsJsonObject("contentByType");
    }

    JsonObject protectedContent() {
        return root.getAsJsonObject("protectedContent");
    }

    JsonArray drugs() {
        return root.getAsJsonArray("drugs");
    }

    JsonObject zipCodes() {
        return root.getAsJsonObject("zipCodes");
    }

    JsonArray pharmacies() {
        return root.getAsJsonArray("pharmacies");
    }

    long nextId() {
        return ++lastId;
    }

    static String randomKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The member's array under the key, created empty when the seed has none. */
    static JsonArray list(JsonObject object, String key) {
        if (!object.has(key) || !object.get(key).isJsonArray()) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    /** The string value under the key, "" when absent or null. */
    static String text(JsonObject object, String key) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return "";
        }
        JsonElement value = object.get(key);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static boolean flag(JsonObject object, String key) {
        return object != null && object.has(key) && object.get(key).isJsonPrimitive() && object.get(key).getAsBoolean();
    }

    static double number(JsonObject object, String key) {
        return object != null && object.has(key) && object.get(key).isJsonPrimitive() ? object.get(key).getAsDouble() : 0;
    }

    /** The digits of an id such as "R10000001" or "01", as the number the long-typed fields carry. */
    static long digits(String id) {
        String digits = id.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0L : Long.parseLong(digits);
    }
}
