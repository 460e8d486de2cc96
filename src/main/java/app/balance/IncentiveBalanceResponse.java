/*
 * Adds the data payload to the status, code and message fields of ApiResponse for an incentive
 * balance call; data is null when the JSON has none.
 */
package app.balance;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class IncentiveBalanceResponse extends ApiResponse {
    @SerializedName(value = "data")
    private IncentiveBalanceData data;

    public IncentiveBalanceData getData() {
        return data;
    }

    public void setData(IncentiveBalanceData data) {
        this.data = data;
    }
}
