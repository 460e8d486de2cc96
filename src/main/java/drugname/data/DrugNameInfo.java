/*
 * Gson fills one drug-name search entry from JSON: the name, generic name, strength and form
 * strings plus two nested DrugNameMoreInfo blocks. Two helpers join the name parts into a single
 * line of display text. Any key missing from the reply leaves its field null.
 */
package drugname.data;

import com.google.gson.annotations.SerializedName;

public class DrugNameInfo {
    @SerializedName("drugName")
    private String drugName;

    @SerializedName("genericName")
    private String genericName;

    @SerializedName("drugStrength")
    private String drugStrength;

    @SerializedName("drugForm")
    private String drugForm;

    /**
     * Mail and retail details share the DrugNameMoreInfo type and are parsed independently, so
     * either one may be null while the other is present.
     */
    @SerializedName("mailDrug")
    private DrugNameMoreInfo mailDrug;

    @SerializedName("retailDrug")
    private DrugNameMoreInfo retailDrug;

    /**
     * Joins name, strength and form with single spaces, e.g. "X", "10 mg", "tablet" gives "X 10 mg
     * tablet". A null part appears as the text "null", because string concatenation does not skip
     * it.
     */
    public String getAutocompleteText() {
        return getDrugName() + " " + getDrugStrength() + " " + getDrugForm();
    }

    /**
     * Same join without the form, so the example above gives "X 10 mg".
     */
    public String getAutocompleteTextOld() {
        return getDrugName() + " " + getDrugStrength();
    }

    public String getDrugForm() {
        return drugForm;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugStrength() {
        return drugStrength;
    }

    public String getGenericName() {
        return genericName;
    }

    public DrugNameMoreInfo getMailDrug() {
        return mailDrug;
    }

    public DrugNameMoreInfo getRetailDrug() {
        return retailDrug;
    }

    public void setDrugForm(String drugForm) {
        this.drugForm = drugForm;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugStrength(String drugStrength) {
        this.drugStrength = drugStrength;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public void setMailDrug(DrugNameMoreInfo mailDrug) {
        this.mailDrug = mailDrug;
    }

    public void setRetailDrug(DrugNameMoreInfo retailDrug) {
        this.retailDrug = retailDrug;
    }

    @Override
    public String toString() {
        // drugStrength is the only string printed without quotes.
        return "DrugNameInfo{" +
                "drugName='" + drugName + '\'' +
                ", genericName='" + genericName + '\'' +
                ", drugStrength=" + drugStrength +
                ", drugForm='" + drugForm + '\'' +
                ", mailDrug=" + mailDrug +
                ", retailDrug=" + retailDrug +
                '}';
    }
}
