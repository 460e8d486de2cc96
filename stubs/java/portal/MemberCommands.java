package portal;

import static portal.PortalData.digits;
import static portal.PortalData.flag;
import static portal.PortalData.list;
import static portal.PortalData.number;
import static portal.PortalData.text;
import static portal.PortalServer.failure;
import static portal.PortalServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map.Entry;

/**
 * Stand-in for the member portal's member services (login and device step-up, profile, ID card,
 * alerts, benefits, claims and EOBs, wellness card, journey status, SSO key, roster, feedback, push
 * registration), answered by {@link PortalServer} from the member's seed data in portal-data.json.
 */
final class MemberCommands {

    static final String AUTH_EXCEPTION = "com.liferay.portal.security.auth.AuthException";
    static final String NO_SUCH_USER = "com.liferay.portal.NoSuchUserException";

    private final PortalData data;

    MemberCommands(PortalData data) {
        this.data = data;
    }

    JsonObject login(PortalRequest request) {
        JsonObject refusal = data.loginRefusal(request.param("username"));
        if (refusal != null) {
            return failure((int) number(refusal, "responseCode"), text(refusal, "message"));
        }
        JsonObject member = data.memberByUsername(request.param("username"));
        if (member == null) {
            return failure(401, NO_SUCH_USER);
        }
        if (!text(member, "password").equals(PortalData.text(request.params, "password"))) {
            return failure(401, AUTH_EXCEPTION);
        }
        member.addProperty("secondFactorAuthToken", PortalData.randomKey());
        if (flag(member, "stepUpRequired") && !remembered(member, request.param("rememberMeToken"))) {
            JsonObject result = new JsonObject();
            result.add("fepAuthResponse", authInfo(member, "", true));
            return success(result);
        }
        JsonObject auth = authInfo(member, data.openSession(member), false);
        JsonObject result = new JsonObject();
        result.add("fepAuthResponse", auth);
        return success(result);
    }

    /** Sends the step-up code again; the second-factor token the app holds stays valid (the app keeps it). */
    JsonObject resend(PortalRequest request) {
        JsonObject member = data.memberByUsername(request.param("username"));
        if (member == null) {
            return failure(401, NO_SUCH_USER);
        }
        if (text(member, "secondFactorAuthToken").isEmpty()
                || !text(member, "secondFactorAuthToken").equals(request.param("secondFactorAuthToken"))) {
            return failure(401, AUTH_EXCEPTION);
        }
        JsonObject result = new JsonObject();
        result.add("fepAuthResponse", authInfo(member, "", true));
        return success(result);
    }

    /**
     * Verifies the device of a login that needs step-up, by the code e-mailed to the member, the
     * PIN customer service gives, or the number and date of service of one of the member's claims.
     * A device the member asks to remember gets a token that spares its later logins the step-up.
     */
    JsonObject verify(PortalRequest request) {
        JsonObject member = data.memberByUsername(request.param("userName"));
        if (member == null || text(member, "secondFactorAuthToken").isEmpty()
                || !text(member, "secondFactorAuthToken").equals(request.param("secondFactorAuthToken"))) {
            return failure(401, AUTH_EXCEPTION);
        }
        if (!provesDevice(member, request)) {
            return failure(400, "IdentityVerificationException");
        }
        member.addProperty("secondFactorAuthToken", "");
        JsonObject auth = authInfo(member, data.openSession(member), false);
        if (request.flagParam("isRememberDevice")) {
            auth.addProperty("rememberMeToken", rememberDevice(member, request));
        }
        JsonObject result = new JsonObject();
        result.add("fepAuthResponse", auth);
        return success(result);
    }

    private static boolean provesDevice(JsonObject member, PortalRequest request) {
        if (!request.param("otpCode").isEmpty()) {
            return request.param("otpCode").equals(text(member, "stepUpCode"));
        }
        if (!request.param("csrCode").isEmpty()) {
            return request.param("csrCode").equals(text(member, "stepUpPin"));
        }
        for (JsonElement element : list(member, "claims")) {
            JsonObject claim = element.getAsJsonObject();
            if (!request.param("eobClaimNumber").isEmpty()
                    && request.param("eobClaimNumber").equalsIgnoreCase(text(claim, "claimNumber"))
                    && RegistrationCommands.sameDate(text(claim, "incurredDate"), request.param("serviceBeginDate"))) {
                return true;
            }
        }
        return false;
    }

