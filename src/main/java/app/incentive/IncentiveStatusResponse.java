/*
 * Response for the incentive status call, adding IncentiveStatusData to the ApiResponse fields.
 */
package app.incentive;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class IncentiveStatusResponse extends ApiResponse {
    @SerializedName("data")
    private IncentiveStatusData data;

    public IncentiveStatusData getData() {
        return data;
    }

    public void setData(IncentiveStatusData data) {
        this.data = data;
    }

    /**
     * Replaces the JSON form from ApiResponse and shows only data, leaving out message, status and
     * responseCode; getRawJson still gives all of them.
     */
    @Override
    public String toString() {
        return "IncentiveStatusResponse{" +
                "data=" + data +
                '}';
    }
}
