/*
 * Gson response wrapper that adds the FAQ payload, read from the JSON data key, to the base
 * ApiResponse.
 */
package faq;

import app.response.ApiResponse;

import com.google.gson.annotations.SerializedName;

public class FaqResponse extends ApiResponse {

   @SerializedName("data") private FaqData data;

   public FaqData getData() {
      return data;
   }

   public void setData(FaqData data) {
      this.data = data;
   }
}
