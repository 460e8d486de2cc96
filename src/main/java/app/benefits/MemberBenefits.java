/*
 * Middle level of the benefits payload, holding the memberBenefitsRecords list, each element a
 * BenefitsRecordGroup; the list is null when the key is missing.
 */
package app.benefits;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberBenefits {
    @SerializedName(value = "memberBenefitsRecords")
    private List<BenefitsRecordGroup> memberBenefitsRecords;

    public List<BenefitsRecordGroup> getMemberBenefitsRecords() {
        return memberBenefitsRecords;
    }

    public void setMemberBenefitsRecords(List<BenefitsRecordGroup> memberBenefitsRecords) {
        this.memberBenefitsRecords = memberBenefitsRecords;
    }
}
