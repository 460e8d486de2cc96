/*
 * Gson model for a content payload: a list of dashboard entries under "entries" and a numeric
 * "version", both left null when the JSON lacks them.
 */
package app.myplan.content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentPayload {
  @SerializedName("entries")
  private List<DashboardEntry> entries = null;

  @SerializedName("version")
  private Double version;

  public List<DashboardEntry> getEntries() {
    return entries;
  }

  public Double getVersion() {
    return version;
  }

  public void setEntries(List<DashboardEntry> entries) {
    this.entries = entries;
  }

  public void setVersion(Double version) {
    this.version = version;
  }

}
