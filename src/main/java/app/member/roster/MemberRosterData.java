/*
 * Wraps the memberRosterInfo array of a roster reply as a list of MemberRosterInfo, one element
 * per roster member, for Gson to fill.
 */
package app.member.roster;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MemberRosterData {

	@SerializedName("memberRosterInfo") private List<MemberRosterInfo> memberRosterInfo;

	public List<MemberRosterInfo> getMemberRosterInfo() {
		return memberRosterInfo;
	}

	public void setMemberRosterInfo(List<MemberRosterInfo> memberRosterInfo) {
		this.memberRosterInfo = memberRosterInfo;
	}

	/**
	 * Embeds the list's own text, which is each member's MemberRosterInfo.toString, or the word
	 * null when the list was never set.
	 */
	@Override
	public String toString() {
		return "MemberRosterData{" +
				"memberRosterInfo=" + memberRosterInfo +
				'}';
	}
}
