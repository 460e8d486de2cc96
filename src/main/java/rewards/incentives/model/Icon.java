/*
 * Holds one icon entry that Gson maps from the JSON keys id, color, outline, subtext and icon.
 * Each is kept as a raw string with no parsing or checks, and ProgramSteps holds an array of
 * these.
 */
package rewards.incentives.model;

import com.google.gson.annotations.SerializedName;

public class Icon {
    @SerializedName("id")
    private String id;

    @SerializedName("color")
    private String color;

    @SerializedName("outline")
    private String outline;

    @SerializedName("subtext")
    private String subtext;

    /**
     * This field is filled from the JSON key icon, which is separate from id. Nothing here checks
     * the format of its value.
     */
    @SerializedName("icon")
    private String icon;

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getOutline() {
        return outline;
    }

    public String getSubtext() {
        return subtext;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    /**
     * Each value is wrapped in quotes, so a null field shows up as 'null' in the output and is not
     * left out.
     */
    @Override
    public String toString() {
        return "Icon{" +
                "id='" + id + '\'' +
                ", color='" + color + '\'' +
                ", outline='" + outline + '\'' +
                ", subtext='" + subtext + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
