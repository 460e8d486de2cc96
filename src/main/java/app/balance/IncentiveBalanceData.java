/*
 * Maps the incentiveBalance JSON object to an IncentiveBalance; the field stays null when the key
 * is absent, so callers check it before use.
 */
package app.balance;

import com.google.gson.annotations.SerializedName;

public class IncentiveBalanceData {
    @SerializedName(value = "incentiveBalance")
    private IncentiveBalance  incentiveBalance;

    public IncentiveBalance getIncentiveBalance() {
        return incentiveBalance;
    }

    public void setIncentiveBalance(IncentiveBalance incentiveBalance) {
        this.incentiveBalance = incentiveBalance;
    }
}
