/*
 * Wraps one MemberRegistrationInfo under the JSON key "registrationInfo", linking
 * VerifyMemberResponse's data to the member details; it is null if absent.
 */
package app.verify.member;

import com.google.gson.annotations.SerializedName;

public class MemberRegistrationData {

    @SerializedName("registrationInfo")
    private MemberRegistrationInfo registrationInfo;


    public MemberRegistrationInfo getRegistrationInfo() {
        return this.registrationInfo;
    }

    public void setRegistrationInfo(MemberRegistrationInfo registrationInfo) {
        this.registrationInfo = registrationInfo;
    }
}
