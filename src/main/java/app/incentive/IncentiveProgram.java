/*
 * A program id with its array of IncentiveEvent, read by Gson from the programs array of
 * IncentiveStatusData.
 */
package app.incentive;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class IncentiveProgram {
    @SerializedName("events")
    private IncentiveEvent[] events;

    @SerializedName("id")
    private String id;


    public IncentiveEvent[] getEvents() {
        return events;
    }

    public String getId() {
        return id;
    }

    public void setEvents(IncentiveEvent[] events) {
        this.events = events;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Arrays.toString prints null for a null array and otherwise calls each event's toString, so
     * the output nests the event details.
     */
    @Override
    public String toString() {
        return "IncentiveProgram{" +
                "id='" + id + '\'' +
                ", events=" + Arrays.toString(events) +
                '}';
    }
}
