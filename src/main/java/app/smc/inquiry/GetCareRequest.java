/*
 * Gson-mapped request body that carries a content id and an API version. The constructor sets
 * both, and the setters can replace either afterwards.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;

public class GetCareRequest {
    @SerializedName("contentId")
    private String contentId;

    @SerializedName("apiVersion")
    private String apiVersion;

    public GetCareRequest(String contentId, String apiVersion) {
        this.contentId = contentId;
        this.apiVersion = apiVersion;
    }

    public String getApiVersion() {
        return this.apiVersion;
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes.
        return "GetCareRequest{contentId='" + this.contentId + "', apiVersion='" + this.apiVersion + "'}";
    }
}
