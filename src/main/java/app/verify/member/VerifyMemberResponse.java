/*
 * Reply to a member check. It adds to ApiResponse a "data" object holding member registration
 * info, which stays null if absent.
 */
package app.verify.member;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class VerifyMemberResponse extends ApiResponse {

    @SerializedName("data")
    private MemberRegistrationData data;

    public VerifyMemberResponse() {
    }

    public MemberRegistrationData getData() {
        return this.data;
    }

    public void setData(MemberRegistrationData data) {
        this.data = data;
    }
}
