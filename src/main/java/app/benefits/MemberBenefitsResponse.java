/*
 * Response for a member benefits call, made of the ApiResponse status fields plus the data
 * payload; it is the top of the chain that leads down to MemberBenefitsRecord.
 */
package app.benefits;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class MemberBenefitsResponse extends ApiResponse {
    @SerializedName(value = "data")
    private MemberBenefitsData data;

    public MemberBenefitsData getData() {
        return data;
    }

    public void setData(MemberBenefitsData data) {
        this.data = data;
    }
}