    /** Remembers the request's device for the member and returns the token that later logins carry. */
    static String rememberDevice(JsonObject member, PortalRequest request) {
        String rememberMeToken = PortalData.randomKey();
        JsonObject device = new JsonObject();
        device.addProperty("deviceAppId", request.param("deviceAppId"));
        device.addProperty("rememberMeToken", rememberMeToken);
        list(member, "rememberedDevices").add(device);
        return rememberMeToken;
    }

    private static boolean remembered(JsonObject member, String rememberMeToken) {
        for (JsonElement device : list(member, "rememberedDevices")) {
            if (!rememberMeToken.isEmpty() && rememberMeToken.equals(text(device.getAsJsonObject(), "rememberMeToken"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject authInfo(JsonObject member, String token, boolean stepUpRequired) {
        JsonObject auth = new JsonObject();
        auth.addProperty("mToken", token);
        auth.addProperty("isStepUpRequired", stepUpRequired);
        auth.addProperty("ccFlag", false);
        auth.addProperty("secondFactorAuthToken", text(member, "secondFactorAuthToken"));
        auth.addProperty("emailAddress", text(member, "email"));
        auth.addProperty("rememberMeToken", "");
        return auth;
    }

    JsonObject profile(PortalRequest request, JsonObject member) {
        JsonObject profile = member.getAsJsonObject("profile").deepCopy();
        if (member.has("effectiveInDays")) {
            Date date = Date.from(coverageStart(member).atStartOfDay(ZoneId.systemDefault()).toInstant());
            profile.addProperty("futureEffectiveDate",
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).format(date));
        }
        JsonObject result = new JsonObject();
        result.add("memberProfile", profile);
        return success(result);
    }

    /** A pre-effective member's coverage starts a set number of days from today. */
    private static LocalDate coverageStart(JsonObject member) {
        return LocalDate.now().plusDays(member.get("effectiveInDays").getAsLong());
    }

    JsonObject idCard(PortalRequest request, JsonObject member) {
        if (!member.has("idCard")) {
            return failure(404, "No ID card for this member");
        }
        JsonObject details = member.getAsJsonObject("idCard").deepCopy();
        if (member.has("effectiveInDays")) {
            details.addProperty("effectiveDate", coverageStart(member).toString());
        }
        JsonObject card = new JsonObject();
        card.add("idCardInfoDetails", details);
        JsonObject result = new JsonObject();
        result.add("memberCard", card);
        return success(result);
    }

    JsonObject alerts(PortalRequest request, JsonObject member) {
        boolean unreadOnly = "unread".equalsIgnoreCase(request.param("type"));
        JsonArray alerts = new JsonArray();
        for (JsonElement alert : list(member, "alerts")) {
            if (!unreadOnly || "UNREAD".equals(text(alert.getAsJsonObject(), "status"))) {
                alerts.add(alert.deepCopy());
            }
        }
        JsonObject key = new JsonObject();
        key.addProperty("contractId", contractId(member));
        key.addProperty("memberId", memberId(member));
        JsonObject notification = new JsonObject();
        notification.add("alert", alerts);
        notification.add("memberKey", key);
        notification.addProperty("totalAlertCount", alerts.size());
        JsonObject result = new JsonObject();
        result.add("memberNotification", notification);
        return success(result);
    }

    /** Marks read the alerts whose ids the app sends run together, with no separator. */
    JsonObject readAlerts(PortalRequest request, JsonObject member) {
        String ids = request.param("notificationId");
        List<JsonObject> matches = new ArrayList<>();
        int position = 0;
        while (position < ids.length()) {
            JsonObject match = null;
            for (JsonElement element : list(member, "alerts")) {
                String id = text(element.getAsJsonObject(), "id");
                if (!id.isEmpty() && ids.startsWith(id, position) && (match == null || id.length() > text(match, "id").length())) {
                    match = element.getAsJsonObject();
                }
            }
            if (match == null) {
                return failure(404, "No alert with id at " + ids.substring(position));
            }
            matches.add(match);
            position += text(match, "id").length();
        }
        if (matches.isEmpty()) {
            return failure(400, "notificationId is required");
        }
        List<String> read = new ArrayList<>();
        for (JsonObject match : matches) {
            match.addProperty("status", "READ");
            read.add(text(match, "id"));
        }
        JsonObject notification = new JsonObject();
        notification.addProperty("notificationId", String.join(",", read));
        notification.addProperty("status", "READ");
        JsonObject result = new JsonObject();
        result.add("notification", notification);
        return success(result);
    }

    JsonObject benefits(PortalRequest request, JsonObject member) {
        if (!member.has("benefits")) {
            return failure(404, "No benefits for this member");
        }
        JsonObject benefits = member.getAsJsonObject("benefits").deepCopy();
        for (JsonElement group : list(benefits, "memberBenefitsRecords")) {
            for (JsonElement record : list(group.getAsJsonObject(), "memberBenefitsRecord")) {
                for (String details : new String[] {"catastrophicDetails", "individualCatastrophicDetails"}) {
                    fillRemaining(record.getAsJsonObject().getAsJsonObject(details), "Max");
                }
                fillRemaining(record.getAsJsonObject().getAsJsonObject("deductibleDetails"), "Total");
            }
        }
        JsonObject result = new JsonObject();
        result.add("memberBenefits", benefits);
        return success(result);
    }

    /** Sets each "...Remaining..." amount to the limit less the "...Used..." amount. */
    private static void fillRemaining(JsonObject details, String limitWord) {
        if (details == null) {
            return;
        }
        for (Entry<String, JsonElement> entry : new ArrayList<>(details.entrySet())) {
            String key = entry.getKey();
            if (key.contains(limitWord)) {
                double used = number(details, key.replace(limitWord, "Used"));
                details.addProperty(key.replace(limitWord, "Used"), used);
                details.addProperty(key.replace(limitWord, "Remaining"), Math.max(0, entry.getValue().getAsDouble() - used));
            }
        }
    }

    JsonObject registerPush(PortalRequest request, JsonObject member) {
        String token = request.param("fcmToken");
        if (token.isEmpty()) {
            return failure(400, "fcmToken is required");
        }
        JsonArray tokens = list(member, "pushTokens");
        for (JsonElement element : tokens) {
            if (token.equals(text(element.getAsJsonObject(), "fcmToken"))) {
                tokens.remove(element);
                break;
            }
        }
        JsonObject device = new JsonObject();
        device.addProperty("fcmToken", token);
        device.addProperty("platform", request.param("platform"));
        device.addProperty("version", request.param("version"));
        tokens.add(device);
        return success(new JsonObject());
    }

    JsonObject claims(PortalRequest request, JsonObject member) {
        List<String> codes = request.listParam("medicalClaimDispositionCode");
        List<JsonObject> claims = new ArrayList<>();
        boolean restrictedLeftOut = false;
        for (JsonElement element : list(member, "claims")) {
            JsonObject claim = element.getAsJsonObject();
            if (flag(claim, "restrictedAccess")) {
                restrictedLeftOut = true;
            } else if (codes.isEmpty() || codes.contains(text(claim, "dispositionCode"))) {
                claims.add(claim);
            }
        }
        String column = "PROCESSED_DATE".equals(request.param("sortColumn")) ? "processedDate" : "incurredDate";
        Comparator<JsonObject> order = Comparator.comparing(claim -> text(claim, column));
        claims.sort("ASC".equalsIgnoreCase(request.param("sortOrder")) ? order : order.reversed());
        int max = request.intParam("max", claims.size());
        if (max < claims.size()) {
            claims = claims.subList(0, max);
        }
        int offset = Math.max(0, request.intParam("offset", 0));
        int limit = Math.max(0, request.intParam("limit", claims.size()));
        JsonArray page = new JsonArray();
        for (int index = offset; index < claims.size() && index < offset + limit; index++) {
            JsonObject claim = claims.get(index).deepCopy();
            claim.remove("restrictedAccess");
            claim.addProperty("contractId", digits(contractId(member)));
            page.add(claim);
        }
        JsonObject roster = new JsonObject();
        roster.addProperty("totalRecords", claims.size());
        roster.addProperty("responseExcludesRestrictedAccessClaims", restrictedLeftOut);
        roster.add("claimsRosterInfo", page);
        JsonObject result = new JsonObject();
        result.add("claimsRoster", roster);
        return success(result);
    }

    /** The claim's explanation of benefits as a one-page PDF, base64 with its byte count. */
    JsonObject eob(PortalRequest request, JsonObject member) {
        JsonObject claim = null;
        for (JsonElement element : list(member, "claims")) {
            if (text(element.getAsJsonObject(), "fepClaimTranId").equals(request.param("claimTransactionId"))) {
                claim = element.getAsJsonObject();
            }
        }
        if (claim == null) {
            return failure(404, "No claim " + request.param("claimTransactionId"));
        }
        if (!"Y".equalsIgnoreCase(text(claim, "eobIndicator"))) {
            return failure(404, "No EOB for claim " + text(claim, "claimNumber"));
        }
        byte[] pdf = EobPdf.write(eobLines(claim, member));
        JsonObject details = new JsonObject();
        details.addProperty("pdfData", Base64.getEncoder().encodeToString(pdf));
        details.addProperty("pdfLength", pdf.length);
        JsonObject claimInfo = new JsonObject();
        claimInfo.add("eobDetails", details);
        JsonObject result = new JsonObject();
        result.add("claimInfo", claimInfo);
        return success(result);
    }

    private static List<String> eobLines(JsonObject claim, JsonObject member) {
        List<String> lines = new ArrayList<>();
        lines.add("Explanation of Benefits - THIS IS NOT A BILL");
        lines.add("");
        lines.add("Member: " + text(claim, "memberFirstName") + " " + text(claim, "memberLastName"));
        lines.add("Member ID: " + contractId(member));
        lines.add("Claim number: " + text(claim, "claimNumber"));
        lines.add("Provider: " + text(claim, "performingProvider"));
        if (!text(claim, "drugName").isEmpty()) {
            lines.add("Drug: " + text(claim, "drugName") + " " + text(claim, "drugStrength"));
        }
        lines.add("Date of service: " + text(claim, "incurredDate"));
        lines.add("Processed: " + text(claim, "processedDate"));
        lines.add("Status: " + text(claim, "dispositionCodeDescription"));
        lines.add("");
        lines.add(String.format(Locale.US, "Amount billed: $%,.2f", number(claim, "totalCharges")));
        lines.add(String.format(Locale.US, "Covered charges: $%,.2f", number(claim, "totalCoveredCharges")));
        lines.add(String.format(Locale.US, "Plan paid: $%,.2f", number(claim, "paidAmount")));
        lines.add(String.format(Locale.US, "You may owe: $%,.2f", number(claim, "subscriberLiabilityAmount")));
        lines.add("Paid to: " + text(claim, "payeeDescription"));
        return lines;
    }

    JsonObject wellnessCard(PortalRequest request, JsonObject member) {
        if (!member.has("incentiveBalance")) {
            return failure(404, "No wellness card for this member");
        }
        JsonObject balance = member.getAsJsonObject("incentiveBalance").deepCopy();
        balance.addProperty("memberID", digits(memberId(member)));
        balance.addProperty("contractID", contractId(member));
        JsonObject result = new JsonObject();
        result.add("incentiveBalance", balance);
        return success(result);
    }

    /** The member's incentive programs with the events reached, and the total they earned. */
    JsonObject journey(PortalRequest request, JsonObject member) {
        JsonArray programs = list(member, "incentivePrograms");
        if (programs.size() == 0) {
            return failure(404, "No incentive programs for this member");
        }
        double earned = 0;
        for (JsonElement program : programs) {
            for (JsonElement event : list(program.getAsJsonObject(), "events")) {
                earned += number(event.getAsJsonObject(), "incentiveAmount");
            }
        }
        JsonObject result = new JsonObject();
        result.add("programs", programs.deepCopy());
        result.addProperty("incentiveBalance", earned);
        return success(result);
    }

    /** A one-time key the web portal exchanges for the member's session (single sign-on). */
    JsonObject tokenKey(PortalRequest request, JsonObject member) {
        String key = PortalData.randomKey();
        JsonObject grant = new JsonObject();
        grant.addProperty("username", text(member, "username"));
        grant.addProperty("randomKey", request.param("randomKey"));
        grant.addProperty("issued", System.currentTimeMillis());
        data.ssoKeys().put(key, grant);
        JsonObject info = new JsonObject();
        info.addProperty("fepTokenKey", key);
        JsonObject result = new JsonObject();
        result.add("ssoInfo", info);
        return success(result);
    }

    JsonObject roster(PortalRequest request, JsonObject member) {
        JsonArray roster = new JsonArray();
        for (JsonElement element : list(member, "roster")) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            entry.addProperty("contractId", digits(contractId(member)));
            roster.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("memberRosterInfo", roster);
        return success(result);
    }

    /** Changes the SSN and/or date of birth (MM/dd/yyyy) of one member on the contract. */
    JsonObject updateRoster(PortalRequest request, JsonObject member) {
        JsonObject entry = null;
        for (JsonElement element : list(member, "roster")) {
            if (digits(text(element.getAsJsonObject(), "memberId")) == digits(request.param("selectedMemberId"))) {
                entry = element.getAsJsonObject();
            }
        }
        if (entry == null || request.param("selectedMemberId").isEmpty()) {
            return failure(404, "No member " + request.param("selectedMemberId") + " on this contract");
        }
        if (!flag(entry, "hasAccessToMemberInfo")) {
            return failure(403, "No access to this member's information");
        }
        String ssn = request.param("ssn").replace("-", "");
        String dateOfBirth = request.param("dateOfBirth");
        if (ssn.isEmpty() && dateOfBirth.isEmpty()) {
            return failure(400, "Nothing to update");
        }
        if (!ssn.isEmpty() && !ssn.matches("[0-9]{9}")) {
            return failure(400, "Invalid SSN");
        }
        if (!dateOfBirth.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            format.setLenient(false);
            try {
                if (format.parse(dateOfBirth).after(new Date())) {
                    return failure(400, "Invalid date of birth");
                }
            } catch (ParseException e) {
                return failure(400, "Invalid date of birth");
            }
            entry.addProperty("dateOfBirth", dateOfBirth);
        }
        if (!ssn.isEmpty()) {
            entry.addProperty("ssn", ssn.substring(0, 3) + "-" + ssn.substring(3, 5) + "-" + ssn.substring(5));
            entry.addProperty("isBlankSSnItin", false);
        }
        JsonObject updated = entry.deepCopy();
        updated.addProperty("contractId", digits(contractId(member)));
        JsonArray entries = new JsonArray();
        entries.add(updated);
        JsonObject result = new JsonObject();
        result.add("memberRosterInfo", entries);
        return success(result);
    }

    JsonObject feedback(PortalRequest request, JsonObject member) {
        if (request.param("feedbackText").isEmpty()) {
            return failure(400, "feedbackText is required");
        }
        JsonObject feedback = request.params.deepCopy();
        long id = data.nextId();
        feedback.addProperty("feedbackId", id);
        feedback.addProperty("username", text(member, "username"));
        feedback.addProperty("received", System.currentTimeMillis());
        data.feedback().add(feedback);
        JsonObject result = new JsonObject();
        result.addProperty("feedbackId", id);
        return success(result);
    }

    /** Keeps what a member searched for in the benefits guide. */
    JsonObject searchTerms(PortalRequest request) {
        if (request.param("searchText").isEmpty()) {
            return failure(400, "searchText is required");
        }
        JsonObject terms = request.params.deepCopy();
        terms.addProperty("received", System.currentTimeMillis());
        data.searchTerms().add(terms);
        return success(new JsonObject());
    }

    static String contractId(JsonObject member) {
        return text(member.getAsJsonObject("profile"), "contractId");
    }

    static String memberId(JsonObject member) {
        return text(member.getAsJsonObject("profile"), "memberId");
    }
}
