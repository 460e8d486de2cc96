package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the member-portal server the app talks to (Liferay JSON web services): one endpoint,
 * POST /api/jsonws/invoke, whose JSON body has a single key naming the command and holding its
 * parameters. Answers come in the envelope every app response class parses
 * ({"responseCode","status","message","data"}), with errors inside an HTTP 200 as the app expects.
 * Data is read from stubs/data/portal-data.json (or the file the system property portal.data names)
 * and changed in memory by the commands that change it. The OAuth header is read for its token,
 * not verified.
 *
 * Start with {@code java portal.PortalServer [port]} (default 8080), or in-process with
 * {@link #start(int)} and {@link #stop()}.
 */
public final class PortalServer {

    public static final int DEFAULT_PORT = 8080;

    static final String MEMBER_DETAILS = "/myblue-mobile-webservice-portlet.memberdetails/";
    static final String SECURE_MESSAGE = "/myblue-mobile-webservice-portlet.securemessage/";
    static final String RX_COST = "/myblue-mobile-webservice-portlet.memberrxcostcalculator/";
    static final String PORTAL_CONTENT = "/portal-mobile-webservice-portlet.portalprotectedcontent/";

    /** The message that makes the app say the session timed out and log in again. */
    static final String TOKEN_EXCEPTION = "org.fepblue.mobile.exceptions.FEPOCOAuthTokenException";

    interface Command {
        JsonObject answer(PortalRequest request);
    }

    interface MemberCommand {
        JsonObject answer(PortalRequest request, JsonObject member);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final PortalData data;
    private final Map<String, Command> commands = new HashMap<>();
    private final Set<String> unavailable = ConcurrentHashMap.newKeySet();

    private PortalServer(HttpServer server, PortalData data) {
        this.server = server;
        this.data = data;
        this.executor = Executors.newFixedThreadPool(12);
        register();
        server.createContext("/api/jsonws/invoke", this::handle);
        server.setExecutor(executor);
    }

    /** Loads the seed data and starts answering on localhost at the port (0 picks a free one). */
    public static PortalServer start(int port) throws IOException {
        PortalServer portal = new PortalServer(HttpServer.create(new InetSocketAddress("localhost", port), 0), PortalData.load());
        portal.server.start();
        return portal;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Answers the named commands (the last part of the path, e.g. "get-member-benefits-data") with
     * 503 Service Unavailable until they are named again with {@code down} false.
     */
    public void setUnavailable(boolean down, String... commandNames) {
        for (String name : commandNames) {
            if (down) {
                unavailable.add(name);
            } else {
                unavailable.remove(name);
            }
        }
    }

    /** Ends every open session, as when they time out: later calls with their tokens are refused. */
    public void expireSessions() {
        synchronized (data) {
            data.expireSessions();
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        PortalServer portal = start(port);
        System.out.println("Stand-in member portal on http://localhost:" + portal.getPort() + "/api/jsonws/invoke");
    }

    private void register() {
        MemberCommands members = new MemberCommands(data);
        commands.put(MEMBER_DETAILS + "login", members::login);
        commands.put(MEMBER_DETAILS + "resend", members::resend);
        commands.put(MEMBER_DETAILS + "verify", members::verify);
        member(MEMBER_DETAILS + "get-member-profile-data", members::profile);
        member(MEMBER_DETAILS + "get-member-id-card-data", members::idCard);
        member(MEMBER_DETAILS + "get-member-alerts-data", members::alerts);
        member(MEMBER_DETAILS + "update-read-notification", members::readAlerts);
        member(MEMBER_DETAILS + "get-member-benefits-data", members::benefits);
        member(MEMBER_DETAILS + "register-device-for-push-notification", members::registerPush);
        member(MEMBER_DETAILS + "get-member-medical-claims-roster-data", members::claims);
        member(MEMBER_DETAILS + "get-member-eob-pdf-data", members::eob);
        member(MEMBER_DETAILS + "get-member-wellness-card-data", members::wellnessCard);
        member(MEMBER_DETAILS + "get-token-key", members::tokenKey);
        member("/myblue-mobile-webservice-portlet.memberincentivedetails/get-journey-status", members::journey);
        member("/myblue-mobile-webservice-portlet.memberroster/get-members-roster", members::roster);
        member("/myblue-mobile-webservice-portlet.memberroster/update-members-roster", members::updateRoster);
        member("/myblue-mobile-webservice-portlet.memberfeedback/get-member-feedback", members::feedback);
        commands.put("/myblue-mobile-webservice-portlet.ibtsearchterms/get-ibt-search-terms", members::searchTerms);

        MessageCommands messages = new MessageCommands(data);
        member(SECURE_MESSAGE + "get-inquiry-list", messages::listInquiries);
        member(SECURE_MESSAGE + "get-inquiry-create", messages::create);
        member(SECURE_MESSAGE + "get-inquiry-message", messages::reply);
        member(SECURE_MESSAGE + "get-inquiry-read", messages::read);
        member(SECURE_MESSAGE + "get-inquiry-delete", messages::delete);

        RegistrationCommands registration = new RegistrationCommands(data);
        commands.put(MEMBER_DETAILS + "register-verify-member", registration::verifyMember);
        commands.put(MEMBER_DETAILS + "register-step-up", registration::stepUp);
        commands.put(MEMBER_DETAILS + "register-verify-email-address", registration::verifyEmail);
        commands.put(MEMBER_DETAILS + "register-verify-create-username-password", registration::verifyUsername);
        commands.put(MEMBER_DETAILS + "register-create-account", registration::createAccount);

        ContentCommands content = new ContentCommands(data);
        commands.put(PORTAL_CONTENT + "get-content-by-id", content::contentById);
        commands.put(PORTAL_CONTENT + "get-all-content-by-type", content::contentByType);
        commands.put("/myblue-mobile-webservice-portlet.myblueprotectedcontent/get-content-by-id", content::protectedContentById);
        member(RX_COST + "get-drugs-by-name", content::drugsByName);
        member(RX_COST + "find-pharmacy", content::findPharmacy);
    }

    /** A command answered for a known member only; without one the app is told its session ended. */
    private void member(String path, MemberCommand command) {
        commands.put(path, request -> {
            JsonObject member = request.member();
            return member == null ? failure(401, TOKEN_EXCEPTION) : command.answer(request, member);
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            JsonObject answer;
            try (InputStream in = exchange.getRequestBody()) {
                answer = dispatch(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        exchange.getRequestHeaders().getFirst("Authorization"));
            }
            byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    JsonObject dispatch(String body, String authorization) {
        JsonObject call;
        try {
            JsonElement parsed = JsonParser.parseString(body);
            if (!parsed.isJsonObject() || parsed.getAsJsonObject().size() != 1) {
                return failure(400, "The body must hold exactly one command");
            }
            call = parsed.getAsJsonObject();
        } catch (JsonParseException e) {
            return failure(400, "Malformed JSON: " + e.getMessage());
        }
        Entry<String, JsonElement> entry = call.entrySet().iterator().next();
        if (unavailable.contains(entry.getKey().substring(entry.getKey().lastIndexOf('/') + 1))) {
            return failure(503, "Service Unavailable");
        }
        Command command = commands.get(entry.getKey());
        if (command == null) {
            return failure(404, "No JSON web service action with path " + entry.getKey());
        }
        JsonObject params = entry.getValue().isJsonObject() ? entry.getValue().getAsJsonObject() : new JsonObject();
        // One command at a time: the data is plain JSON trees changed in place.
        synchronized (data) {
            return command.answer(new PortalRequest(entry.getKey(), params, authorization, data));
        }
    }

    static JsonObject success(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", 200);
        answer.addProperty("status", "success");
        answer.addProperty("message", "");
        answer.add("data", data);
        return answer;
    }

    static JsonObject failure(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", code);
        answer.addProperty("status", "fail");
        answer.addProperty("message", message);
        return answer;
    }

    /** A failure that still carries data, for the answers whose callers read it on failure. */
    static JsonObject failure(int code, String message, JsonElement data) {
        JsonObject answer = failure(code, message);
        answer.add("data", data);
        return answer;
    }
}
