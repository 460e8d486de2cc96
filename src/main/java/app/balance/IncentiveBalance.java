/*
 * Holds one member's incentive balance as Gson maps it from JSON, along with a card number and the
 * texts and links that go with it. It sits inside IncentiveBalanceData, which
 * IncentiveBalanceResponse carries under its data key, so a caller reads the response, then data,
 * then this object. Every field is a plain value set either by Gson or by a setter, and no method
 * checks or derives anything.
 */
package app.balance;

import com.google.gson.annotations.SerializedName;

public class IncentiveBalance {
    /**
     * The JSON key ends in upper-case ID while the field name does not, and Gson matches keys
     * case-sensitively, so this annotation binds the field, not its name. A missing key leaves 0.
     */
    @SerializedName(value = "memberID")
    private long memberId;

    @SerializedName(value = "contractID")
    private String contractID;

    @SerializedName( value = "incentiveBalance")
    private double incentiveBalance;

    @SerializedName(value = "cardNumber")
    private String cardNumber;

    @SerializedName(value = "noCardLinkText")
    private String noCardLinkText;

    @SerializedName(value = "noCardMessage")
    private String noCardMessage;

    @SerializedName(value = "noCardUrl")
    private String noCardUrl;

    @SerializedName(value = "waysToEarnUrl")
    private String waysToEarnUrl;

    @SerializedName(value = "waysToSpendUrl")
    private String waysToSpendUrl;

    /**
     * Gson uses this no-argument constructor when it is present, so a payload without
     * incentiveBalance gives 0.0 instead of failing.
     */
    public IncentiveBalance() {
        incentiveBalance = 0.0;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getContractID() {
        return contractID;
    }

    public double getIncentiveBalance() {
        return incentiveBalance;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getNoCardLinkText() {
        return noCardLinkText;
    }

    public String getNoCardMessage() {
        return noCardMessage;
    }

    public String getNoCardUrl() {
        return noCardUrl;
    }

    public String getWaysToEarnUrl() {
        return waysToEarnUrl;
    }

    public String getWaysToSpendUrl() {
        return waysToSpendUrl;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public void setIncentiveBalance(double incentiveBalance) {
        this.incentiveBalance = incentiveBalance;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setNoCardLinkText(String noCardLinkText) {
        this.noCardLinkText = noCardLinkText;
    }

    public void setNoCardMessage(String noCardMessage) {
        this.noCardMessage = noCardMessage;
    }

    public void setNoCardUrl(String noCardUrl) {
        this.noCardUrl = noCardUrl;
    }

    public void setWaysToEarnUrl(String waysToEarnUrl) {
        this.waysToEarnUrl = waysToEarnUrl;
    }

    public void setWaysToSpendUrl(String waysToSpendUrl) {
        this.waysToSpendUrl = waysToSpendUrl;
    }
}
