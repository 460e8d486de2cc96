/*
 * Extends ApiResponse with the roster payload and answers which role the session's selected
 * contract has in it. Each is-method scans the roster list in order for the first member whose
 * contractId equals the session contract id without its first character and whose relationship
 * passes the matching MemberRosterInfo check. It then returns that member's hasAccessToMemberInfo.
 * The four methods differ only in that check.
 */
package app.member.roster;

import app.member.state.AppSession;
import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class MemberRosterResponse extends ApiResponse {

	@SerializedName("data") private MemberRosterData data;

	public MemberRosterData getData() {
		return data;
	}

	public boolean isAdultDependent() {

		// A null data object, a null list or an empty list returns false before AppSession is
		// read, so no session contract id is needed in that case.
		if (null == data || null == data.getMemberRosterInfo() || data.getMemberRosterInfo().isEmpty()) {
			return false;
		}
		// the session's contract id carries a one-character prefix
		long selectedUserContractId = Long.valueOf(AppSession.getContractId().substring(1));
		for (MemberRosterInfo user : data.getMemberRosterInfo()) {
			if (selectedUserContractId == user.getContractId() && user.isAdultDependent()) {
				// The first match decides: a matching member without access yields false even if a
				// later entry would also match.
				return user.isHasAccessToMemberInfo();
			}
		}
		// Reached only when no member matched, so a false result can mean either no match or a
		// match without access.
		return false;
	}

	public boolean isContractHolder() {

		if (null == data || null == data.getMemberRosterInfo() || data.getMemberRosterInfo().isEmpty()) {
			return false;
		}
		long selectedUserContractId = Long.valueOf(AppSession.getContractId().substring(1));
		for (MemberRosterInfo user : data.getMemberRosterInfo()) {
			if (selectedUserContractId == user.getContractId() && user.isContractHolder()) {
				return user.isHasAccessToMemberInfo();
			}
		}
		return false;
	}

	public boolean isMinorDependent() {

		if (null == data || null == data.getMemberRosterInfo() || data.getMemberRosterInfo().isEmpty()) {
			return false;
		}
		long selectedUserContractId = Long.valueOf(AppSession.getContractId().substring(1));
		for (MemberRosterInfo user : data.getMemberRosterInfo()) {
			if (selectedUserContractId == user.getContractId() && user.isMinorDependent()) {
				return user.isHasAccessToMemberInfo();
			}
		}
		return false;
	}

	public boolean isSpouse() {

		if (null == data || null == data.getMemberRosterInfo() || data.getMemberRosterInfo().isEmpty()) {
			return false;
		}
		long selectedUserContractId = Long.valueOf(AppSession.getContractId().substring(1));
		for (MemberRosterInfo user : data.getMemberRosterInfo()) {
			if (selectedUserContractId == user.getContractId() && user.isSpouse()) {
				return user.isHasAccessToMemberInfo();
			}
		}
		return false;
	}

	public void setData(MemberRosterData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "MemberRosterResponse{" +
				"data=" + data +
				'}';
	}
}
