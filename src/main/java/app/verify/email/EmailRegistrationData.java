/*
 * Wraps one EmailAddressInfo under the JSON key "registrationInfo", between
 * VerifyEmailAddressResponse's data and the availability details.
 */
package app.verify.email;

import com.google.gson.annotations.SerializedName;

public class EmailRegistrationData {

    @SerializedName("registrationInfo")
    private EmailAddressInfo registrationInfo;


    public EmailAddressInfo getRegistrationInfo() {
        return this.registrationInfo;
    }

    public void setRegistrationInfo(EmailAddressInfo registrationInfo) {
        this.registrationInfo = registrationInfo;
    }
}
