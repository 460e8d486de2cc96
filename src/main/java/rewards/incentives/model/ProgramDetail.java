/*
 * Holds the content for a program's detail view: title, subtitle, a progress bar flag with its
 * percentage and color, and one nested ProgramSteps block. IncentiveState holds it under the key
 * programDetail. Gson fills it, and the accessors only read and write the fields, with no checks.
 */
package rewards.incentives.model;

import com.google.gson.annotations.SerializedName;

/**
 * a class which holds the program details object data
 *
 */

public class ProgramDetail {
    // title text
    @SerializedName("title")
    private String title;

    // subtitle text
    @SerializedName("subtitle")
    private String subtitle;

    // flag to show the progress bar
    @SerializedName("showProgressBar")
    private boolean showProgressBar;

    // progress percentage
    @SerializedName("progressPercentage")
    private String progressPercentage;

    // progress color
    @SerializedName("progressColor")
    private String progressColor;

    // steps data
    @SerializedName("steps")
    private ProgramSteps steps;

    public String getProgressColor() {
        return progressColor;
    }

    /**
     * Kept as text, not a number. Nothing here parses or bounds it, so a caller that needs a
     * numeric percentage must convert it.
     */
    public String getProgressPercentage() {
        return progressPercentage;
    }

    /**
     * Returns a single ProgramSteps object, not an array. It is null when the JSON has no steps
     * key.
     */
    public ProgramSteps getSteps() {
        return steps;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This is false when the JSON omits showProgressBar, because that is the boolean default.
     */
    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    public void setProgressColor(String progressColor) {
        this.progressColor = progressColor;
    }

    public void setProgressPercentage(String progressPercentage) {
        this.progressPercentage = progressPercentage;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
    }

    public void setSteps(ProgramSteps steps) {
        this.steps = steps;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The nested steps print through ProgramSteps.toString, whose output starts with "Steps{".
     */
    @Override
    public String toString() {
        return "ProgramDetail{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", showProgressBar=" + showProgressBar +
                ", progressColor='" + progressColor + '\'' +
                ", steps=" + steps +
                '}';
    }
}
