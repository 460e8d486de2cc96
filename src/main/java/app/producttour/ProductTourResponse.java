/*
 * The product tour reply as Gson reads it: the common envelope plus the tours, which stay null
 * when data is missing.
 */
package app.producttour;

import app.response.ApiResponse;

import com.google.gson.annotations.SerializedName;

public class ProductTourResponse extends ApiResponse {
  @SerializedName("data")
  private ProductTourData data;

  public ProductTourData getData() {
    return this.data;
  }

  public void setData(ProductTourData data) {
    this.data = data;
  }
}
