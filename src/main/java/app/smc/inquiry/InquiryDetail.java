/*
 * Gson-mapped detail payload of an inquiry read: a last-updated timestamp kept as a raw string, a
 * unique id and one nested InquiryNotes object.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;

public class InquiryDetail {
    @SerializedName("lastUpdatedDateTime")
    private String lastUpdatedDateTime;

    @SerializedName("notes")
    private InquiryNotes notes;

    @SerializedName("uniqueID")
    private String uniqueID;

    /**
     * Package-private, so code outside app.smc.inquiry cannot construct one directly; Gson still
     * creates instances through reflection.
     */
    InquiryDetail() {
    }

    public String getLastUpdatedDateTime() {
        return this.lastUpdatedDateTime;
    }

    public InquiryNotes getNotes() {
        return this.notes;
    }

    public String getUniqueID() {
        return this.uniqueID;
    }

    public void setLastUpdatedDateTime(String lastUpdatedDateTime) {
        this.lastUpdatedDateTime = lastUpdatedDateTime;
    }

    public void setNotes(InquiryNotes notes) {
        this.notes = notes;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }
}
