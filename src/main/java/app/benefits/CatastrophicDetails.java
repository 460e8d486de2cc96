/*
 * Flat set of catastrophic limit amounts read by Gson: twelve doubles formed from three measures
 * (max, remaining, used), two scopes (combined, preferred) and a plain or individual prefix.
 * MemberBenefitsRecord holds two instances, catastrophicDetails and individualCatastrophicDetails,
 * so all twelve keys can appear in either one. The class only stores what the JSON gives, and no
 * method relates the three measures or checks them.
 */
package app.benefits;

import com.google.gson.annotations.SerializedName;

public class CatastrophicDetails {
    /**
     * Primitive doubles start at 0.0, so a key missing from the JSON reads as 0.0 and cannot be
     * told apart from a real zero amount.
     */
    @SerializedName("catastrophicMaxCombined")
    private double catastrophicMaxCombined;

    @SerializedName("catastrophicMaxPreferred")
    private double catastrophicMaxPreferred;

    /**
     * Remaining is taken as sent, not computed. With a max of 5000.0 and used of 1200.0 it holds
     * whatever the JSON says, which need not be 3800.0; code that wants max minus used has to
     * compute it from the two getters.
     */
    @SerializedName("catastrophicRemainingCombined")
    private double catastrophicRemainingCombined;

    @SerializedName("catastrophicRemainingPreferred")
    private double catastrophicRemainingPreferred;

    @SerializedName("catastrophicUsedCombined")
    private double catastrophicUsedCombined;

    @SerializedName("catastrophicUsedPreferred")
    private double catastrophicUsedPreferred;

    /**
     * The individual-prefixed fields come from keys separate from the unprefixed ones, and the
     * class neither copies nor derives one group from the other.
     */
    @SerializedName("individualCatastrophicMaxCombined")
    private double individualCatastrophicMaxCombined;

    @SerializedName("individualCatastrophicMaxPreferred")
    private double individualCatastrophicMaxPreferred;

    @SerializedName("individualCatastrophicRemainingCombined")
    private double individualCatastrophicRemainingCombined;

    @SerializedName("individualCatastrophicRemainingPreferred")
    private double individualCatastrophicRemainingPreferred;

    @SerializedName("individualCatastrophicUsedCombined")
    private double individualCatastrophicUsedCombined;

    @SerializedName("individualCatastrophicUsedPreferred")
    private double individualCatastrophicUsedPreferred;


    /**
     * The getters below return the stored values unchanged and do no validation, so negative
     * amounts are kept as given.
     */
    public double getCatastrophicMaxCombined() {
        return catastrophicMaxCombined;
    }

    public double getCatastrophicMaxPreferred() {
        return catastrophicMaxPreferred;
    }

    public double getCatastrophicRemainingCombined() {
        return catastrophicRemainingCombined;
    }

    public double getCatastrophicRemainingPreferred() {
        return catastrophicRemainingPreferred;
    }

    public double getCatastrophicUsedCombined() {
        return catastrophicUsedCombined;
    }

    public double getCatastrophicUsedPreferred() {
        return catastrophicUsedPreferred;
    }

    public double getIndividualCatastrophicMaxCombined() {
        return individualCatastrophicMaxCombined;
    }

    public double getIndividualCatastrophicMaxPreferred() {
        return individualCatastrophicMaxPreferred;
    }

    public double getIndividualCatastrophicRemainingCombined() {
        return individualCatastrophicRemainingCombined;
    }

    public double getIndividualCatastrophicRemainingPreferred() {
        return individualCatastrophicRemainingPreferred;
    }

    public double getIndividualCatastrophicUsedCombined() {
        return individualCatastrophicUsedCombined;
    }

    public double getIndividualCatastrophicUsedPreferred() {
        return individualCatastrophicUsedPreferred;
    }

    /**
     * The setters let code build or adjust an instance without JSON. Each writes one field and
     * nothing else is updated, so changing a used amount leaves the matching remaining amount as
     * it was.
     */
    public void setCatastrophicMaxCombined(double catastrophicMaxCombined) {
        this.catastrophicMaxCombined = catastrophicMaxCombined;
    }

    public void setCatastrophicMaxPreferred(double catastrophicMaxPreferred) {
        this.catastrophicMaxPreferred = catastrophicMaxPreferred;
    }

    public void setCatastrophicRemainingCombined(double catastrophicRemainingCombined) {
        this.catastrophicRemainingCombined = catastrophicRemainingCombined;
    }

    public void setCatastrophicRemainingPreferred(double catastrophicRemainingPreferred) {
        this.catastrophicRemainingPreferred = catastrophicRemainingPreferred;
    }

    public void setCatastrophicUsedCombined(double catastrophicUsedCombined) {
        this.catastrophicUsedCombined = catastrophicUsedCombined;
    }

    public void setCatastrophicUsedPreferred(double catastrophicUsedPreferred) {
        this.catastrophicUsedPreferred = catastrophicUsedPreferred;
    }

    public void setIndividualCatastrophicMaxCombined(double individualCatastrophicMaxCombined) {
        this.individualCatastrophicMaxCombined = individualCatastrophicMaxCombined;
    }

    public void setIndividualCatastrophicMaxPreferred(double individualCatastrophicMaxPreferred) {
        this.individualCatastrophicMaxPreferred = individualCatastrophicMaxPreferred;
    }

    public void setIndividualCatastrophicRemainingCombined(double individualCatastrophicRemainingCombined) {
        this.individualCatastrophicRemainingCombined = individualCatastrophicRemainingCombined;
    }

    public void setIndividualCatastrophicRemainingPreferred(double individualCatastrophicRemainingPreferred) {
        this.individualCatastrophicRemainingPreferred = individualCatastrophicRemainingPreferred;
    }

    public void setIndividualCatastrophicUsedCombined(double individualCatastrophicUsedCombined) {
        this.individualCatastrophicUsedCombined = individualCatastrophicUsedCombined;
    }

    public void setIndividualCatastrophicUsedPreferred(double individualCatastrophicUsedPreferred) {
        this.individualCatastrophicUsedPreferred = individualCatastrophicUsedPreferred;
    }
}
