/*
 * One entry in the search result list, pairing a plan-level preferred-pharmacy flag with the
 * pharmacies found. Gson fills both from the keys shown, leaving the flag false and the list null
 * when a key is absent.
 */
package app.pharmacy.search;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Value object for PharmacySearchResult.
 */

public class RxPharmacySearchResult {

    @SerializedName("prefPlanLevelPharInd")
    private boolean prefPlanLevelPharInd;

    @SerializedName("pharmacyList")
    private List<RxPharmacySearchList> pharmacyList;


    public RxPharmacySearchResult() { }

    public List<RxPharmacySearchList> getPharmacyList() {
        return this.pharmacyList;
    }

    /**
     * Boolean getter written with get rather than is; Gson reads and writes the annotated field,
     * not this method name.
     */
    public boolean getPrefPlanLevelPharInd() {
        return this.prefPlanLevelPharInd;
    }

    public void setPharmacyList(List<RxPharmacySearchList> pharmacyList) {
        this.pharmacyList = pharmacyList;
    }

    public void setPrefPlanLevelPharInd(boolean prefPlanLevelPharInd) {
        this.prefPlanLevelPharInd = prefPlanLevelPharInd;
    }

    @Override
    public String toString() {
        return "RxPharmacySearchResult{" +
                "prefPlanLevelPharInd=" + prefPlanLevelPharInd +
                ", pharmacyList=" + pharmacyList +
                '}';
    }
}
