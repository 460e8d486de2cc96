/*
 * Adds a helpful-link list payload, read from the data key, to the shared ApiResponse fields.
 */
package app.data.ibt;

import app.response.ApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * IBT helpful link response.
 * 
 */
public class IbtHelpfulLinkResponse extends ApiResponse {

    @SerializedName("data")
    private IbtHelpfulLinkList data;

    public IbtHelpfulLinkList getData() {
        return data;
    }

    public void setData(IbtHelpfulLinkList data) {
        this.data = data;
    }
}
