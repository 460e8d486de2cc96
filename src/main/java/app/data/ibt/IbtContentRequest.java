/*
 * Gson-mapped request for IBT content: a type value, an API version and an optional
 * filter-criteria list, set through either constructor or the setters.
 */
package app.data.ibt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * IBT content request.
 * 
 */
public class IbtContentRequest {

    /**
     * The field is named contentId but is serialized under the JSON key type, so getContentId and
     * setContentId read and write that key's value.
     */
    @SerializedName("type")
    private String contentId;

    @SerializedName("apiVersion")
    private String apiVersion;

    @SerializedName("filterCriteria")
    private List<FilterCriteria> filterCriteria;

    /**
     * Leaves filterCriteria null; Gson omits null fields unless configured to serialize nulls, so
     * such a request carries no filterCriteria key.
     */
    public IbtContentRequest(final String contentId, final String apiVersion) {
        this.contentId = contentId;
        this.apiVersion = apiVersion;
    }

    public IbtContentRequest(final String contentId, final String apiVersion, final List<FilterCriteria> filterCriteria) {
        this.contentId = contentId;
        this.apiVersion = apiVersion;
        this.filterCriteria = filterCriteria;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getContentId() {
        return contentId;
    }

    public List<FilterCriteria> getFilterCriteria() {
        return filterCriteria;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFilterCriteria(List<FilterCriteria> filterCriteria) {
        this.filterCriteria = filterCriteria;
    }

    @Override
    public String toString() {
        // Labels the value contentId rather than type, and quotes the list's own toString output.
        return "IbtContentRequest{" +
                "contentId='" + contentId + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", filterCriteria='" + filterCriteria + '\'' +
                '}';
    }
}
