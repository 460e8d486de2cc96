/*
 * Gson target for the data object of the helpful-links reply: the HelpfulLink entries under the
 * entries key and a numeric version.
 */
package app.member.roster;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HelpfulLinksData {
	@SerializedName("entries")
	private List<HelpfulLink> entries;
	/**
	 * Starts at 0.0, so a reply without a version key reads as 0.0; a missing entries key leaves
	 * entries null, not an empty list.
	 */
	@SerializedName("version")
	private double version = 0.0D;

	public List<HelpfulLink> getEntries() {
		return entries;
	}

	public double getVersion() {
		return version;
	}

	public void setEntries(List<HelpfulLink> entries) {
		this.entries = entries;
	}

	public void setVersion(double version) {
		this.version = version;
	}

}
