package app.member.state;

import app.smc.inquiry.GetInquiryResponse;
import app.smc.inquiry.GetReplyTypesResponse;
import app.smc.inquiry.Inquiry;
import app.smc.inquiry.ReplyTypeEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public abstract class MessageState {

    private static GetInquiryResponse inquiryResponse;
    private static GetReplyTypesResponse entryResponse;

    /**
     * Requires an inquiry response with data to be set already. Keeps existing inquiries first,
     * then appends the new ones without removing duplicates, and stores the result under the
     * inquiry-list key.
     */
    public static synchronized void appendInquiries(final List<Inquiry> inquiryList) {
        List<Inquiry> inquiries = new ArrayList<>();
        inquiries.addAll(getInquiries());
        inquiries.addAll(inquiryList);
        inquiryResponse.getData().setInquiries(inquiries);

        AppSession.storeResponse("DataService.smcGetInquiryListResponse", inquiryResponse);
    }

    /**
     * Returns a new empty list when the response, its data or its entries are missing or empty.
     */
    public static List<ReplyTypeEntry> getEntries2() {
        List<ReplyTypeEntry> replyTypeEntries = new ArrayList<>();
        if (entryResponse != null && entryResponse.getData() != null && (entryResponse.getData().getEntries() != null) && !entryResponse.getData().getEntries().isEmpty()) {
            replyTypeEntries = entryResponse.getData().getEntries();
        }
        return replyTypeEntries;
    }

    public static List<ReplyTypeEntry> getComposableEntries() {
        return getEntries2()
                .stream()
                .filter(ReplyTypeEntry::isCanCompose)
                .collect(Collectors.toList());
    }

    public static GetInquiryResponse getInquiryResponse() {
        return inquiryResponse;
    }

    /**
     * Returns an empty list when no response or data is set, but can still return null if the data
     * holds no inquiry list.
     */
    public static synchronized List<Inquiry> getInquiries() {
        List<Inquiry> inquiries = new ArrayList<>();
        if (inquiryResponse != null && inquiryResponse.getData() != null) {
            inquiries = inquiryResponse.getData().getInquiries();
        }
        return inquiries;
    }

    /**
     * Counts messages across all inquiries; 0 when there is no inquiry list.
     */
    public static synchronized long getInquiryMessageCount() {
        List<Inquiry> inquiries = getInquiries();
        if (inquiries == null) {
            return 0;
        }
        List<Object> messages = new ArrayList<>();
        for (Inquiry inquiry : inquiries) {
            messages.addAll(inquiry.getMessages());
        }
        return messages.size();
    }

    public static List<ReplyTypeEntry> getReplyableEntries() {
        return getEntries2().stream()
                .filter(entry -> entry.isCanReply())
                .collect(Collectors.toList());
    }

    public static GetReplyTypesResponse getEntryResponse() {
        return entryResponse;
    }

    /**
     * Sum of unread alerts and unread inquiries; each side counts as 0 when its data is absent.
     */
    public static long getTotalUnreadCount() {
        return AppSession.getUnreadAlertCount() + getUnreadCount2();
    }

    public static long getUnreadCount2() {
        long unreadCount = 0;
        if (inquiryResponse != null && inquiryResponse.getData() != null) {
            unreadCount = inquiryResponse.getData().getUnreadCount();
        }
        return unreadCount;
    }

    public static synchronized void clearInquiryResponse() {
        inquiryResponse = null;
    }

    public static void setInquiryResponse(final GetInquiryResponse getInquiryResponseObj) {
        inquiryResponse = getInquiryResponseObj;
    }

    public static void setEntryResponse(final GetReplyTypesResponse getReplyTypesResponseObj) {
        entryResponse = getReplyTypesResponseObj;
    }
}
