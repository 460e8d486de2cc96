/*
 * Gson-mapped and Serializable single message inside an Inquiry, with its timestamp, subject,
 * submitter and text. It also holds an expanded flag with no annotation.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class InquiryMessage implements Serializable {
    /**
     * Stored as a raw long exactly as received; nothing here converts or formats it.
     */
    @SerializedName("createdDateTime")
    private long createdDateTime;
    private boolean expanded;
    @SerializedName("subject")
    private String subject;
    @SerializedName("submitter")
    private Submitter submitter;
    @SerializedName("text")
    private String text;

    public long getCreatedDateTime() {
        return this.createdDateTime;
    }

    public String getSubject() {
        return this.subject;
    }

    public Submitter getSubmitter() {
        return this.submitter;
    }

    public String getText() {
        return this.text;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setCreatedDateTime(long createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubmitter(Submitter submitter) {
        this.submitter = submitter;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // The label reads SmcInquiryMessage. The expanded flag is left out, so two messages that
        // differ only in that flag print the same.
        return "SmcInquiryMessage{submitter=" + this.submitter + ", subject='" + this.subject + "', createdDateTime="
                + this.createdDateTime + ", text='" + this.text + "'}";
    }
}
