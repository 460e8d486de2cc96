/*
 * One visit allowance read by Gson, with the visits allowed and used as ints plus a service id and
 * name as strings.
 */
package app.benefits;

import com.google.gson.annotations.SerializedName;

public class VisitDetails {

    @SerializedName("maxAllowedVisits")
    private int maxAllowedVisits;

    @SerializedName("numberOfVisitsUsed")
    private int numberOfVisitsUsed;

    /**
     * Both strings start as NA, so a missing key gives that constant instead of null, while
     * missing counts read as 0.
     */
    @SerializedName("serviceTypeId")
    private String serviceTypeId = NA;

    @SerializedName("serviceName")
    private String serviceName = NA;

    private static final String NA = "";

    public int getMaxAllowedVisits() {
        return maxAllowedVisits;
    }

    public int getNumberOfVisitsUsed() {
        return numberOfVisitsUsed;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceTypeId(String serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }
}
