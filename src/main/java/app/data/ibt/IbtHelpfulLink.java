/*
 * Gson-mapped helpful-link entry with an ID, title, image, three URL fields and two flags, exposed
 * through plain getters and setters and rendered by toString for logging.
 */
package app.data.ibt;

import com.google.gson.annotations.SerializedName;

/**
 * IBT helpful link.
 * 
 */
public class IbtHelpfulLink {

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    /**
     * linkUrl, linkStageUrl and linkDevUrl are held side by side; nothing in this class picks one
     * of them.
     */
    @SerializedName("linkDevUrl")
    private String linkDevUrl;

    /**
     * Both flags stay false when the JSON leaves their keys out, since Gson only sets fields whose
     * keys are present.
     */
    @SerializedName("linkIsSso")
    private boolean linkIsSso;

    @SerializedName("linkIsThirdParty")
    private boolean linkIsThirdParty;

    @SerializedName("linkStageUrl")
    private String linkStageUrl;

    @SerializedName("linkUrl")
    private String linkUrl;

    @SerializedName("title")
    private String title;

    // ~ Getters/Setters methods  -----------------------------------------------------------------

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLinkDevUrl() {
        return linkDevUrl;
    }

    public String getLinkStageUrl() {
        return linkStageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Getter names keep the field names after the is prefix, giving isLinkIsSso and
     * isLinkIsThirdParty.
     */
    public boolean isLinkIsSso() {
        return linkIsSso;
    }

    public boolean isLinkIsThirdParty() {
        return linkIsThirdParty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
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

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // ~ Public methods  --------------------------------------------------------------------------

    @Override
    public String toString() {
        // Lists title and image right after id and prints the two flags last and unquoted, unlike
        // the declaration order; null strings print as 'null'.
        return "IbtHelpfulLink{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", linkStageUrl='" + linkStageUrl + '\'' +
                ", linkDevUrl='" + linkDevUrl + '\'' +
                ", linkIsThirdParty=" + linkIsThirdParty +
                ", linkIsSso=" + linkIsSso +
                '}';
    }
}
