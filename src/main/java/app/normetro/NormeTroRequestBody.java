package app.normetro;

import com.google.gson.annotations.SerializedName;

public class NormeTroRequestBody {
  /**
   * The key is the service path, so the JSON body is an object with that path as its only key and
   * the contentId and apiVersion request nested under it.
   */
  @SerializedName("/myblue-mobile-webservice-portlet.myblueprotectedcontent/get-content-by-id")
  private NormeTroContentRequest normeTroRequest;

  /**
   * Creates the body with a product tour content request.
   */
  public NormeTroRequestBody(String contentId, String apiVersion) {
    normeTroRequest = new NormeTroContentRequest(contentId, apiVersion);
  }

  public NormeTroContentRequest getNormeTroRequest() {
    return this.normeTroRequest;
  }

  public void setNormeTroRequest(NormeTroContentRequest normeTroRequest) {
    this.normeTroRequest = normeTroRequest;
  }
}
