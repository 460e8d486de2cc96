/*
 * Request body with a content id and an API version, the same shape as FaqEntriesRequest. Here the
 * fields are protected and a no-argument constructor exists, which leaves both fields null until
 * set.
 */
package notice;

import com.google.gson.annotations.SerializedName;

public class CareSecurityRequest {

   @SerializedName("apiVersion") protected String apiVersion;
   @SerializedName("contentId") protected String contentId;

   /**
    * Leaves both fields null, and toString then prints null for each.
    */
   public CareSecurityRequest() {
   }

   /**
    * Takes contentId first, then apiVersion, matching FaqEntriesRequest's order.
    */
   public CareSecurityRequest(String contentId, String apiVersion) {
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

   @Override
   public String toString() {
      return "CareSecurityRequest{" +
            "contentId='" + contentId + '\'' +
            ", apiVersion='" + apiVersion + '\'' +
            '}';
   }
}
