/*
 * Models one claim record from a claims roster, covering both the medical and the pharmacy field
 * sets: identifiers, status and disposition, member name, dates, charge and payment amounts,
 * billing provider and drug details. Gson fills the fields by their @SerializedName keys, and most
 * getters return values as received. Three methods derive values instead: getBrandGenericInd turns
 * a one-letter code into a label, getMemberFullName joins the two private name parts with an N/A
 * fallback, and hasEobDetails consults an EobResponse attached through setViewEobResponse.
 */
package app.fep.claims;

import android.text.TextUtils;
import eob.EobResponse;
import com.google.gson.annotations.SerializedName;

public class ClaimDetail {
    public static final String MEDICAL = "medical";
    public static final String PHARMACY = "pharmacy";

    // Pharmacy
    private static final String PHARMA_TYPE_BRAND = "B";
    /**
     * Single-letter codes that getBrandGenericInd matches after upper-casing the raw
     * brandGenericInd value, so lowercase b and g match as well.
     */
    private static final String PHARMA_TYPE_GENERIC = "G";

    /**
     * Every String field starts as "", so when the payload lacks its key the getter returns an
     * empty string rather than null; a key sent as JSON null still replaces the default with null.
     */
    @SerializedName("fepClaimTranId")
    private String fepClaimTranId = "";
    @SerializedName("claimStatus")
    private String claimStatus = "";
    @SerializedName("dispositionCode")
    private String dispositionCode = "";
    @SerializedName("dispositionCodeDescription")
    private String dispositionCodeDescription = "";
    @SerializedName("memberFirstName")
    private String memberFirstName = "";
    @SerializedName("memberLastName")
    private String memberLastName = "";
    @SerializedName("planCode")
    private String planCode = "";
    @SerializedName("claimNumber")
    private String claimNumber = "";
    @SerializedName("claimFormType")
    private String claimFormType = "";
    @SerializedName("claimType")
    private String claimType = "";
    /**
     * Dates stay as the raw strings received; nothing in this class parses or validates them, so
     * formatting and ordering are left to the caller.
     */
    @SerializedName("incurredDate")
    private String incurredDate = "";
    @SerializedName("serviceEndDate")
    private String serviceEndDate = "";
    @SerializedName("processedDate")
    private String processedDate = "";
    @SerializedName("paidDate")
    private String paidDate = "";
    /**
     * The four amounts are doubles and read 0.0 when their key is missing, so a zero cannot tell
     * an absent value from a real zero.
     */
    @SerializedName("totalCharges")
    private double totalCharges;
    @SerializedName("totalCoveredCharges")
    private double totalCoveredCharges;
    @SerializedName("paidAmount")
    private double paidAmount;
    @SerializedName("subscriberLiabilityAmount")
    private double subscriberLiabilityAmount;
    @SerializedName("performingProvider")
    private String performingProvider = "";
    @SerializedName("payee")
    private String payee = "";
    @SerializedName("payeeDescription")
    private String payeeDescription = "";
    /**
     * Indicators such as paperEOBIndicator, isPurgedClaim and eobIndicator are kept as strings,
     * not booleans, and are returned uninterpreted.
     */
    @SerializedName("paperEOBIndicator")
    private String paperEOBIndicator = "";
    @SerializedName("billingProviderId")
    private String billingProviderId = "";
    @SerializedName("billingProviderIdType")
    private String billingProviderIdType = "";
    @SerializedName("billingProviderIdTypeDescription")
    private String billingProviderIdTypeDescription = "";
    @SerializedName("isPurgedClaim")
    private String isPurgedClaim = "";
    @SerializedName("eobIndicator")
    private String eobIndicator = "";
    @SerializedName("drugCode")
    private String drugCode = "";
    @SerializedName("drugName")
    private String drugName = "";
    @SerializedName("brandGenericInd")
    private String brandGenericInd = "";
    @SerializedName("drugStrength")
    private String drugStrength = "";
    /**
     * Supply days and dispensed quantity arrive as strings and are passed through without numeric
     * conversion.
     */
    @SerializedName("daySuppCnt")
    private String daySuppCnt = "";
    @SerializedName("qntyDispenseCnt")
    private String qntyDispenseCnt = "";
    /**
     * The only long field; it reads 0 when the key is absent.
     */
    @SerializedName("contractId")
    private long contractId;

    private EobResponse viewEobResponse;

    /**
     * Private, so outside code reads the name only through getMemberFullName and its N/A fallback,
     * while the setters stay public.
     */
    private String getMemberFirstName() {
        return memberFirstName;
    }

    private String getMemberLastName() {
        return memberLastName;
    }

    public String getBillingProviderId() {
        return billingProviderId;
    }

    public String getBillingProviderIdType() {
        return billingProviderIdType;
    }

    public String getBillingProviderIdTypeDescription() {
        return billingProviderIdTypeDescription;
    }

    /**
     * Translates the stored code on every call rather than when the payload is read: B or b gives
     * Brand, G or g gives Generic, and anything else, including the default "", gives "--". The
     * raw value must be non-null, since toUpperCase is called on it directly.
     */
    public String getBrandGenericInd() {
        switch (brandGenericInd.toUpperCase()) {
            case PHARMA_TYPE_BRAND:
                return "Brand";
            case PHARMA_TYPE_GENERIC:
                return "Generic";
            default:
                return "--";
        }
    }

