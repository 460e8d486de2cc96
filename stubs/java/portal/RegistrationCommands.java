package portal;

import static portal.PortalData.list;
import static portal.PortalData.text;
import static portal.PortalServer.failure;
import static portal.PortalServer.success;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the member portal's account registration, answered by {@link PortalServer}: a
 * member not yet registered is found by member ID, name and date of birth, proves who they are
 * with a CSR PIN, a mailed PIN or a claim number and date of service, picks an e-mail address,
 * username and password, and the account is created so that the username can then log in.
 * Each step carries the request token the first step handed out.
 */
final class RegistrationCommands {

    private final PortalData data;

    RegistrationCommands(PortalData data) {
        this.data = data;
    }

    JsonObject verifyMember(PortalRequest request) {
        JsonObject member = data.memberByContract(request.param("contractId"));
        JsonObject profile = member == null ? null : member.getAsJsonObject("profile");
        if (member == null
                || !text(profile, "firstName").equalsIgnoreCase(request.param("firstName"))
                || !text(profile, "lastName").equalsIgnoreCase(request.param("lastName"))
                || !sameDate(text(member, "dateOfBirth"), request.param("dob"))) {
            return failure(400, "MemberNotFoundException");
        }
        if (!text(member, "username").isEmpty()) {
            return failure(400, "MemberExistsException");
        }
        String requestToken = PortalData.randomKey();
        JsonObject registration = new JsonObject();
        registration.addProperty("contractId", text(profile, "contractId"));
        registration.addProperty("memberId", text(profile, "memberId"));
        registration.addProperty("verified", false);
        data.registrations().put(requestToken, registration);
        JsonObject result = new JsonObject();
        result.add("registrationInfo", allowedOptions(member, requestToken));
        return success(result);
    }

    JsonObject stepUp(PortalRequest request) {
        JsonObject registration = data.registrations().get(request.param("requestToken"));
        if (registration == null) {
            return failure(400, "InvalidRequestTokenException");
        }
        JsonObject member = member(registration);
        boolean verified = proves(member, request);
        registration.addProperty("verified", verified);
        JsonObject identity = new JsonObject();
        identity.addProperty("verified", verified);
        JsonObject result = new JsonObject();
        result.add("registrationInfo", allowedOptions(member, request.param("requestToken")));
        result.add("verifyIdentity", identity);
        return verified ? success(result) : failure(400, "IdentityVerificationException", result);
    }

