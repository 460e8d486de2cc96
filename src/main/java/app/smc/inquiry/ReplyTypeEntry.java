/*
 * Gson-mapped description of one reply type: an id, descriptive text, a body character limit and
 * flags for whether the type can be used to compose or to reply. The values are stored exactly as
 * received; no method here enforces the limit or combines the flags.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;

public class ReplyTypeEntry {
    /**
     * A primitive long, so a missing JSON value reads as 0; a zero limit is not told apart from an
     * absent one.
     */
    @SerializedName("bodyCharacterLimit")
    private long bodyCharacterLimit;
    /**
     * Both permission flags default to false when the JSON omits them, which turns that entry off
     * for both composing and replying.
     */
    @SerializedName("canCompose")
    private boolean canCompose;
    @SerializedName("canReply")
    private boolean canReply;
    @SerializedName("descriptiveText")
    private String descriptiveText;
    /**
     * A String here, unlike the long id on Inquiry and InquiryNotes, so a numeric JSON id needs
     * Gson's conversion to text.
     */
    @SerializedName("id")
    private String id;

    public long getBodyCharacterLimit() {
        return this.bodyCharacterLimit;
    }

    public String getDescriptiveText() {
        return this.descriptiveText;
    }

    public String getId() {
        return this.id;
    }

    public boolean isCanCompose() {
        return this.canCompose;
    }

    public boolean isCanReply() {
        return this.canReply;
    }

    public void setBodyCharacterLimit(long bodyCharacterLimit) {
        this.bodyCharacterLimit = bodyCharacterLimit;
    }

    public void setCanCompose(boolean canCompose) {
        this.canCompose = canCompose;
    }

    public void setCanReply(boolean canReply) {
        this.canReply = canReply;
    }

    public void setDescriptiveText(String descriptiveText) {
        this.descriptiveText = descriptiveText;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // The label reads SmcReplyTypeEntry, and the numeric limit is wrapped in quotes.
        return "SmcReplyTypeEntry{id='" + this.id + "', descriptiveText='" + this.descriptiveText
                + "', bodyCharacterLimit='" + this.bodyCharacterLimit + "', canReply=" + this.canReply + ", canCompose="
                + this.canCompose + '}';
    }
}
