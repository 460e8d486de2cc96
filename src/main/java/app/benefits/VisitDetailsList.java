/*
 * Maps the visitDetailsResponse object of a MemberBenefitsRecord to its visitDetailsRecords list,
 * which is null when the key is missing.
 */
package app.benefits;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitDetailsList {
    @SerializedName(value = "visitDetailsRecords")
    private List<VisitDetails> visitDetailsRecords;

    public List<VisitDetails> getVisitDetailsRecords() {
        return visitDetailsRecords;
    }
}
