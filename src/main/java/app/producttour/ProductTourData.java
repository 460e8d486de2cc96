/*
 * Gson model for a list of product tours under "entries" and a "version"; version is a primitive
 * double, so an absent key reads as 0.0, unlike the list, which stays null.
 */
package app.producttour;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductTourData {
  @SerializedName("entries")
  private List<ProductTour> entries = null;
  @SerializedName("version")
  private double version;

  public List<ProductTour> getEntries() {
    return this.entries;
  }

  public double getVersion() {
    return this.version;
  }

  public void setEntries(List<ProductTour> entries) {
    this.entries = entries;
  }

  public void setVersion(double version) {
    this.version = version;
  }

}
