package app.normetro;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NormeTroData {
  @SerializedName("entries")
  private List<NormeTro> entries = null;
  /**
   * This is a primitive, so a missing version reads as 0.0 rather than null as it does in
   * ContentPayload.
   */
  @SerializedName("version")
  private double version;

  public List<NormeTro> getEntries() {
    return this.entries;
  }

  public double getVersion() {
    return this.version;
  }

  public void setEntries(List<NormeTro> entries) {
    this.entries = entries;
  }

  public void setVersion(double version) {
    this.version = version;
  }

}
