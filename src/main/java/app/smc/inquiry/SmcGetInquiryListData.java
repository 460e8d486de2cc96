/*
 * Gson maps the "data" object of an inquiry-list reply onto this holder: the page of inquiries
 * plus paging, count and filter values. Numeric keys land in primitive longs and the boolean in a
 * primitive, so an absent key reads back as 0 or false rather than null. The string fields and the
 * list stay null when their keys are missing.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmcGetInquiryListData {

    /**
     * One Inquiry per JSON array entry, in the order the reply lists them; null if the key is
     * missing.
     */
    @SerializedName("inquiries")
    private List<Inquiry> inquiries;

    @SerializedName("excludeInquiryStatus")
    private String excludeInquiryStatus;

    @SerializedName("searchText")
    private String searchText;

    /**
     * Gson writes straight to the field, so the setDeletedByMember and isDeletedByMember names do
     * not affect the JSON key used here.
     */
    @SerializedName("isDeletedByMember")
    private boolean isDeletedByMember;

    /**
     * Held as long here, while SmcGetInquiryListRequest sends paging as strings; a JSON value such
     * as "10" still parses, but a non-numeric string makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("pageOffset")
    private long pageOffset;

    /**
     * Parsed as a number, unlike the String contractId in the request classes, so values that do
     * not fit a long cannot be read.
     */
    @SerializedName("contractId")
    private long contractId;

    @SerializedName("pageSize")
    private long pageSize;

    /**
     * Both counts default to 0 when the reply omits them, which reads the same as a true zero.
     */
    @SerializedName("unreadCount")
    private long unreadCount;

    @SerializedName("totalCount")
    private long totalCount;

    @SerializedName("memberId")
    private long memberId;

    public long getContractId() {
        return contractId;
    }

    public String getExcludeInquiryStatus() {
        return excludeInquiryStatus;
    }

    public List<Inquiry> getInquiries() {
        return inquiries;
    }

    public long getMemberId() {
        return memberId;
    }

    public long getPageOffset() {
        return pageOffset;
    }

    public long getPageSize() {
        return pageSize;
    }

    public String getSearchText() {
        return searchText;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public boolean isDeletedByMember() {
        return isDeletedByMember;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    /**
     * Only writes the field; a reply read by Gson sets it without calling this method.
     */
    public void setDeletedByMember(boolean deletedByMember) {
        isDeletedByMember = deletedByMember;
    }

    public void setExcludeInquiryStatus(String excludeInquiryStatus) {
        this.excludeInquiryStatus = excludeInquiryStatus;
    }

    public void setInquiries(List<Inquiry> inquiries) {
        this.inquiries = inquiries;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setPageOffset(long pageOffset) {
        this.pageOffset = pageOffset;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public String toString() {
        return "SmcGetInquiryListData{" +
                "inquiries=" + inquiries +
                ", excludeInquiryStatus='" + excludeInquiryStatus + '\'' +
                ", searchText='" + searchText + '\'' +
                ", isDeletedByMember=" + isDeletedByMember +
                ", pageOffset=" + pageOffset +
                ", contractId=" + contractId +
                ", pageSize=" + pageSize +
                ", unreadCount=" + unreadCount +
                ", totalCount=" + totalCount +
                ", memberId=" + memberId +
                '}';
    }
}
