/*
 * Carries the member, contract and fep identifiers plus the API version for a roster lookup,
 * serialized by Gson under the keys named in each @SerializedName. All four values are strings set
 * by the constructor and can be replaced through the setters.
 */
package app.member.roster;

import com.google.gson.annotations.SerializedName;

public class MemberRosterRequest {

	/**
	 * Identifiers are strings here, unlike the long memberId and contractId held in
	 * MemberRosterInfo.
	 */
	@SerializedName("memberId") private String memberId;
	@SerializedName("contractId") private String contractId;
	@SerializedName("fepId") private String fepId;
	@SerializedName("apiVersion") private String apiVersion;

	public MemberRosterRequest(String memberId, String contractId, String fepId, String apiVersion) {
		this.memberId = memberId;
		this.contractId = contractId;
		this.fepId = fepId;
		this.apiVersion = apiVersion;
	}

	public String getApiVersion() {
		return apiVersion;
	}

	public String getContractId() {
		return contractId;
	}

	public String getFepId() {
		return fepId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public void setFepId(String fepId) {
		this.fepId = fepId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	@Override
	public String toString() {
		// Prints every field in quotes; a null field prints as 'null'.
		return "MemberRosterRequest{" +
				"memberId='" + memberId + '\'' +
				", contractId='" + contractId + '\'' +
				", fepId='" + fepId + '\'' +
				", apiVersion='" + apiVersion + '\'' +
				'}';
	}
}
