/*
 * Deserialized EOB response that can save its embedded PDF to app-private storage. generateEobPdf
 * calls hasEobDetails so it can walk data, claimInfo and eobDetails without hitting a null. It
 * then Base64-decodes the text and writes EOB.pdf, but only when the decoded byte count equals the
 * declared pdfLength.
 */
package eob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import app.response.ApiResponse;
import app.logging.FepLog;

import com.google.gson.annotations.SerializedName;

import java.io.FileOutputStream;
import java.io.IOException;

public class EobResponse extends ApiResponse {

   @SerializedName("data") private EobData data;

   public void generateEobPdf(Activity activity) {
      String pdfData = "";
      long pdfLength = 0;
      if (this.hasEobDetails()) {
         EobDetails eobDetails = getData().getClaimInfo().getEobDetails();
         pdfData = eobDetails.getPdfData();
         pdfLength = eobDetails.getPdfLength();
      }

      // If the details are missing, pdfData stays empty and nothing is written. A length mismatch
      // or a null activity also skips the write, and nothing is logged.
      if (!TextUtils.isEmpty(pdfData)) {
         byte[] pdfBytes = Base64.decode(pdfData, Base64.DEFAULT);
         if (pdfBytes.length == pdfLength) {
            // Store the pdf Bytes in a file
            final String PDF_FILE_NAME = "EOB.pdf";
            if (null != activity) {
               // MODE_PRIVATE replaces any existing EOB.pdf. Try-with-resources closes the stream
               // even when write fails. The IOException is only logged, so callers get no signal
               // of failure.
               try (FileOutputStream fileOuputStream = activity.openFileOutput(PDF_FILE_NAME, Context.MODE_PRIVATE)) {
                  fileOuputStream.write(pdfBytes);
                  FepLog.logDebug("--> EOB pdf File: " + activity.getFileStreamPath(PDF_FILE_NAME).getAbsolutePath());
               } catch (IOException e) {
                  FepLog.logErrorThrowableWithMessage(e, "Could not create " + PDF_FILE_NAME + " file. ");
               }
            }
         }
      }
   }

   public EobData getData() {
      return data;
   }

   public boolean hasEobDetails() {
      return null != getData() && null != getData().getClaimInfo() && null != getData().getClaimInfo().getEobDetails();
   }

   public void setData(EobData data) {
      this.data = data;
   }
}
