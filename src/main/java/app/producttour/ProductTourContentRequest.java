/*
 * Gson writes this content id and api version nested inside ProductTourRequestBody;
 * ProductTourLoader passes PRODUCT_TOUR_CONTENT and 1.0.
 */
package app.producttour;

import com.google.gson.annotations.SerializedName;

/**
 * Request nested in ProductTourRequestBody. Gson writes the same contentId and apiVersion fields
 * as ContentRequest.
 */
public class ProductTourContentRequest {
  @SerializedName("contentId")
  private String contentId;

  @SerializedName("apiVersion")
  private String apiVersion;


  public ProductTourContentRequest(String contentId, String apiVersion) {
    this.contentId = contentId;
    this.apiVersion = apiVersion;
  }

  public String getApiVersion() {
    return apiVersion;
  }

  public String getContentId() {
    return contentId;
  }

  /**
   * ProductTourRequestBody.getProductTourRequest returns the very object it serializes, so these
   * setters change that body.
   */
  public void setApiVersion(String apiVersion) {
    this.apiVersion = apiVersion;
  }

  public void setContentId(String contentId) {
    this.contentId = contentId;
  }
}
