/*
 * Extends ApiResponse with a data field that Gson fills with a MemberRosterUpdateData; this class
 * only stores and prints that value.
 */
package app.member.roster;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class MemberRosterUpdateResponse extends ApiResponse {

	@SerializedName("data") private MemberRosterUpdateData data;

	public MemberRosterUpdateData getData() {
		return data;
	}

	public void setData(MemberRosterUpdateData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "MemberRosterUpdateResponse{" +
				"data=" + data +
				'}';
	}
}
