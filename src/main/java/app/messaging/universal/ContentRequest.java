/*
 * Request body naming a content type and an API version, which Gson writes under the keys type and
 * apiVersion.
 */
package app.messaging.universal;

import com.google.gson.annotations.SerializedName;

public class ContentRequest {

    /**
     * The Java name differs from the JSON key. Renaming this field leaves the output unchanged,
     * while changing the annotation changes the key that is sent.
     */
    @SerializedName("type")
    private String contentType;

    @SerializedName("apiVersion")
    private String apiVersion;

    /**
     * This is the only constructor, so code must supply both values up front. A null argument is
     * simply stored.
     */
    public ContentRequest(String contentType, String apiVersion){
        this.contentType = contentType;
        this.apiVersion = apiVersion;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getContentType() {
        return contentType;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        // Labels the output UniversalMessagesContentRequest and shows the field as contentType,
        // its Java name, not the JSON key type.
        return "UniversalMessagesContentRequest{" +
                "contentType='" + contentType + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                '}';
    }


}
