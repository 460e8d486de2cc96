/*
 * Gson model pairing a content id with an API version string; both are set through the
 * constructor, can be replaced by setters, and toString renders both quoted.
 */
package app.myplan.content;

import com.google.gson.annotations.SerializedName;

public class ContentRequest {
  @SerializedName("contentId")
  private String contentId;

  @SerializedName("apiVersion")
  private String apiVersion;


  /**
   * No default constructor is declared, so callers must supply both values; a null is stored as
   * given.
   */
  public ContentRequest(String contentId, String apiVersion) {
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
    return "MyPlanContentRequest{" +
        "contentId='" + contentId + '\'' +
        ", apiVersion='" + apiVersion + '\'' +
        '}';
  }
}
