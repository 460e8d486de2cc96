/*
 * Gson-mapped message list payload: an untyped message group list plus total record and total
 * unread counts, printed together by toString.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MessageListData {
    /**
     * Typed as List<?>, so Gson has no element type to bind to and fills it with its generic
     * representations, such as maps for JSON objects and doubles for numbers.
     */
    @SerializedName("messageGroup")
    private List<?> messageGroup;
    @SerializedName("totalRecords")
    private int totalRecords;
    @SerializedName("totalUnreadMessages")
    private int totalUnreadMessages;

    /**
     * Sets totalRecords to 0, which is already the int default. Gson runs this constructor and
     * then overwrites the field when the JSON has "totalRecords".
     */
    public MessageListData() {
        this.totalRecords = 0;
    }

    public List<?> getMessageGroup() {
        return this.messageGroup;
    }

    public int getTotalRecords() {
        return this.totalRecords;
    }

    public int getTotalUnreadMessages() {
        return this.totalUnreadMessages;
    }

    public void setMessageGroup(List<?> messageGroup) {
        this.messageGroup = messageGroup;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setTotalUnreadMessages(int totalUnreadMessages) {
        this.totalUnreadMessages = totalUnreadMessages;
    }

    @Override
    public String toString() {
        // The label reads SmcData rather than the class name.
        return "SmcData{totalRecords=" + this.totalRecords + ", totalUnreadMessages=" + this.totalUnreadMessages
                + ", messageGroup=" + this.messageGroup + '}';
    }
}
