package app.normetro;

import com.google.gson.annotations.SerializedName;

/**
 * Request nested in NormeTroRequestBody. Gson writes the same contentId and apiVersion fields
 * as ContentRequest.
 */
public class NormeTroContentRequest {
  @SerializedName("contentId")
  private String contentId;

  @SerializedName("apiVersion")
  private String apiVersion;


  public NormeTroContentRequest(String contentId, String apiVersion) {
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
}
