/*
 * Gson-mapped link with display text, a type, three URL fields and SSO and third-party flags, read
 * and written through plain getters and setters; with no toString override, logging one prints
 * only the default class name and hash.
 */
package app.data.ibt;

import com.google.gson.annotations.SerializedName;

/**
 * IBT link.
 *
 */
public class IbtLink {

    /**
     * Same URL and flag keys as IbtHelpfulLink; linkText and linkType take the place of its id,
     * title and image.
     */
    @SerializedName("linkDevUrl")
    private String linkDevUrl;

    /**
     * Absent flag keys leave these false.
     */
    @SerializedName("linkIsSso")
    private boolean linkIsSso;

    @SerializedName("linkIsThirdParty")
    private boolean linkIsThirdParty;

    @SerializedName("linkStageUrl")
    private String linkStageUrl;

    @SerializedName("linkText")
    private String linkText;

    @SerializedName("linkType")
    private String linkType;

    @SerializedName("linkUrl")
    private String linkUrl;

    // ~ Getters/Setters methods  -----------------------------------------------------------------

    public String getLinkDevUrl() {
        return linkDevUrl;
    }

    public String getLinkStageUrl() {
        return linkStageUrl;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean isLinkIsSso() {
        return linkIsSso;
    }

    public boolean isLinkIsThirdParty() {
        return linkIsThirdParty;
    }

    public void setLinkDevUrl(String linkDevUrl) {
        this.linkDevUrl = linkDevUrl;
    }

    public void setLinkIsSso(boolean linkIsSso) {
        this.linkIsSso = linkIsSso;
    }

    public void setLinkIsThirdParty(boolean linkIsThirdParty) {
        this.linkIsThirdParty = linkIsThirdParty;
    }

    public void setLinkStageUrl(String linkStageUrl) {
        this.linkStageUrl = linkStageUrl;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
