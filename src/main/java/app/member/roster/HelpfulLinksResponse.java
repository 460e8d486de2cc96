/*
 * Extends ApiResponse with the helpful-links payload: data holds the HelpfulLinksData, and a
 * separate top-level version is read beside it.
 */
package app.member.roster;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class HelpfulLinksResponse extends ApiResponse {

	@SerializedName("data") private HelpfulLinksData data;

	/**
	 * This version is separate from HelpfulLinksData's own version field; both default to 0.0, and
	 * nothing here keeps them in step.
	 */
	@SerializedName("version") private double version = 0.0D;

	public HelpfulLinksData getData() {
		return data;
	}

	public double getVersion() {
		return version;
	}

	public void setData(HelpfulLinksData data) {
		this.data = data;
	}

	public void setVersion(double version) {
		this.version = version;
	}
}
