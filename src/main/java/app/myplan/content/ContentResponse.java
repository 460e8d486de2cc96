/*
 * API response extending ApiResponse with a ContentPayload read from the "data" key.
 */
package app.myplan.content;

import app.response.ApiResponse;

import com.google.gson.annotations.SerializedName;

public class ContentResponse extends ApiResponse{
  @SerializedName("data")
  private ContentPayload data;

  public ContentPayload getData() {
    return data;
  }

  public void setData(ContentPayload payload) {
    this.data = payload;
  }
}
