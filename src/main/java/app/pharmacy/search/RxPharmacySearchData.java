/*
 * Middle layer of a pharmacy search reply. Gson fills its list from the JSON key "result", and the
 * getter and setter hand out and store that same list reference under the name pharmacy result.
 */
package app.pharmacy.search;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Value object for RxPharmacySearchData.
 */
public class RxPharmacySearchData {

    @SerializedName("result")
    private List<RxPharmacySearchResult> result;



    public RxPharmacySearchData() { }

    public List<RxPharmacySearchResult> getPharmacyResult() {
        return this.result;
    }

    public void setPharmacyResult(List<RxPharmacySearchResult> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "RxPharmacySearchData{" +
                "result=" + result +
                '}';
    }
}
