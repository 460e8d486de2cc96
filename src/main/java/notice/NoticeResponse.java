/*
 * Gson response wrapper that adds the notice payload, read from the JSON data key, to the base
 * ApiResponse.
 */
package notice;

import app.response.ApiResponse;

import com.google.gson.annotations.SerializedName;

public class NoticeResponse extends ApiResponse {

   @SerializedName("data") private NoticeData data;

   public NoticeData getData() {
      return data;
   }

   public void setData(NoticeData data) {
      this.data = data;
   }
}
