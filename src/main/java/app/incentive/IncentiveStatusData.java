/*
 * Payload under the data key of IncentiveStatusResponse, made of an array of IncentiveProgram and
 * a single balance as a double.
 */
package app.incentive;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class IncentiveStatusData {
    @SerializedName("programs")
    private IncentiveProgram[] programs;

    /**
     * The constructor that Gson calls sets this to 0.0, so a payload without this key reports a
     * zero balance.
     */
    @SerializedName("incentiveBalance")
    private double incentiveBalance;

    public double getIncentiveBalance() {
        return incentiveBalance;
    }

    public IncentiveStatusData() {
        incentiveBalance = 0.0;
    }

    public IncentiveProgram[] getPrograms() {
        return programs;
    }

    public void setIncentiveBalance(double incentiveBalance) {
        this.incentiveBalance = incentiveBalance;
    }

    public void setPrograms(IncentiveProgram[] programs) {
        this.programs = programs;
    }

    /**
     * Prints programs through Arrays.toString, which goes into each program and then its events.
     */
    @Override
    public String toString() {
        return "IncentiveStatusData{" +
                "programs=" + Arrays.toString(programs) +
                "incentivebalance=" + incentiveBalance + '}';
    }
}
