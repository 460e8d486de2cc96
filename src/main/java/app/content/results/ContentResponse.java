/*
 * Adds the data key to ApiResponse, holding ContentResults. getData() returns null when the
 * response has no data object.
 */
package app.content.results;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class ContentResponse extends ApiResponse {

    @SerializedName("data")
    private ContentResults data;

    public ContentResults getData() {
        return data;
    }

    public void setData(ContentResults data) {
        this.data = data;
    }
}
