/*
 * Gson fills one nested detail block of a drug-name entry, used for both the mail and the retail
 * side. All fields are strings apart from commonDispensedQuantity, which is a primitive boolean.
 * Codes are kept exactly as the JSON sends them, with no parsing or checking.
 */
package drugname.data;

import com.google.gson.annotations.SerializedName;

public class DrugNameMoreInfo {

    @SerializedName("brand")
    private String brand;

    /**
     * Kept as text, not a number, so callers must parse it themselves before doing any arithmetic.
     */
    @SerializedName("commonDaysSupply")
    private String commonDaysSupply;

    /**
     * Primitive boolean, so a missing key reads as false and cannot be told apart from an explicit
     * false.
     */
    @SerializedName("commonDispensedQuantity")
    private boolean commonDispensedQuantity;

    @SerializedName("deaClassCode")
    private String deaClassCode;

    @SerializedName("ndcId")
    private String ndcId;

    @SerializedName("gpiCode")
    private String gpiCode;

    @SerializedName("specialtyDrug")
    private String specialtyDrug;

    public String getBrand() {
        return brand;
    }

    public String getCommonDaysSupply() {
        return commonDaysSupply;
    }

    public String getDeaClassCode() {
        return deaClassCode;
    }

    public String getGpiCode() {
        return gpiCode;
    }

    public String getNdcId() {
        return ndcId;
    }

    public String getSpecialtyDrug() {
        return specialtyDrug;
    }

    /**
     * Uses the is- prefix because the field is boolean; Gson still matches by the field and its
     * annotation, not by this name.
     */
    public boolean isCommonDispensedQuantity() {
        return commonDispensedQuantity;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCommonDaysSupply(String commonDaysSupply) {
        this.commonDaysSupply = commonDaysSupply;
    }

    public void setCommonDispensedQuantity(boolean commonDispensedQuantity) {
        this.commonDispensedQuantity = commonDispensedQuantity;
    }

    public void setDeaClassCode(String deaClassCode) {
        this.deaClassCode = deaClassCode;
    }

    public void setGpiCode(String gpiCode) {
        this.gpiCode = gpiCode;
    }

    public void setNdcId(String ndcId) {
        this.ndcId = ndcId;
    }

    public void setSpecialtyDrug(String specialtyDrug) {
        this.specialtyDrug = specialtyDrug;
    }

    @Override
    public String toString() {
        // The boolean prints unquoted and every other field is quoted.
        return "DrugNameMoreInfo{" +
                "brand='" + brand + '\'' +
                ", commonDaysSupply='" + commonDaysSupply + '\'' +
                ", commonDispensedQuantity=" + commonDispensedQuantity +
                ", deaClassCode='" + deaClassCode + '\'' +
                ", ndcId='" + ndcId + '\'' +
                ", gpiCode='" + gpiCode + '\'' +
                ", specialtyDrug='" + specialtyDrug + '\'' +
                '}';
    }
}
