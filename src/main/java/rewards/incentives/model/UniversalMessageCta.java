/*
 * Describes one call-to-action button: its id, label, styling colors, an analytics parameter, an
 * SSO flag, and a set of alternative URL paths for dev, prod, overseas and domestic use.
 * IncentiveState, ProgramSteps and RewardsBalance hold arrays of these. This class only stores the
 * paths and does no choosing, so picking which path to follow is left to the code that reads them.
 * Gson fills every field by its SerializedName key. The declaration order of fields does not
 * matter, so fill, color, textColor and analyticParam being declared below the methods has no
 * effect.
 */
package rewards.incentives.model;

import com.google.gson.annotations.SerializedName;

/**
 * a class to hold the card and CTA URL data for use in navigation to
 * specific card or separate URL.
 *
 */

public class UniversalMessageCta {
    // unique identifier for each one
    @SerializedName("id")
    private String id;

    // label for the CTA button
    @SerializedName("text")
    private String text;

    // URL path for the CTA
    @SerializedName("path")
    private String path;

    // dev URL path
    @SerializedName("devPath")
    private String devPath;

    // prod URL path
    @SerializedName("prodPath")
    private String prodPath;

    // URL path for oversea prod
    @SerializedName("overseasProdPath")
    private String overseasProdPath;

    // URL path for oversea non-prod
    @SerializedName("overseasNonProdPath")
    private String overseasNonProdPath;

    // URL path for domestic prod
    @SerializedName("domesticProdPath")
    private String domesticProdPath;

    // URL path for domestic non-prod
    @SerializedName("domesticNonProdPath")
    private String domesticNonProdPath;

    // local incentive code
    @SerializedName("localIncentiveCode")
    private String localIncentiveCode;

    /**
     * Gson maps the JSON key isSsoLink to this field, and it is false when the key is absent. The
     * accessors follow the bean style isSsoLink and setSsoLink.
     */
    @SerializedName("isSsoLink")
    private boolean isSsoLink;

    /**
     * Returned as stored, with no default, so this is null if the JSON has no analyticParam key.
     */
    public String getAnalyticParam() {
        return analyticParam;
    }

    /**
     * Filled from the JSON key color, which is separate from textColor. Each is read from its own
     * key and neither falls back to the other.
     */
    public String getColor() {
        return color;
    }

    /**
     * Each path variant is a separate field, returned exactly as stored. If one is missing it
     * returns null, and no other path takes its place.
     */
    public String getDevPath() {
        return devPath;
    }

    public String getDomesticNonProdPath() {
        return domesticNonProdPath;
    }

    public String getDomesticProdPath() {
        return domesticProdPath;
    }

    /**
     * Filled from the JSON key fill, which holds the button's background color, as opposed to its
     * label colors.
     */
    public String getFill() {
        return fill;
    }

    public String getId() {
        return id;
    }

    public String getLocalIncentiveCode() {
        return localIncentiveCode;
    }

    public String getOverseasNonProdPath() {
        return overseasNonProdPath;
    }

    public String getOverseasProdPath() {
        return overseasProdPath;
    }

    public String getPath() {
        return path;
    }

    public String getProdPath() {
        return prodPath;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    /**
     * This reads the field of the same name. Java allows a field and a method to share a name
     * because they live in separate namespaces.
     */
    public boolean isSsoLink() {
        return isSsoLink;
    }

    public void setAnalyticParam(String analyticParam) {
        this.analyticParam = analyticParam;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDevPath(String devPath) {
        this.devPath = devPath;
    }

    public void setDomesticNonProdPath(String domesticNonProdPath) {
        this.domesticNonProdPath = domesticNonProdPath;
    }

    public void setDomesticProdPath(String domesticProdPath) {
        this.domesticProdPath = domesticProdPath;
    }

    public void setFill(String fill) {
        this.fill = fill;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalIncentiveCode(String localIncentiveCode) {
        this.localIncentiveCode = localIncentiveCode;
    }

    public void setOverseasNonProdPath(String overseasNonProdPath) {
        this.overseasNonProdPath = overseasNonProdPath;
    }

    public void setOverseasProdPath(String overseasProdPath) {
        this.overseasProdPath = overseasProdPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProdPath(String prodPath) {
        this.prodPath = prodPath;
    }

    /**
     * The setter name drops the "is" prefix, so code that looks up bean properties sees this as
     * the property ssoLink.
     */
    public void setSsoLink(boolean ssoLink) {
        isSsoLink = ssoLink;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    // button background color
    @SerializedName("fill")
    private String fill;

    // button label color
    @SerializedName("color")
    private String color;

    // button text color
    @SerializedName("textColor")
    private String textColor;

    // analytic param
    @SerializedName("analyticParam")
    private String analyticParam;

    // string generator for debug
    @Override
    public String
    toString () {
        // Prints all fifteen fields under the plural label UniversalMessageCtas. Strings are
        // quoted and isSsoLink is printed unquoted.
        return "UniversalMessageCtas{" +
                "id='" + this.id + '\'' +
                ", text='" + this.text + '\'' +
                ", path='" + this.path + '\'' +
                ", devPath='" + this.devPath + '\'' +
                ", prodPath='" + this.prodPath + '\'' +
                ", fill='" + this.fill + '\'' +
                ", color='" + this.color + '\'' +
                ", textColor='" + this.textColor + '\'' +
                ", analyticParam='" + this.analyticParam + '\'' +
                ", isSsoLink=" + this.isSsoLink +
                ", overseasProdPath='" + this.overseasProdPath + '\'' +
                ", overseasNonProdPath='" + this.overseasNonProdPath + '\'' +
                ", domesticProdPath='" + this.domesticProdPath + '\'' +
                ", domesticNonProdPath='" + this.domesticNonProdPath + '\'' +
                ", localIncentiveCode='" + this.localIncentiveCode + '\'' +
                '}';
    }
}
