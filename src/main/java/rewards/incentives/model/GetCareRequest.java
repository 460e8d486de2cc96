/*
 * Carries the content id and API version of a get-care request as a plain value object that Gson
 * maps by the JSON keys contentId and apiVersion. The constructor sets both fields at once, the
 * setters can replace either one later, and toString prints both quoted for logging.
 */
package rewards.incentives.model;

import com.google.gson.annotations.SerializedName;

/**
 * A class to represent the get care request data
 *
 */

public class GetCareRequest {
    // holds the contentId
    @SerializedName("contentId")
    private String contentId;

    // holds the apiVersion
    @SerializedName("apiVersion")
    private String apiVersion;

    /**
     * Both values are stored exactly as given, with no checks, so a null or empty argument stays
     * as it is and prints as 'null' in toString.
     */
    public GetCareRequest(String contentId, String apiVersion) {
        this.contentId = contentId;
        this.apiVersion = apiVersion;
    }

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

    @Override
    public String toString() {
        return "GetCareRequest{" +
                "contentId='" + contentId + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                '}';
    }
}
