/*
 * Describes one pharmacy from a search reply, as Gson maps it from JSON: identity numbers, postal
 * address, phone, distance and coordinates, network flags, opening hours and one extra string
 * indicator. The class has a no-argument constructor, which Gson uses, so the field initialisers
 * run first. Any key missing from the JSON therefore leaves its number at 0.0, its flag at false,
 * or its object or string at null. Callers read it through plain getters and may change it through
 * matching setters, and toString gathers most fields into one line for logs.
 */
package app.pharmacy.search;

import com.google.gson.annotations.SerializedName;
import java.util.Arrays;

/**
 * Value object for PharmacySearchList.
 */

public class RxPharmacySearchList {

    /**
     * Numeric identifiers are held as double, so Java prints a JSON value such as 42 as 42.0 and
     * 1234567890 as 1.23456789E9, both in toString and anywhere else the double is turned into
     * text.
     */
    @SerializedName("pharmacyNumber")
    private double pharmacyNumber = 0d;

    @SerializedName("pharmacyName")
    private String pharmacyName;

    @SerializedName("npiNumber")
    private double npiNumber = 0d;

    /**
     * Unlike its neighbours it has no initialiser, but a double field still starts at 0.0.
     */
    @SerializedName("storeId")
    private double storeId;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("distance")
    private double distance = 0d;

    @SerializedName("latitude")
    private double latitude = 0d;

    @SerializedName("longitude")
    private double longitude = 0d;

    /**
     * These network flags stay false unless the JSON carries them as true, since Gson only
     * overwrites fields whose keys are present.
     */
    @SerializedName("preferred")
    private boolean preferred = false;

    @SerializedName("maintenanceChoice")
    private boolean maintenanceChoice = false;

    @SerializedName("ninetyDayRetail")
    private boolean ninetyDayRetail = false;

    @SerializedName("vaccineNetwork")
    private boolean vaccineNetwork = false;


    @SerializedName("proximityNetworkInd")
    private boolean proximityNetworkInd = false;

    /**
     * Nested object mapped from its own JSON object under this key; it stays null when the key is
     * absent or null.
     */
    @SerializedName("pharmacyHoursOfOperation")
    private PharmacyHoursOfOperation pharmacyHoursOfOperation;


    @SerializedName("prefPharmInd")
    private String prefPharmInd;



    public RxPharmacySearchList() { }

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public double getDistance() {
        return this.distance;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public double getNpiNumber() {
        return this.npiNumber;
    }

    /**
     * Returns the value read from the "prefPharmInd" key; the accessor name differs from the JSON
     * name, so search for the field name when tracing it.
     */
    public String getPharmId() {
        return prefPharmInd;
    }

    public PharmacyHoursOfOperation getPharmacyHoursOfOperation() {
        return this.pharmacyHoursOfOperation;
    }

    public String getPharmacyName() {
        return this.pharmacyName;
    }

    public double getPharmacyNumber() {
        return this.pharmacyNumber;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getState() {
        return this.state;
    }

    public double getStoreId() {
        return this.storeId;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    public boolean isMaintenanceChoice() {
        return this.maintenanceChoice;
    }

    public boolean isNinetyDayRetail() {
        return this.ninetyDayRetail;
    }

    public boolean isPreferred() {
        return this.preferred;
    }

    public boolean isVaccineNetwork() {
        return this.vaccineNetwork;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMaintenanceChoice(boolean maintenanceChoice) {
        this.maintenanceChoice = maintenanceChoice;
    }

    public void setNinetyDayRetail(boolean ninetyDayRetail) {
        this.ninetyDayRetail = ninetyDayRetail;
    }

    public void setNpiNumber(double npiNumber) {
        this.npiNumber = npiNumber;
    }

    /**
     * Writes the same field that getPharmId reads and that Gson fills from "prefPharmInd".
     */
    public void setPharmId(String prefPharmInd) {
        this.prefPharmInd = prefPharmInd;
    }

    public void setPharmacyHoursOfOperation(PharmacyHoursOfOperation pharmacyHoursOfOperation) {
        this.pharmacyHoursOfOperation = pharmacyHoursOfOperation;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public void setPharmacyNumber(double pharmacyNumber) {
        this.pharmacyNumber = pharmacyNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoreId(double storeId) {
        this.storeId = storeId;
    }

    public void setVaccineNetwork(boolean vaccineNetwork) {
        this.vaccineNetwork = vaccineNetwork;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Builds a one-line description for logs. The hours object goes through Arrays.asList, which
     * wraps the single reference in a one-element list, so it prints in brackets, and as [null]
     * when no hours were given.
     */
    @Override
    public String toString() {
        return "RxPharmacySearchList{" +
                "pharmacyNumber='" + pharmacyNumber + '\'' +
                ", pharmacyName='" + pharmacyName + '\'' +
                ", npiNumber='" + npiNumber + '\'' +
                ", storeId=" + storeId +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", distance=" + distance +
                ", latitude='" + latitude + '\'' +
                ", longitude=" + longitude +
                ", preferred='" + preferred + '\'' +
                ", maintenanceChoice='" + maintenanceChoice + '\'' +
                ", ninetyDayRetail=" + ninetyDayRetail +
                ", vaccineNetwork=" + vaccineNetwork +
                ", pharmacyHoursOfOperation=" + Arrays.asList(pharmacyHoursOfOperation) +
                '}';
    }
}
