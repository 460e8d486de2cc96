/*
 * Gson-mapped notes record with a numeric id, the notes text and a notes type string, nested
 * inside InquiryDetail.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;

/**
 * Package-private class, although InquiryDetail.getNotes is public, so only code in
 * app.smc.inquiry can name this type.
 */
class InquiryNotes {
    /**
     * A primitive long, so a missing JSON "id" reads as 0.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("notes")
    private String notes;

    @SerializedName("notesType")
    private String notesType;

    public long getId() {
        return this.id;
    }

    public String getNotes() {
        return this.notes;
    }

    public String getNotesType() {
        return this.notesType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setNotesType(String notesType) {
        this.notesType = notesType;
    }
}
