/*
 * Body of the product tour content request, which Gson writes as one JSON object.
 */
package app.producttour;

import com.google.gson.annotations.SerializedName;

public class ProductTourRequestBody {
  /**
   * The JSON key is the command path itself, and it maps to the content request that the
   * constructor builds.
   */
  @SerializedName("/myblue-mobile-webservice-portlet.myblueprotectedcontent/get-content-by-id")
  private ProductTourContentRequest productTourRequest;

  /**
   * Creates the body with a product tour content request.
   */
  public ProductTourRequestBody(String contentId, String apiVersion) {
    productTourRequest = new ProductTourContentRequest(contentId, apiVersion);
  }

  public ProductTourContentRequest getProductTourRequest() {
    return this.productTourRequest;
  }

  public void setProductTourRequest(ProductTourContentRequest productTourRequest) {
    this.productTourRequest = productTourRequest;
  }
}
