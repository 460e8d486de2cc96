/*
 * Extends ApiResponse with one data field, which Gson fills from the JSON key data. Callers get
 * the IncentivesContentData through getData.
 */
package rewards.incentives.model;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * a class to represent the incentives content response
 *
 */

public class IncentivesContentResponse extends ApiResponse {
    /**
     * This stays null when the response JSON has no data key.
     */
    @SerializedName("data")
    private IncentivesContentData data;

    public IncentivesContentData getData() {
        return data;
    }

    public void setData(IncentivesContentData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "IncentivesContentResponse{" +
                "data=" + data +
                '}';
    }
}
