/*
 * Six deductible amounts, total, used and remaining for both the family and the individual, read
 * by Gson as the deductibleDetails object of a MemberBenefitsRecord. The values are stored as
 * sent, and no method relates them.
 */
package app.benefits;

import com.google.gson.annotations.SerializedName;

public class DeductibleDetails {
    /**
     * A missing key leaves 0.0. Remaining is not recomputed, so with a total of 1500.0 and used of
     * 400.0 it still holds the JSON value, not a derived 1100.0.
     */
    @SerializedName("familyRemainingDeductible")
    private double familyRemainingDeductible;

    @SerializedName("familyTotalDeductible")
    private double familyTotalDeductible;

    @SerializedName("familyUsedDeductible")
    private double familyUsedDeductible;

    /**
     * The individual amounts come from keys separate from the family ones and are not summed into
     * them.
     */
    @SerializedName("individualRemainingDeductible")
    private double individualRemainingDeductible;

    @SerializedName("individualTotalDeductible")
    private double individualTotalDeductible;

    @SerializedName("individualUsedDeductible")
    private double individualUsedDeductible;


    /**
     * The accessors return the stored doubles unchanged, and setting one amount does not adjust
     * the other two in its group.
     */
    public double getFamilyRemainingDeductible() {
        return familyRemainingDeductible;
    }

    public double getFamilyTotalDeductible() {
        return familyTotalDeductible;
    }

    public double getFamilyUsedDeductible() {
        return familyUsedDeductible;
    }

    public double getIndividualRemainingDeductible() {
        return individualRemainingDeductible;
    }

    public double getIndividualTotalDeductible() {
        return individualTotalDeductible;
    }

    public double getIndividualUsedDeductible() {
        return individualUsedDeductible;
    }

    public void setFamilyRemainingDeductible(double familyRemainingDeductible) {
        this.familyRemainingDeductible = familyRemainingDeductible;
    }

    public void setFamilyTotalDeductible(double familyTotalDeductible) {
        this.familyTotalDeductible = familyTotalDeductible;
    }

    public void setFamilyUsedDeductible(double familyUsedDeductible) {
        this.familyUsedDeductible = familyUsedDeductible;
    }

    public void setIndividualRemainingDeductible(double individualRemainingDeductible) {
        this.individualRemainingDeductible = individualRemainingDeductible;
    }

    public void setIndividualTotalDeductible(double individualTotalDeductible) {
        this.individualTotalDeductible = individualTotalDeductible;
    }

    public void setIndividualUsedDeductible(double individualUsedDeductible) {
        this.individualUsedDeductible = individualUsedDeductible;
    }
}
