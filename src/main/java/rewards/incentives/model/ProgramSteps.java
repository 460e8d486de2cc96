/*
 * Holds the steps section of a program detail: title, subtitle and description text, two separate
 * cta arrays, and an array of Icon entries. ProgramDetail holds it under the key steps. Gson fills
 * every field, and the accessors return the stored arrays themselves.
 */
package rewards.incentives.model;

import com.google.gson.annotations.SerializedName;
import java.util.Arrays;

/**
 * A class which holds the program steps data
 *
 */

public class ProgramSteps {
    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("description")
    private String description;

    /**
     * These ctas come from the JSON key descriptionCtas and are kept separate from the ctas array,
     * so the two lists never merge.
     */
    @SerializedName("descriptionCtas")
    private UniversalMessageCta[] descriptionCtas;

    /**
     * Typed as Icon, not StepIcon, even though the two classes have the same fields.
     */
    @SerializedName("icons")
    private Icon[] icons;

    /**
     * Returns the stored array itself, so changes made through it show in this object. It is null
     * if the key is absent.
     */
    @SerializedName("ctas")
    private UniversalMessageCta[] ctas;

    public UniversalMessageCta[] getCtas() {
        return ctas;
    }

    public String getDescription() {
        return description;
    }

    public UniversalMessageCta[] getDescriptionCtas() {
        return descriptionCtas;
    }

    public Icon[] getIcons() {
        return icons;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setCtas(UniversalMessageCta[] ctas) {
        this.ctas = ctas;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionCtas(UniversalMessageCta[] descriptionCtas) {
        this.descriptionCtas = descriptionCtas;
    }

    public void setIcons(Icon[] icons) {
        this.icons = icons;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Labelled "Steps" instead of the class name. Each array is printed element by element through
     * Arrays.toString.
     */
    @Override
    public String toString() {
        return "Steps{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", description='" + description + '\'' +
                ", descriptionCtas=" + Arrays.toString(descriptionCtas) +
                ", icons=" + Arrays.toString(icons) +
                ", ctas=" + Arrays.toString(ctas) +
                '}';
    }
}
