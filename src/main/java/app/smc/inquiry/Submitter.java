package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Who sent an inquiry or message: an id and a type such as "MEMBER" or "NURSE_LINE".
 */
public class Submitter implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;

    public Submitter(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "Submitter{id='" + this.id + "', type='" + this.type + "'}";
    }
}