    public String getClaimFormType() {
        return claimFormType;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    public String getClaimType() {
        return claimType;
    }

    public long getContractId() {
        return contractId;
    }

    public String getDaySuppCnt() {
        return daySuppCnt;
    }

    public String getDispositionCode() {
        return dispositionCode;
    }

    public String getDispositionCodeDescription() {
        return dispositionCodeDescription;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugStrength() {
        return drugStrength;
    }

    public String getEobIndicator() {
        return eobIndicator;
    }

    public String getFepClaimTranId() {
        return fepClaimTranId;
    }

    public String getIncurredDate() {
        return incurredDate;
    }

    public String getIsPurgedClaim() {
        return isPurgedClaim;
    }

    /**
     * Joins first and last name with one space, substituting "" for a null or empty part.
     */
    public String getMemberFullName() {
        StringBuilder fullName = new StringBuilder()
                .append(!TextUtils.isEmpty(getMemberFirstName()) ? getMemberFirstName() : "")
                .append(" ")
                .append(!TextUtils.isEmpty(getMemberLastName()) ? getMemberLastName() : "");
        // The trim only decides emptiness; the returned string keeps its spaces. Example: first
        // Ann with an empty last name builds "Ann ", which is returned with its trailing space;
        // both parts empty build " ", which trims to nothing and yields N/A.
        return fullName.toString().trim().length() > 0 ? fullName.toString() : "N/A";
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public String getPaperEOBIndicator() {
        return paperEOBIndicator;
    }

    public String getPayee() {
        return payee;
    }

    public String getPayeeDescription() {
        return payeeDescription;
    }

    public String getPerformingProvider() {
        return performingProvider;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getProcessedDate() {
        return processedDate;
    }

    public String getQntyDispenseCnt() {
        return qntyDispenseCnt;
    }

    public String getServiceEndDate() {
        return serviceEndDate;
    }

    public double getSubscriberLiabilityAmount() {
        return subscriberLiabilityAmount;
    }

    public double getTotalCharges() {
        return totalCharges;
    }

    public double getTotalCoveredCharges() {
        return totalCoveredCharges;
    }

    public EobResponse getViewEobResponse() {
        return viewEobResponse;
    }

    /**
     * False when no EobResponse has been attached; otherwise the answer comes entirely from that
     * response's own hasEobDetails.
     */
    public boolean hasEobDetails() {
        return getViewEobResponse() != null && getViewEobResponse().hasEobDetails();
    }

    public void setBillingProviderId(String billingProviderId) {
        this.billingProviderId = billingProviderId;
    }

    public void setBillingProviderIdType(String billingProviderIdType) {
        this.billingProviderIdType = billingProviderIdType;
    }

    public void setBillingProviderIdTypeDescription(String billingProviderIdTypeDescription) {
        this.billingProviderIdTypeDescription = billingProviderIdTypeDescription;
    }

    /**
     * Stores the raw code, which must not be null because getBrandGenericInd upper-cases it; the
     * Brand or Generic label is produced only on read.
     */
    public void setBrandGenericInd(String brandGenericInd) {
        this.brandGenericInd = brandGenericInd;
    }

    public void setClaimFormType(String claimFormType) {
        this.claimFormType = claimFormType;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public void setDaySuppCnt(String daySuppCnt) {
        this.daySuppCnt = daySuppCnt;
    }

    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    public void setDispositionCodeDescription(String dispositionCodeDescription) {
        this.dispositionCodeDescription = dispositionCodeDescription;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugStrength(String drugStrength) {
        this.drugStrength = drugStrength;
    }

    public void setEobIndicator(String eobIndicator) {
        this.eobIndicator = eobIndicator;
    }

    public void setFepClaimTranId(String fepClaimTranId) {
        this.fepClaimTranId = fepClaimTranId;
    }

    public void setIncurredDate(String incurredDate) {
        this.incurredDate = incurredDate;
    }

    public void setIsPurgedClaim(String isPurgedClaim) {
        this.isPurgedClaim = isPurgedClaim;
    }

    /**
     * Null is accepted here; getMemberFullName treats it the same as an empty name part.
     */
    public void setMemberFirstName(String memberFirstName) {
        this.memberFirstName = memberFirstName;
    }

    public void setMemberLastName(String memberLastName) {
        this.memberLastName = memberLastName;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public void setPaperEOBIndicator(String paperEOBIndicator) {
        this.paperEOBIndicator = paperEOBIndicator;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setPayeeDescription(String payeeDescription) {
        this.payeeDescription = payeeDescription;
    }

    public void setPerformingProvider(String performingProvider) {
        this.performingProvider = performingProvider;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setProcessedDate(String processedDate) {
        this.processedDate = processedDate;
    }

    public void setQntyDispenseCnt(String qntyDispenseCnt) {
        this.qntyDispenseCnt = qntyDispenseCnt;
    }

    public void setServiceEndDate(String serviceEndDate) {
        this.serviceEndDate = serviceEndDate;
    }

    public void setSubscriberLiabilityAmount(double subscriberLiabilityAmount) {
        this.subscriberLiabilityAmount = subscriberLiabilityAmount;
    }

    public void setTotalCharges(double totalCharges) {
        this.totalCharges = totalCharges;
    }

    public void setTotalCoveredCharges(double totalCoveredCharges) {
        this.totalCoveredCharges = totalCoveredCharges;
    }

    /**
     * The only place the shown code populates viewEobResponse; setting null here makes
     * hasEobDetails return false.
     */
    public void setViewEobResponse(EobResponse viewEobResponse) {
        this.viewEobResponse = viewEobResponse;
    }
}
