/*
 * Holds the rewards balance block: a title and its cta buttons. IncentivesContentData holds it
 * under the key rewardsBalance.
 */
package rewards.incentives.model;

import com.google.gson.annotations.SerializedName;
import java.util.Arrays;

public class RewardsBalance {
    @SerializedName("title")
    private String title;

    /**
     * This is null when the JSON has no ctas key, and toString then prints null.
     */
    @SerializedName("ctas")
    private UniversalMessageCta[] ctas;

    public UniversalMessageCta[] getCtas() {
        return ctas;
    }

    public String getTitle() {
        return title;
    }

    public void setCtas(UniversalMessageCta[] ctas) {
        this.ctas = ctas;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "RewardsBalance{" +
                "title='" + title + '\'' +
                ", ctas=" + Arrays.toString(ctas) +
                '}';
    }
}
