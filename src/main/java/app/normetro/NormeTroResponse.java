package app.normetro;

import app.response.ApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Tour call result and the object NormeTroStorage keeps. data is null when absent.
 */
public class NormeTroResponse extends ApiResponse {
  @SerializedName("data")
  private NormeTroData data;

  public NormeTroData getData() {
    return this.data;
  }

  public void setData(NormeTroData data) {
    this.data = data;
  }
}
