/*
 * Gson-mapped and Serializable record of one inquiry. It holds its flags, id, status, type,
 * subtype, submitter, unread count, uuid and its list of InquiryMessage entries. Each field has a
 * plain getter and setter and no method derives one value from another, so unreadCount and isRead
 * are stored as received rather than computed from messages.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also walks the messages list and the submitter; InquiryMessage
 * implements Serializable.
 */
public class Inquiry implements Serializable {
    @SerializedName("hasAttachment")
    private boolean hasAttachment;
    @SerializedName("hasDeliveryError")
    private boolean hasDeliveryError;
    /**
     * A primitive long, so an inquiry whose JSON lacks "id" reads as 0 rather than null.
     */
    @SerializedName("id")
    private long id;
    /**
     * Gson maps this field by its annotation, so the accessor names isRead and setRead have no
     * effect on the JSON key.
     */
    @SerializedName("isRead")
    private boolean isRead;
    @SerializedName("messages")
    private List<InquiryMessage> messages;
    @SerializedName("status")
    private String status;
    @SerializedName("subType")
    private String subType;
    @SerializedName("submitter")
    private Submitter submitter;
    @SerializedName("type")
    private String type;
    /**
     * Defaults to 0 when the JSON omits it; nothing here checks it against the messages list.
     */
    @SerializedName("unreadCount")
    private int unreadCount;
    @SerializedName("uuid")
    private String uuid;

    public long getId() {
        return this.id;
    }

    public List<InquiryMessage> getMessages() {
        return this.messages;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSubType() {
        return this.subType;
    }

    public Submitter getSubmitter() {
        return this.submitter;
    }

    public String getType() {
        return this.type;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public String getUuid() {
        return this.uuid;
    }

    public boolean isHasAttachment() {
        return this.hasAttachment;
    }

    public boolean isHasDeliveryError() {
        return this.hasDeliveryError;
    }

    public boolean isRead() {
        return this.isRead;
    }

    public void setHasAttachment(boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    public void setHasDeliveryError(boolean hasDeliveryError) {
        this.hasDeliveryError = hasDeliveryError;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessages(List<InquiryMessage> messages) {
        this.messages = messages;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setSubmitter(Submitter submitter) {
        this.submitter = submitter;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // The label reads SmcInquiry. unreadCount is quoted even though it is numeric, and
        // messages prints each InquiryMessage through its own toString.
        return "SmcInquiry{hasDeliveryError=" + this.hasDeliveryError + ", submitter=" + this.submitter
                + ", hasAttachment=" + this.hasAttachment + ", isRead=" + this.isRead + ", messages=" + this.messages
                + ", subType='" + this.subType + "', id=" + this.id + ", type='" + this.type + "', uuid='" + this.uuid
                + "', status='" + this.status + "', unreadCount='" + this.unreadCount + "'}";
    }
}
