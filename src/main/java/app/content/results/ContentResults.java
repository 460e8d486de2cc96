/*
 * Pairs the returned content items with the totalCount from the JSON. That count is read
 * independently of results, so it need not equal results.size(); a missing count stays 0 and a
 * missing list stays null.
 */
package app.content.results;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentResults {

    @SerializedName("results")
    private List<ContentItem> results;

    @SerializedName("totalCount")
    private long totalCount;

    public List<ContentItem> getResults() {
        return results;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setResults(List<ContentItem> results) {
        this.results = results;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
