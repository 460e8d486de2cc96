/*
 * Describes one entry in a content result list, which Gson fills field by field from the annotated
 * keys. No field has a default, so a missing string key leaves that field null.
 */
package app.content.results;

import com.google.gson.annotations.SerializedName;

public class ContentItem {

    @SerializedName("category")
    private String category;

    @SerializedName("contentId")
    private String contentId;

    /**
     * Kept as raw text, as is lastUpdatedDate. No date parsing happens here, so any ordering or
     * formatting by date is left to the reader of these values.
     */
    @SerializedName("createdDate")
    private String createdDate;

    @SerializedName("lastUpdatedDate")
    private String lastUpdatedDate;

    /**
     * A double, so a value such as 1.5 is kept without truncation. An absent key leaves it at 0.0,
     * which cannot be told apart from an explicit 0.
     */
    @SerializedName("sortOrder")
    private double sortOrder;

    @SerializedName("title")
    private String title;

    public String getCategory() {
        return category;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public double getSortOrder() {
        return sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setSortOrder(double sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
