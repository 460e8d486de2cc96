/*
 * Decodes a plan code string into plan type, coverage tier and market, and answers plan-rule
 * questions from those values. The constructor looks the code up in a fixed table and fills the
 * three fields through setPlanDetails. The query methods then compare those fields with the same
 * string constants.
 */
package app.member.state;

import java.util.Objects;

public class PlanCode {

    /**
     * These fields are public and mutable, so outside code can change them after construction, and
     * the query methods follow whatever they hold.
     */
    public String planType;
    public String coverageTier;
    private String market;
    private String code;

    public PlanCode(final String code) {
        this.code = code;
        // Switching on a String throws NullPointerException for a null code. In the table, D codes
        // map to DOMESTIC and O codes to OVERSEAS, and the digits give type and tier; for example
        // "D105" gives STANDARD, SELF_AND_FAMILY, DOMESTIC.
        switch (code) {
            case "D104":
                setPlanDetails("STANDARD", "SELF_ONLY", "DOMESTIC");
                break;
            case "D105":
                setPlanDetails("STANDARD", "SELF_AND_FAMILY", "DOMESTIC");
                break;
            case "D106":
                setPlanDetails("STANDARD", "SELF_PLUS_ONE", "DOMESTIC");
                break;
            case "D111":
                setPlanDetails("BASIC", "SELF_ONLY", "DOMESTIC");
                break;
            case "D112":
                setPlanDetails("BASIC", "SELF_AND_FAMILY", "DOMESTIC");
                break;
            case "D113":
                setPlanDetails("BASIC", "SELF_PLUS_ONE", "DOMESTIC");
                break;
            case "D131":
                setPlanDetails("FOCUS", "SELF_ONLY", "DOMESTIC");
                break;
            case "D132":
                setPlanDetails("FOCUS", "SELF_AND_FAMILY", "DOMESTIC");
                break;
            case "D133":
                setPlanDetails("FOCUS", "SELF_PLUS_ONE", "DOMESTIC");
                break;
            case "O131":
                setPlanDetails("FOCUS", "SELF_ONLY", "OVERSEAS");
                break;
            case "O132":
                setPlanDetails("FOCUS", "SELF_AND_FAMILY", "OVERSEAS");
                break;
            case "O133":
                setPlanDetails("FOCUS", "SELF_PLUS_ONE", "OVERSEAS");
                break;
            case "O111":
                setPlanDetails("BASIC", "SELF_ONLY", "OVERSEAS");
                break;
            case "O104":
                setPlanDetails("STANDARD", "SELF_ONLY", "OVERSEAS");
                break;
            case "O105":
                setPlanDetails("STANDARD", "SELF_AND_FAMILY", "OVERSEAS");
                break;
            case "O106":
                setPlanDetails("STANDARD", "SELF_PLUS_ONE", "OVERSEAS");
                break;
            case "O112":
                setPlanDetails("BASIC", "SELF_AND_FAMILY", "OVERSEAS");
                break;
            case "O113":
                setPlanDetails("BASIC", "SELF_PLUS_ONE", "OVERSEAS");
                break;
            // An unknown code leaves all three fields null, so every is and has query returns
            // false and toString prints null for them.
            default:
                break;
        }
    }

    private void setPlanDetails(final String planType, final String coverageTier, final String market) {
        this.planType = planType;
        this.coverageTier = coverageTier;
        this.market = market;
    }

    public boolean isBasic() {
        // Objects.equals keeps these checks null-safe when the code was unknown.
        return Objects.equals(planType, "BASIC");
    }

    public boolean isSelfOnly() {
        return Objects.equals(coverageTier, "SELF_ONLY");
    }

    public boolean isSelfPlusOne() {
        return Objects.equals(coverageTier, "SELF_PLUS_ONE");
    }

    public boolean isStandard() {
        return Objects.equals(planType, "STANDARD");
    }

    public boolean isFocus() {
        return Objects.equals(planType, "FOCUS");
    }

    /**
     * Basic Option has no deductible; self-only coverage has no family deductible.
     */
    public boolean hasNoDeductible() {
        return isBasic();
    }

    public boolean hasNoFamilyDeductible() {
        return isSelfOnly();
    }

    /**
     * Standard and Basic earn through the incentive program, Focus through the reward program.
     */
    public boolean isIncentiveEligible() {
        return isStandard() || isBasic();
    }

    public boolean isRewardEligible() {
        return isFocus();
    }

    @Override
    public String toString() {
        // For "O112" this gives "O112: (BASIC, SELF_AND_FAMILY, OVERSEAS)".
        return String.format("%s: (%s, %s, %s)", code, planType, coverageTier, market);
    }
}