    JsonObject verifyEmail(PortalRequest request) {
        JsonObject registration = data.registrations().get(request.param("requestToken"));
        if (registration == null) {
            return failure(400, "InvalidRequestTokenException");
        }
        String email = request.param("emailAddress");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return failure(400, "Invalid e-mail address");
        }
        boolean available = emailAvailable(email);
        if (available) {
            registration.addProperty("emailAddress", email);
        }
        JsonObject info = new JsonObject();
        info.addProperty("emailAddressAvailable", available);
        info.addProperty("requestToken", request.param("requestToken"));
        JsonObject result = new JsonObject();
        result.add("registrationInfo", info);
        return success(result);
    }

    /** Whether the username is free; with a password as well, both are kept for the account. */
    JsonObject verifyUsername(PortalRequest request) {
        JsonObject registration = data.registrations().get(request.param("requestToken"));
        if (registration == null) {
            return failure(400, "InvalidRequestTokenException");
        }
        String username = request.param("username");
        if (username.isEmpty()) {
            return failure(400, "username is required");
        }
        boolean available = data.memberByUsername(username) == null;
        if (available && !PortalData.text(request.params, "password").isEmpty()) {
            registration.addProperty("username", username);
            registration.addProperty("password", PortalData.text(request.params, "password"));
        }
        JsonObject info = new JsonObject();
        info.addProperty("usernameAvailable", available);
        JsonObject result = new JsonObject();
        result.add("registrationInfo", info);
        return success(result);
    }

    JsonObject createAccount(PortalRequest request) {
        String requestToken = request.param("requestToken");
        JsonObject registration = data.registrations().get(requestToken);
        if (registration == null) {
            return failure(400, "InvalidRequestTokenException");
        }
        JsonObject member = member(registration);
        if (!PortalData.flag(registration, "verified") && !proves(member, request)) {
            return failure(400, "IdentityVerificationException");
        }
        if (!request.flagParam("tncAccepted")) {
            return failure(400, "TermsAcceptanceRequired");
        }
        String username = firstOf(request.param("username"), text(registration, "username"));
        String password = firstOf(PortalData.text(request.params, "password"), text(registration, "password"));
        String email = firstOf(request.param("emailAddress"), text(registration, "emailAddress"));
        boolean created = !username.isEmpty() && !password.isEmpty() && !email.isEmpty()
                && data.memberByUsername(username) == null && text(member, "username").isEmpty()
                && (email.equalsIgnoreCase(text(registration, "emailAddress")) || emailAvailable(email));
        JsonObject identity = new JsonObject();
        identity.addProperty("createAccount", created);
        identity.addProperty("rememberMeToken", "");
        if (created) {
            member.addProperty("username", username);
            member.addProperty("password", password);
            member.addProperty("email", email);
            if (request.flagParam("isRememberDevice")) {
                identity.addProperty("rememberMeToken", MemberCommands.rememberDevice(member, request));
            }
            data.registrations().remove(requestToken);
        }
        JsonObject result = new JsonObject();
        result.add("verifyIdentity", identity);
        return success(result);
    }

    private JsonObject member(JsonObject registration) {
        return data.memberByIds(text(registration, "contractId"), text(registration, "memberId"));
    }

    /** Which ways of proving identity this member has. */
    private static JsonObject allowedOptions(JsonObject member, String requestToken) {
        boolean eobAllowed = false;
        for (JsonElement claim : list(member, "claims")) {
            eobAllowed |= "Y".equalsIgnoreCase(text(claim.getAsJsonObject(), "eobIndicator"));
        }
        JsonObject info = new JsonObject();
        info.addProperty("eobAllowed", eobAllowed);
        info.addProperty("mailPinAllowed", !text(member, "mailPin").isEmpty());
        info.addProperty("csrPinAllowed", !text(member, "csrPin").isEmpty());
        info.addProperty("memberId", MemberCommands.memberId(member));
        info.addProperty("fepMemberId", text(member, "fepId"));
        info.addProperty("requestToken", requestToken);
        return info;
    }

    /** A CSR PIN, a mailed PIN, or the number and date of service of one of the member's claims. */
    private static boolean proves(JsonObject member, PortalRequest request) {
        if (!request.param("csrCode").isEmpty()) {
            return request.param("csrCode").equals(text(member, "csrPin"));
        }
        if (!request.param("mailPin").isEmpty()) {
            return request.param("mailPin").equals(text(member, "mailPin"));
        }
        if (!request.param("claimNumber").isEmpty()) {
            for (JsonElement element : list(member, "claims")) {
                JsonObject claim = element.getAsJsonObject();
                if (request.param("claimNumber").equalsIgnoreCase(text(claim, "claimNumber"))
                        && sameDate(text(claim, "incurredDate"), request.param("serviceBeginDate"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean emailAvailable(String email) {
        for (JsonElement member : data.members()) {
            if (text(member.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
                return false;
            }
        }
        return true;
    }

    /** Compares two dates each written yyyy-MM-dd or MM/dd/yyyy. */
    static boolean sameDate(String first, String second) {
        Date one = parseDate(first);
        return one != null && one.equals(parseDate(second));
    }

    private static Date parseDate(String value) {
        for (String pattern : new String[] {"yyyy-MM-dd", "MM/dd/yyyy"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            try {
                return format.parse(value.trim());
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    private static String firstOf(String value, String fallback) {
        return value.isEmpty() ? fallback : value;
    }
}
