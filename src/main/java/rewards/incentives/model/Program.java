package rewards.incentives.model;

import com.google.gson.annotations.SerializedName;
import java.util.Arrays;

/**
 * a class to hold the rewards program data
 *
 */

public class Program {
    // a unique id to identify a given rewards program
    @SerializedName("id")
    private String id;

    // holds the url for program card icon
    @SerializedName("icon")
    private String icon;

    public Eligibility getEligibility() {
        return eligibility;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    /**
     * States are kept in JSON order. IncentiveState.getSortValue supplies a key for reordering
     * them.
     */
    public IncentiveState[] getStates() {
        return states;
    }

    public void setEligibility(Eligibility eligibility) {
        this.eligibility = eligibility;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStates(IncentiveState[] states) {
        this.states = states;
    }

    // holds the eligibility data
    @SerializedName("Eligibility")
    private Eligibility eligibility;

    // holds the program states
    @SerializedName("states")
    private IncentiveState[] states;

    @Override
    public String toString() {
        // Arrays.toString prints each state through IncentiveState.toString.
        return "Program{" +
                "id='" + id + '\'' +
                ", icon='" + icon + '\'' +
                ", eligibility=" + eligibility +
                ", states=" + Arrays.toString(states) +
                '}';
    }
}
