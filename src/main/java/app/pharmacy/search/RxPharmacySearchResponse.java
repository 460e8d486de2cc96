/*
 * Outermost pharmacy search reply. It adds a "data" object to whatever ApiResponse holds, and that
 * object leads to RxPharmacySearchData, then its results, then their pharmacy lists.
 */
package app.pharmacy.search;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Value object for RxPharmacySearchResponse.
 */

public class RxPharmacySearchResponse extends ApiResponse {

    @SerializedName("data")
    private RxPharmacySearchData data;

    public RxPharmacySearchResponse() { }

    public RxPharmacySearchData getData() {
        return this.data;
    }

    public void setData(RxPharmacySearchData data) {
        this.data = data;
    }

    /**
     * Prints only data, not the fields inherited from ApiResponse.
     */
    @Override
    public String toString() {
        return "RxPharmacySearchResponse{" +
                "data=" + data +
                '}';
    }
}
