/*
 * Top-level incentives content payload that Gson fills. It holds a map from string keys to lists
 * of Program, a RewardsBalance block, and a numeric version. IncentivesContentResponse wraps it
 * under the JSON key data.
 */
package rewards.incentives.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * represents the rewards program data
 *
 */

public class IncentivesContentData
{
    // holds the programs list
    @SerializedName("programs")
    private HashMap<String, ArrayList<Program>> programs = new HashMap<String, ArrayList<Program>>();

    @SerializedName("rewardsBalance")
    private RewardsBalance rewardsBalance;

    /**
     * Kept as a double, so a whole or fractional JSON number is accepted. If the key is absent,
     * the field keeps its default of 0.0.
     */
    @SerializedName("version")
    private double version;

    /**
     * Returns the stored map itself, not a copy, so a caller that changes it changes this object.
     */
    public HashMap<String, ArrayList<Program>> getPrograms() {
        return programs;
    }

    public RewardsBalance getRewardsBalance() {
        return rewardsBalance;
    }

    public double getVersion() {
        return version;
    }

    /**
     * Stores the given map itself. Passing null makes getPrograms return null.
     */
    public void setPrograms(HashMap<String, ArrayList<Program>> programs) {
        this.programs = programs;
    }

    public void setRewardsBalance(RewardsBalance rewardsBalance) {
        this.rewardsBalance = rewardsBalance;
    }

    public void setVersion(double version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "IncentivesContentData{" +
                "version=" + version +
                ", rewardsBalance=" + rewardsBalance +
                ", programs=" + programs +
                '}';
    }
}
