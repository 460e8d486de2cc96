/*
 * Holds the two values of a care-content request, a content ID and an API version, as a
 * Gson-mapped object; the constructor sets both, setters may replace them, and toString renders
 * them for logging.
 */
package app.data.ibt;

import com.google.gson.annotations.SerializedName;

/**
 * Get Care request.
 * 
 */
public class GetCareRequest {

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("apiVersion")
    private String apiVersion;

    // ~ Constructors -----------------------------------------------------------------------------

    public GetCareRequest(final String contentId, final String apiVersion) {
        this.contentId = contentId;
        this.apiVersion = apiVersion;
    }

    // ~ Getters/Setters methods  -----------------------------------------------------------------

    public String getApiVersion() {
        return apiVersion;
    }

    public String getContentId() {
        return contentId;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    // ~ Public methods  --------------------------------------------------------------------------

    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes, so it looks the same as the literal
        // string null.
        return "GetCareRequest{" +
                "contentId='" + contentId + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                '}';
    }
}
