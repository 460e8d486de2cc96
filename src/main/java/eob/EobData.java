/*
 * Gson model for the data object of an EOB response, holding the nested claimInfo object.
 */
package eob;

import com.google.gson.annotations.SerializedName;

public class EobData {

   @SerializedName("claimInfo")
   private ClaimInfo claimInfo;

   public ClaimInfo getClaimInfo() {
      return claimInfo;
   }

   public void setClaimInfo(ClaimInfo claimInfo) {
      this.claimInfo = claimInfo;
   }
}
