/*
 * Adds the IBT article payload to the shared ApiResponse; IbtContent reads the inherited
 * isSuccessful flag together with getData to decide whether articles exist.
 */
package app.data.ibt;

import app.response.ApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * IBT content response.
 * 
 */
public class IbtContentResponse extends ApiResponse {

    private static final String CATEGORY_ALL = "All";
    private static final double SORT_ORDER_ALL = 0.0;

    @SerializedName("data")
    private IbtContentData data;

    // ~ Public methods ---------------------------------------------------------------------------

    public IbtContentData getData() {
        return data;
    }

    public void setData(IbtContentData data) {
        this.data = data;
    }

}
