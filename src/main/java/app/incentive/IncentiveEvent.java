/*
 * One incentive event within a program, read by Gson, with a name, a diabetic flag held as a
 * string, an incentive amount and a score.
 */
package app.incentive;

import com.google.gson.annotations.SerializedName;

public class IncentiveEvent {
    /**
     * Kept as a String, so whatever text the JSON sends is stored unchanged; checking it needs
     * string matching, not a boolean test.
     */
    @SerializedName("diabetic")
    private String diabetic;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("incentiveAmount")
    private double incentiveAmount;

    @SerializedName("score")
    private double score;


    public String getDiabetic() {
        return diabetic;
    }

    public String getEventName() {
        return eventName;
    }

    public double getIncentiveAmount() {
        return incentiveAmount;
    }

    public double getScore() {
        return score;
    }

    public void setDiabetic(String diabetic) {
        this.diabetic = diabetic;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setIncentiveAmount(double incentiveAmount) {
        this.incentiveAmount = incentiveAmount;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Prints score first; null strings appear as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "IncentiveEvent{" +
                "score=" + score +
                ", diabetic='" + diabetic + '\'' +
                ", eventName='" + eventName + '\'' +
                ", incentiveAmount=" + incentiveAmount +
                '}';
    }
}
