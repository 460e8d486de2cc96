/*
 * Gson model for the FAQ payload: a list of FaqEntry items plus a numeric version. version
 * defaults to 0.0 when the JSON omits it, while entries stays null.
 */
package faq;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqData {

   @SerializedName("entries") private List<FaqEntry> entries;
   @SerializedName("version") private double version = 0.0;

   public List<FaqEntry> getEntries() {
      return entries;
   }

   public double getVersion() {
      return version;
   }

   public void setEntries(List<FaqEntry> entries) {
      this.entries = entries;
   }

   public void setVersion(double version) {
      this.version = version;
   }
}
