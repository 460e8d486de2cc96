/*
 * Holds a fixed registry of named server environments, each with a hostname, a REST port and a web
 * app port, and builds the web links the app opens. Callers look up an entry by its description
 * with getInstance, then ask that entry for URLs. Links that point back at the portal carry a %s,
 * which updateUrlHostnameAndPort fills with the entry's hostname. Single sign-on links are
 * returned exactly as written. Entries are static, shared and mutable, so a setter call changes
 * what every later caller of that entry sees.
 */
package environment;

import app.member.state.AppSession;
import app.logging.FepLog;

import java.util.HashMap;
import java.util.Map;

public class Environment {

    private static final String IP206 = "206.";
    public static final String BASE_URL = "[baseUrl]";
    public static final String DEV = "dev";
    public static final String UAT = "uat";
    public static final String PRODUCTION = "production";
    public static final String PRODUCTION_SERVER = "www.portal.example";
    public static final String UAT_DEFAULT_REST_SERVER = "stage.portal.example:8443";
    public static final String UAT_DEFAULT_SERVER = "LIT / Stage - RS DFW-VPN";
    public static final String DEV_DEFAULT_REST_SERVER = "devtest.portal.example:8444";
    public static final String DEV_DEFAULT_SERVER = "DevTest (W2) - RS DFW-VPN";

    /**
     * Keyed by the description string, which is also the first constructor argument, so a lookup
     * must use the exact display text. The map is filled once when the class loads and nothing
     * removes entries.
     */
    private static final Map<String, Environment> instances = new HashMap<>();
    private String description;
    private String hostname;
    private String port;
    private String webappPort;

    static {
        // Production stores empty strings for both ports, unlike every other entry.
        instances.put(PRODUCTION, new Environment(PRODUCTION, PRODUCTION_SERVER, "", ""));
        // UAT_DEFAULT_SERVER and DEV_DEFAULT_SERVER equal this key and the DevTest key, so
        // renaming either key makes getInstance return null for that default.
        instances.put("LIT / Stage - RS DFW-VPN", new Environment("LIT / Stage - RS DFW-VPN", "stage.portal.example", "8443", "7443"));
        instances.put("UAT (C2) - RS DFW-VPN", new Environment("UAT (C2) - RS DFW-VPN", "uat.portal.example", "8443", "7443"));
        instances.put("DevTest (W2) - RS DFW-VPN", new Environment("DevTest (W2) - RS DFW-VPN", "devtest.portal.example", "8444", "7444"));
        instances.put("Dev (W2) - RS DFW-VPN", new Environment("Dev (W2) - RS DFW-VPN", "dev.portal.example", "8443", "7443"));
    }

    private Environment(String desc, String host, String port, String liferayPort) {
        this.description = desc;
        this.hostname = host;
        this.port = port;
        webappPort = liferayPort;
    }

    /**
     * Returns null for an unregistered name. Among the short names, only PRODUCTION is a key, so
     * getInstance(DEV) and getInstance(UAT) return null.
     */
    public static Environment getInstance(String env) {
        return instances.get(env);
    }

    public String getBhaUrl(String ftk, String ssoUrl) {
        return String.format("https://%s/web/guest/masignin?ftk=%s&ssoURL=%s", hostname, ftk, ssoUrl);
    }

    /**
     * Returns the same fixed link for every environment and ignores hostname and ports.
     */
    public String getCostEstimatorUrl() {

        String url = "https://sso.portal.example/idp/startSSO.ping?PartnerSpId=sp_member&TARGET=https://provider.portal.example/app%2F%2523%2Fone%2Fauth%3Fcategory%3DENCOUNTER";
        FepLog.logDebug("--> getCostEstimatorUrl(): url: " + url);
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getFindADoctorOverseasUrl() {

        String findADoctorUrl = "";
        // Reads the overseas flag through the session's profile response, so a profile must
        // already be loaded and each level of the getter chain must be non-null.
        boolean isOverSeasSubscriber = AppSession.getProfileResponse().getData().getMemberProfile().getOverseasPlan();
        if (isOverSeasSubscriber) {
            findADoctorUrl = "https://sso.portal.example/idp/startSSO.ping?PartnerSpId=GMMI&TARGET=" +
                    "https://provider.portal.example/app/";
        }
        // Non-overseas members get an empty string, not null.
        return findADoctorUrl;
    }

    public String getFindADoctorUrl() {
        String url = "https://sso.portal.example/idp/startSSO.ping?PartnerSpId=sp_member&TARGET=https://provider.portal.example/app/";
        FepLog.logDebug("--> getFindADoctorUrl(): url: " + url);
        return url;
    }

    /**
     * The login, forgot-password, forgot-username and update-email links share one template. The
     * debug log shows the raw %s because formatting happens after the log call.
     */
    public String getForgotPasswordUrl() {
        String url = "https://sso.portal.example/idp/startSLO.ping?InErrorResource=https://%s/c/portal/logout";
        FepLog.logDebug("--> getForgotPasswordUrl(): url: " + url);
        return updateUrlHostnameAndPort(url);
    }

    public String getForgotUsernameUrl() {
        String url = "https://sso.portal.example/idp/startSLO.ping?InErrorResource=https://%s/c/portal/logout";
        FepLog.logDebug("--> getForgotUsernameUrl(): url: " + url);
        return updateUrlHostnameAndPort(url);
    }

    public String getHostname() {
        return hostname;
    }

    public String getLoginUrl() {
        String url = "https://sso.portal.example/idp/startSLO.ping?InErrorResource=https://%s/c/portal/logout";
        FepLog.logDebug("--> getLoginUrl(): url: " + url);
        return updateUrlHostnameAndPort(url);
    }

    public String getPort() {
        return port;
    }

    public String getRegistrationUrl() {
        return updateUrlHostnameAndPort("https://%s/pilot/registration");
    }

    public String getSsoEnvUrl() {
        String url = "https://sso.portal.example";
        FepLog.logDebug("--> getSsoEnvUrl(): url: " + url);
        return url;
    }

    public String getTeladocUrl() {
        String url = "https://sso.portal.example/idp/startSSO.ping?PartnerSpId=teladoc.com";
        FepLog.logDebug("--> getTeladocSsoUrl(): url: " + url);
        return url;
    }

    public String getTermsAndPrivacyUrl() {
        return updateUrlHostnameAndPort("https://%s/pilot/mobile/terms-and-conditions?utm_campaign=mobileapp&utm_source=mobileapp&utm_medium=applink&utm_content=terms_conditions");
    }

    public String getUpdateEmailUrl() {
        String url = "https://sso.portal.example/idp/startSLO.ping?InErrorResource=https://%s/c/portal/logout";
        FepLog.logDebug("--> getUpdateEmailUrl(): url: " + url);
        return updateUrlHostnameAndPort(url);
    }

    public String getWebappPort() {
        return webappPort;
    }

    /**
     * Setters change the object held in the shared map, so later getInstance calls for the same
     * name return the changed values.
     */
    public void setDescription(String desc) {
        description = desc;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setWebappPort(String port) {
        this.webappPort = port;
    }

    /**
     * Substitutes the hostname into the first %s and ignores both port fields. A template with no
     * %s comes back unchanged, and one with two throws MissingFormatArgumentException. Templates
     * must not contain other % sequences such as URL escapes, or String.format will misread them.
     */
    public String updateUrlHostnameAndPort(String sUrl) {
        return String.format(sUrl, hostname);
    }
}
