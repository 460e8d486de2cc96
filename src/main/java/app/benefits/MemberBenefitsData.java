/*
 * Maps the memberBenefits object found under a response's data key, and holds null when that key
 * is missing.
 */
package app.benefits;

import com.google.gson.annotations.SerializedName;

public class MemberBenefitsData {
    @SerializedName(value = "memberBenefits")
    private MemberBenefits memberBenefits;

    public MemberBenefits getMemberBenefits() {
        return memberBenefits;
    }

    public void setMemberBenefits(MemberBenefits memberBenefits) {
        this.memberBenefits = memberBenefits;
    }
}
