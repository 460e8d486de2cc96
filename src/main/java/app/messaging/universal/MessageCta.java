/*
 * Describes one call-to-action link on a message alert: its target, visible text and type. Gson
 * reads each from the matching key and leaves it null when the key is missing.
 */
package app.messaging.universal;

import com.google.gson.annotations.SerializedName;

public class MessageCta {

    @SerializedName("link")
    private String link;

    @SerializedName("linkText")
    private String linkText;

    @SerializedName("linkType")
    private String linkType;

    public String getLink() {
        return link;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    @Override
    public String toString() {
        // Quotes each value, so an empty string shows as '' while a null shows as 'null'.
        return "UniversalMessageCtas{" +
                "link='" + link + '\'' +
                ", linkText='" + linkText + '\'' +
                ", linkType='" + linkType + '\'' +
                '}';
    }

}
