/*
 * One entry of the memberBenefitsRecords list, holding a typed list of MemberBenefitsRecord and an
 * untyped list of visits.
 */
package app.benefits;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BenefitsRecordGroup {
    @SerializedName(value = "memberBenefitsRecord")
    private List<MemberBenefitsRecord> memberBenefitsRecord;

    /**
     * With a wildcard element type, Gson builds its own generic values here, such as maps, lists,
     * strings and doubles, so callers must check each element's runtime type.
     */
    @SerializedName(value = "visits")
    private List<?> visits;

    public List<MemberBenefitsRecord> getMemberBenefitsRecord() {
        return memberBenefitsRecord;
    }

    public List<?> getVisits() {
        return visits;
    }

    public void setMemberBenefitsRecord(List<MemberBenefitsRecord> memberBenefitsRecord) {
        this.memberBenefitsRecord = memberBenefitsRecord;
    }

    public void setVisits(List<?> visits) {
        this.visits = visits;
    }
}
