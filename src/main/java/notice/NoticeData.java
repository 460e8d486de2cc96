/*
 * Gson model for the notice payload: a list of NoticeEntry items plus a version. version is a
 * boxed Double, so unlike in FaqData it is null when the JSON omits it.
 */
package notice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeData {

   @SerializedName("entries") private List<NoticeEntry> entries = null;
   @SerializedName("version") private Double version;

   public List<NoticeEntry> getEntries() {
      return entries;
   }

   public Double getVersion() {
      return version;
   }

   public void setEntries(List<NoticeEntry> entries) {
      this.entries = entries;
   }

   public void setVersion(Double version) {
      this.version = version;
   }
}
