/*
 * Gson maps the "data" object of a create-inquiry reply onto this holder, which
 * SmcGetInquiryCreateResponse carries as its data field. Each @SerializedName key must match the
 * JSON key exactly, or that field stays null.
 */
package app.smc.inquiry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmcGetInquiryCreateData {

    @SerializedName("uniqueID")
    private String uniqueID;

    @SerializedName("inquiryLastUpdateDate")
    private String inquiryLastUpdateDate;

    /**
     * Declared as List<?>, so Gson has no element type to aim for: JSON objects arrive as maps and
     * JSON numbers as Double. Callers must cast or inspect each element themselves.
     */
    @SerializedName("inquiryClaimValue")
    private List<?> inquiryClaimValue;

    public List<?> getInquiryClaimValue() {
        return inquiryClaimValue;
    }

    public String getInquiryLastUpdateDate() {
        return inquiryLastUpdateDate;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setInquiryClaimValue(List<?> inquiryClaimValue) {
        this.inquiryClaimValue = inquiryClaimValue;
    }

    public void setInquiryLastUpdateDate(String inquiryLastUpdateDate) {
        this.inquiryLastUpdateDate = inquiryLastUpdateDate;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    @Override
    public String toString() {
        // String fields print quoted; the list prints through its own toString, or as null when
        // the key was absent.
        return "SmcGetInquiryCreateData{" +
                "uniqueID='" + uniqueID + '\'' +
                ", inquiryLastUpdateDate='" + inquiryLastUpdateDate + '\'' +
                ", inquiryClaimValue=" + inquiryClaimValue +
                '}';
    }
}
