/*
 * Holds one member alert as Gson reads it from JSON, with each field bound to the key named in its
 * SerializedName annotation. Gson builds it through the no-argument constructor, so the field
 * initializers run first. String fields start as empty strings and stay that way when their key is
 * absent, while the two Boolean flags and apiVersion start as null. The full constructor and the
 * setters let code build or change an alert directly, and toString renders every field for
 * logging.
 */
package app.alerts.member;

import com.google.gson.annotations.SerializedName;

public class MemberAlert {

    /**
     * The class never reads this constant itself. A status check means comparing getStatus() with
     * it through equals, which is case-sensitive, so "unread" would not match.
     */
    public static final String STATUS_UNREAD = "UNREAD";

    @SerializedName("alertType")
    private String alertType = "";

    @SerializedName("urlLinkText")
    private String urlLinkText = "";

    @SerializedName("id")
    private String id = "";

    @SerializedName("message")
    private String message = "";

    @SerializedName("category")
    private String category = "";

    @SerializedName("headline")
    private String headline = "";

    @SerializedName("url")
    private String url = "";

    @SerializedName("verificationTitle")
    private String verificationTitle = "";

    @SerializedName("status")
    private String status = "";

    @SerializedName("timestamp")
    private String timestamp = "";

    /**
     * Boxed rather than primitive so null can mean the key was absent or null in the JSON, as
     * distinct from an explicit false.
     */
    @SerializedName("isSsoLink")
    private Boolean isSsoLink = null;

    /**
     * Same three-state meaning as isSsoLink: null, true or false.
     */
    @SerializedName("isThirdParty")
    private Boolean isThirdParty = null;

    /**
     * Unlike the other strings this defaults to null, so an absent key leaves it null rather than
     * empty.
     */
    @SerializedName("apiVersion")
    private String apiVersion = null;

    /**
     * Gson calls this when deserializing, which is what lets the empty-string defaults above take
     * effect. If only the full constructor remained, Gson would allocate instances without running
     * any initializer, and absent keys would become null.
     */
    public MemberAlert() {
    }

    public String getAlertType() {
        return alertType;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getCategory() {
        return category;
    }

    public String getHeadline() {
        return headline;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null, not false, when the flag was never supplied, so unboxing it into a boolean
     * without a check throws NullPointerException.
     */
    public Boolean getSsoLink() {
        return isSsoLink;
    }

    public String getStatus() {
        return status;
    }

    public Boolean getThirdParty() {
        return isThirdParty;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlLinkText() {
        return urlLinkText;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSsoLink(Boolean ssoLink) {
        isSsoLink = ssoLink;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThirdParty(Boolean thirdParty) {
        isThirdParty = thirdParty;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlLinkText(String urlLinkText) {
        this.urlLinkText = urlLinkText;
    }

    public void setVerificationTitle(String verificationTitle) {
        this.verificationTitle = verificationTitle;
    }

    @Override
    public String toString() {
        // Output starts with Alert{ rather than the class name. A null string field prints as
        // 'null' inside quotes, while the two Boolean flags print bare.
        return "Alert{" +
                "alertType='" + alertType + '\'' +
                ", urlLinkText='" + urlLinkText + '\'' +
                ", id='" + id + '\'' +
                ", message='" + message + '\'' +
                ", category='" + category + '\'' +
                ", headline='" + headline + '\'' +
                ", url='" + url + '\'' +
                ", verificationTitle='" + verificationTitle + '\'' +
                ", status='" + status + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", isSsoLink=" + isSsoLink +
                ", isThirdParty=" + isThirdParty +
                ", apiVersion='" + apiVersion + '\'' +
                '}';
    }

    /**
     * Assigns every field directly with no null checks, so a null argument replaces the
     * empty-string default. Argument order follows field order, with the two Boolean flags just
     * before apiVersion at the end.
     */
    public MemberAlert(String alertType, String urlLinkText, String id, String message, String category, String headline, String url, String verificationTitle, String status, String timestamp, Boolean isSsoLink, Boolean isThirdParty, String apiVersion) {
        this.alertType = alertType;
        this.urlLinkText = urlLinkText;
        this.id = id;
        this.message = message;
        this.category = category;
        this.headline = headline;
        this.url = url;
        this.verificationTitle = verificationTitle;
        this.status = status;
        this.timestamp = timestamp;
        this.isSsoLink = isSsoLink;
        this.isThirdParty = isThirdParty;
        this.apiVersion = apiVersion;
    }
}
