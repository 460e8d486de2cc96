/*
 * Wraps one UsernameAvailabilityInfo under "registrationInfo", linking VerifyUsernameResponse's
 * data to the availability flag; it is null if absent.
 */
package app.verify.username;

import com.google.gson.annotations.SerializedName;

public class UsernameRegistrationData {

    @SerializedName("registrationInfo")
    private UsernameAvailabilityInfo registrationInfo;

    public UsernameAvailabilityInfo getRegistrationInfo() {
        return this.registrationInfo;
    }

    public void setRegistrationInfo(UsernameAvailabilityInfo registrationInfo) {
        this.registrationInfo = registrationInfo;
    }
}
