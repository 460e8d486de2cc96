/*
 * Gson model for the claimInfo object, which wraps the eobDetails object carrying the PDF payload.
 */
package eob;

import com.google.gson.annotations.SerializedName;

public class ClaimInfo {

   @SerializedName("eobDetails")
   private EobDetails eobDetails;

   public EobDetails getEobDetails() {
      return eobDetails;
   }

   public void setEobDetails(EobDetails claimInfo) {
      this.eobDetails = claimInfo;
   }
}
