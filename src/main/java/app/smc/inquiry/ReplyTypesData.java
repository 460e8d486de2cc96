/*
 * Gson-mapped list of ReplyTypeEntry items together with a numeric version for that list.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ReplyTypesData {
    @SerializedName("entries")
    private List<ReplyTypeEntry> entries;
    /**
     * Stored as a double, so a JSON integer such as 2 reads back as 2.0. A missing version reads
     * as 0.0.
     */
    @SerializedName("version")
    private double version;

    public List<ReplyTypeEntry> getEntries() {
        return this.entries;
    }

    public double getVersion() {
        return this.version;
    }

    public void setEntries(List<ReplyTypeEntry> entries) {
        this.entries = entries;
    }

    public void setVersion(double version) {
        this.version = version;
    }
}
