/*
 * One benefits record read by Gson, bundling catastrophic and deductible amounts, visit details
 * and a type string. It sits two lists deep: MemberBenefitsResponse, data, memberBenefits,
 * memberBenefitsRecords, then memberBenefitsRecord. Any nested object is null when its key is
 * absent.
 */
package app.benefits;

import com.google.gson.annotations.SerializedName;

public class MemberBenefitsRecord {
    @SerializedName("catastrophicDetails")
    private CatastrophicDetails catastrophicDetails;
    @SerializedName("deductibleDetails")
    private DeductibleDetails deductibleDetails;
    /**
     * This uses the same class as catastrophicDetails but is read from a separate key, so both
     * instances carry all twelve amounts.
     */
    @SerializedName("individualCatastrophicDetails")
    private CatastrophicDetails individualCatastrophicDetails;

    @SerializedName(value = "visitDetailsResponse")
    private VisitDetailsList visitDetailsResponse;

    /**
     * Starts as NA instead of null. NA is a compile-time constant, so the forward reference to it
     * compiles, and Gson keeps this value when type is missing. An explicit JSON null still sets
     * the field to null.
     */
    @SerializedName("type")
    private String type = NA;

    private static final String NA = "";

    public CatastrophicDetails getCatastrophicDetails() {
        return catastrophicDetails;
    }

    public DeductibleDetails getDeductibleDetails() {
        return deductibleDetails;
    }

    public CatastrophicDetails getIndividualCatastrophicDetails() {
        return individualCatastrophicDetails;
    }

    public String getType() {
        return type;
    }

    public VisitDetailsList getVisitDetailsResponse() {
        return visitDetailsResponse;
    }

    public void setCatastrophicDetails(CatastrophicDetails catastrophicDetails) {
        this.catastrophicDetails = catastrophicDetails;
    }

    public void setDeductibleDetails(DeductibleDetails deductibleDetails) {
        this.deductibleDetails = deductibleDetails;
    }

    public void setIndividualCatastrophicDetails(CatastrophicDetails individualCatastrophicDetails) {
        this.individualCatastrophicDetails = individualCatastrophicDetails;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisitDetailsResponse(VisitDetailsList visitDetailsResponse) {
        this.visitDetailsResponse = visitDetailsResponse;
    }
}
