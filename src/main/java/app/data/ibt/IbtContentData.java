/*
 * Gson-mapped payload of an IBT content response: the article list and a version number.
 */
package app.data.ibt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * IBT content data.
 * 
 */
public class IbtContentData {

    @SerializedName("articles")
    private List<Article> articles;

    @SerializedName("version")
    private double version = 0.0;

    public List<Article> getArticles() {
        return articles;
    }

    public double getVersion() {
        // A version of 0.0 is taken as absent and replaced by the sum of the articles' versions,
        // e.g. 1.0 and 2.5 give 3.5; if that sum is also 0.0 it is recomputed on each call.
        if (version == 0.0 && articles != null) {
            version = articles.stream().mapToDouble(Article::getVersion).sum();
        }
        return version;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public void setVersion(double version) {
        this.version = version;
    }
}
