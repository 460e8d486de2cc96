/*
 * Gson model for one notice entry: a title, header, bullet points, link text and URL, footer and
 * footnote. Each field is optional and stays null when its key is absent from the JSON.
 */
package notice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeEntry {

   /**
    * An absent bulletPoints key leaves this null, not an empty list, so callers must null-check
    * before iterating.
    */
   @SerializedName("bulletPoints") private List<String> bulletPoints = null;
   /**
    * The Java field is footNote, but the annotation maps it to the all-lowercase JSON key
    * footnote. Renaming the field does not change the wire format; only the annotation controls
    * it.
    */
   @SerializedName("footnote") private String footNote;
   @SerializedName("footer") private String footer;
   @SerializedName("header") private String header;
   @SerializedName("linkText") private String linkText;
   @SerializedName("linkUrl") private String linkUrl;
   @SerializedName("title") private String title;

   public List<String> getBulletPoints() {
      return bulletPoints;
   }

   public String getFootNote() {
      return footNote;
   }

   public String getFooter() {
      return footer;
   }

   public String getHeader() {
      return header;
   }

   public String getLinkText() {
      return linkText;
   }

   public String getLinkUrl() {
      return linkUrl;
   }

   public String getTitle() {
      return title;
   }

   public void setBulletPoints(List<String> bulletPoints) {
      this.bulletPoints = bulletPoints;
   }

   public void setFootNote(String footNote) {
      this.footNote = footNote;
   }

   public void setFooter(String footer) {
      this.footer = footer;
   }

   public void setHeader(String header) {
      this.header = header;
   }

   public void setLinkText(String linkText) {
      this.linkText = linkText;
   }

   public void setLinkUrl(String linkUrl) {
      this.linkUrl = linkUrl;
   }

   public void setTitle(String title) {
      this.title = title;
   }
}
