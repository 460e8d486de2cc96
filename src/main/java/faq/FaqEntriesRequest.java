/*
 * Request body naming the FAQ content to fetch. Gson serializes contentId and apiVersion under
 * those same JSON keys.
 */
package faq;

import com.google.gson.annotations.SerializedName;

public class FaqEntriesRequest {

   @SerializedName("apiVersion") private String apiVersion;
   @SerializedName("contentId") private String contentId;

   /**
    * Takes contentId first, then apiVersion, the reverse of the field declaration order, so check
    * argument order at call sites.
    */
   public FaqEntriesRequest(String contentId, String apiVersion) {
      this.contentId = contentId;
      this.apiVersion = apiVersion;
   }

   public String getApiVersion() {
      return apiVersion;
   }

   public String getContentId() {
      return contentId;
   }

   public void setApiVersion(String apiVersion) {
      this.apiVersion = apiVersion;
   }

   public void setContentId(String contentId) {
      this.contentId = contentId;
   }

   /**
    * Builds a debug string; a null field prints as the text null inside the quotes.
    */
   @Override
   public String toString() {
      return "FaqEntriesRequest{" +
            "contentId='" + contentId + '\'' +
            ", apiVersion='" + apiVersion + '\'' +
            '}';
   }
}
