/*
 * Holds one message alert with an icon, title, description, optional toggle and call-to-action
 * links, as Gson reads it from JSON. The class has an implicit no-argument constructor, so the
 * defaults set in the field initializers apply to absent keys. isTitle and isIcon derive display
 * choices from the title and icon text. toString prints every field except title.
 */
package app.messaging.universal;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class MessageAlert {

    /**
     * This field has no default, so a missing ctas key leaves it null. Arrays.toString in toString
     * turns that into the text null instead of throwing.
     */
    @SerializedName("ctas")
    private MessageCta[] ctas;

    @SerializedName("icon")
    private String icon = "";

    @SerializedName("description")
    private String description = "";

    @SerializedName("id")
    private String id = "";

    @SerializedName("title")
    private String title = "";

    @SerializedName("showToggle")
    private boolean showToggle = false;

    @SerializedName("showToggleText")
    private String showToggleText = "";

    /**
     * A missing key leaves this at 0.
     */
    @SerializedName("version")
    private double version = 0;

    public MessageCta[] getCtas() {
        return ctas;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getShowToggleText() {
        return showToggleText;
    }

    public String getTitle() {
        return title;
    }

    public double getVersion() {
        return version;
    }

    public boolean isIcon() {
        // True only when icon has text and title is non-null but empty. For example, icon "x" with
        // title "" gives true, while the same icon with title "Hi" or with a null title gives
        // false.
        return getIcon() != null && !getIcon().isEmpty() && getTitle() != null && getTitle().isEmpty();

    }

    public boolean isShowToggle() {
        return showToggle;
    }

    public boolean isTitle() {
        // True when title is non-null and has at least one character. A title of " " counts as
        // present because isEmpty does not trim.
        return getTitle() != null && !getTitle().isEmpty();

    }

    public void setCtas(MessageCta[] ctas) {
        this.ctas = ctas;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowToggle(boolean showToggle) {
        this.showToggle = showToggle;
    }

    public void setShowToggleText(String showToggleText) {
        this.showToggleText = showToggleText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Values are printed without quotes, so an empty description and one holding "null" look
        // the same.
        return "UniversalMessagesAlerts{" +
                "icon=" + icon +
                ", description=" + description +
                ", id=" + id +
                ", version=" + version +
                ",showToggle=" + showToggle +
                ",showToggleText=" + showToggleText +
                ",ctas="+ Arrays.toString(ctas)+
                '}';
    }

    public void setId(double version) {
        this.version = version;
    }
}
