/*
 * Builds the body of an inquiry-list call that Gson serializes under the @SerializedName keys.
 * Every string starts as "" and every list as an empty ArrayList, so whichever constructor is
 * used, unset fields go out as "" or [] rather than being left out. The first constructor sets
 * paging, sorting and identity; the second sets paging, search, type filters and identity; the
 * no-arg one leaves everything at its defaults. Setters can then adjust single fields before the
 * object is serialized.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SmcGetInquiryListRequest {

    /**
     * The "" initializers also apply when Gson or the no-arg constructor builds the object, so
     * getters return "" instead of null for anything not supplied.
     */
    @SerializedName("pageOffset")
    private String pageOffset = "";

    @SerializedName("pageSize")
    private String pageSize = "";

    @SerializedName("sortBy")
    private String sortBy = "";

    @SerializedName("sortOrder")
    private String sortOrder = "";

    @SerializedName("searchText")
    private String searchText = "";

    @SerializedName("searchFromDate")
    private String searchFromDate = "";

    @SerializedName("searchToDate")
    private String searchToDate = "";

    @SerializedName("excludeInquiryStatus")
    private String excludeInquiryStatus = "";

    /**
     * Three separate fresh lists, so changing one instance's filter lists never affects another
     * instance.
     */
    @SerializedName("excludeInquiryTypes")
    private List<String> excludeInquiryTypes = new ArrayList<>();

    @SerializedName("includeInquiryTypes")
    private List<String> includeInquiryTypes = new ArrayList<>();

    @SerializedName("includeSubInquiryTypes")
    private List<String> includeSubInquiryTypes = new ArrayList<>();

    @SerializedName("memberId")
    private String memberId = "";

    @SerializedName("contractId")
    private String contractId = "";

    @SerializedName("fepId")
    private String fepId = "";

    /**
     * No constructor, getter or setter touches this field, so requests built in code always send
     * it as an empty array.
     */
    @SerializedName("optionalAttribute")
    private List<String> optionalAttribute = new ArrayList<>();

    @SerializedName("apiVersion")
    private String apiVersion = "";

    /**
     * Leaves searchText, the date range, excludeInquiryStatus and all three type lists at their
     * ""/[] defaults. For example ("0", "10", "date", "desc", m, c, f, v) serializes searchText as
     * "" and includeInquiryTypes as [].
     */
    public SmcGetInquiryListRequest(String pageOffset, String pageSize, String sortBy, String sortOrder, String memberId, String contractId, String fepId, String apiVersion) {
        this.pageOffset = pageOffset;
        this.pageSize = pageSize;
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
        this.memberId = memberId;
        this.contractId = contractId;
        this.fepId = fepId;
        this.apiVersion = apiVersion;
    }

    /**
     * Takes no sort values, so sortBy and sortOrder go out as "". Passing null for any argument
     * replaces its default, and Gson then omits that key instead of sending "" or [].
     */
    public SmcGetInquiryListRequest(String pageOffset, String pageSize, String searchText, String searchFromDate,
                                    String searchToDate, String excludeInquiryStatus, List<String> excludeInquiryTypes,
                                    List<String> includeInquiryTypes, List<String> includeSubInquiryTypes, String memberId,
                                    String contractId, String fepId, String apiVersion) {
        this.pageOffset = pageOffset;
        this.pageSize = pageSize;
        this.searchText = searchText;
        this.searchFromDate = searchFromDate;
        this.searchToDate = searchToDate;
        this.excludeInquiryStatus = excludeInquiryStatus;
        // The three lists are kept by reference, not copied, so later edits by the caller show up
        // in the serialized body.
        this.excludeInquiryTypes = excludeInquiryTypes;
        this.includeInquiryTypes = includeInquiryTypes;
        this.includeSubInquiryTypes = includeSubInquiryTypes;
        this.memberId = memberId;
        this.contractId = contractId;
        this.fepId = fepId;
        this.apiVersion = apiVersion;
    }

    /**
     * Keeps every default: all strings "" and every list empty, for filling in through setters.
     */
    public SmcGetInquiryListRequest() {
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getContractId() {
        return contractId;
    }

    public String getExcludeInquiryStatus() {
        return excludeInquiryStatus;
    }

    public List<String> getExcludeInquiryTypes() {
        return excludeInquiryTypes;
    }

    public String getFepId() {
        return fepId;
    }

    public List<String> getIncludeInquiryTypes() {
        return includeInquiryTypes;
    }

    public List<String> getIncludeSubInquiryTypes() {
        return includeSubInquiryTypes;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPageOffset() {
        return pageOffset;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSearchFromDate() {
        return searchFromDate;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getSearchToDate() {
        return searchToDate;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setExcludeInquiryStatus(String excludeInquiryStatus) {
        this.excludeInquiryStatus = excludeInquiryStatus;
    }

    public void setExcludeInquiryTypes(List<String> excludeInquiryTypes) {
        this.excludeInquiryTypes = excludeInquiryTypes;
    }

    public void setFepId(String fepId) {
        this.fepId = fepId;
    }

    public void setIncludeInquiryTypes(List<String> includeInquiryTypes) {
        this.includeInquiryTypes = includeInquiryTypes;
    }

    public void setIncludeSubInquiryTypes(List<String> includeSubInquiryTypes) {
        this.includeSubInquiryTypes = includeSubInquiryTypes;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPageOffset(String pageOffset) {
        this.pageOffset = pageOffset;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchFromDate(String searchFromDate) {
        this.searchFromDate = searchFromDate;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSearchToDate(String searchToDate) {
        this.searchToDate = searchToDate;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String toString() {
        // Paging and sort values print unquoted and the remaining strings quoted;
        // optionalAttribute is not included.
        return "SmcGetInquiryListRequest{" +
                "pageOffset=" + pageOffset +
                ", pageSize=" + pageSize +
                ", sortBy=" + sortBy +
                ", sortOrder=" + sortOrder +
                ", searchText='" + searchText + '\'' +
                ", searchFromDate='" + searchFromDate + '\'' +
                ", searchToDate='" + searchToDate + '\'' +
                ", excludeInquiryStatus='" + excludeInquiryStatus + '\'' +
                ", excludeInquiryTypes=" + excludeInquiryTypes +
                ", includeInquiryTypes=" + includeInquiryTypes +
                ", includeSubInquiryTypes=" + includeSubInquiryTypes +
                ", memberId='" + memberId + '\'' +
                ", contractId='" + contractId + '\'' +
                ", fepId='" + fepId + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                '}';
    }
}
