/*
 * Gson model of the EOB PDF: pdfData holds Base64 text, and pdfLength holds the expected decoded
 * byte count, which EobResponse checks before writing.
 */
package eob;

import com.google.gson.annotations.SerializedName;

public class EobDetails {

   @SerializedName("pdfData") private String pdfData = "";
   @SerializedName("pdfLength") private long pdfLength;

   public String getPdfData() {
      return pdfData;
   }

   public long getPdfLength() {
      return pdfLength;
   }

   public void setPdfData(String pdfData) {
      this.pdfData = pdfData;
   }

   public void setPdfLength(long pdfLength) {
      this.pdfLength = pdfLength;
   }
}
