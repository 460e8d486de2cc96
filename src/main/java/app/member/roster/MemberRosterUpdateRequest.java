/*
 * Carries the fields Gson serializes for a roster update: the requesting member and contract ids,
 * a selected member id, an ssn and a dateOfBirth, and the fep id and API version. Every value is a
 * String passed to the seven-argument constructor, which assigns each parameter to the field of
 * the same name.
 */
package app.member.roster;

import com.google.gson.annotations.SerializedName;

public class MemberRosterUpdateRequest {

	@SerializedName("memberId") private String memberId;
	@SerializedName("contractId") private String contractId;
	@SerializedName("selectedMemberId") private String selectedMemberId;
	/**
	 * ssn is serialized with the other fields even though toString leaves it out.
	 */
	@SerializedName("ssn") private String ssn;
	@SerializedName("dateOfBirth") private String dateOfBirth;
	@SerializedName("fepId") private String fepId;
	@SerializedName("apiVersion") private String apiVersion;

	/**
	 * All seven parameters are Strings, so arguments given in the wrong order still compile and
	 * are sent under the wrong keys.
	 */
	public MemberRosterUpdateRequest(
			String memberId, String contractId, String selectedMemberId, String ssn, String dateOfBirth, String fepId, String apiVersion) {

		this.memberId = memberId;
		this.contractId = contractId;
		this.selectedMemberId = selectedMemberId;
		this.ssn = ssn;
		this.dateOfBirth = dateOfBirth;
		this.fepId = fepId;
		this.apiVersion = apiVersion;
	}

	public String getApiVersion() {
		return apiVersion;
	}

	public String getContractId() {
		return contractId;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public String getFepId() {
		return fepId;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getSelectedMemberId() {
		return selectedMemberId;
	}

	public String getSsn() {
		return ssn;
	}

	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setFepId(String fepId) {
		this.fepId = fepId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setSelectedMemberId(String selectedMemberId) {
		this.selectedMemberId = selectedMemberId;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	@Override
	public String toString() {
		// Leaves ssn out and prints the other six fields in quotes.
		return "MemberRosterUpdateRequest{" +
				"memberId='" + memberId + '\'' +
				", contractId='" + contractId + '\'' +
				", selectedMemberId='" + selectedMemberId + '\'' +
				", dateOfBirth='" + dateOfBirth + '\'' +
				", fepId='" + fepId + '\'' +
				", apiVersion='" + apiVersion + '\'' +
				'}';
	}
}
