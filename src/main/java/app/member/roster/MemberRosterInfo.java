/*
 * Models one roster member as Gson reads it, with name, identifiers, birth date and relationship
 * codes, and derives role and age answers from them. The role checks compare relationship
 * case-insensitively against the single-letter constants. The age checks parse dateOfBirth as
 * MM/dd/yyyy and compare it with today minus 18 or 15 years in the default time zone. The
 * dependent checks combine both kinds of check, so a child's status changes as time passes even
 * when no field changes.
 */
package app.member.roster;

import app.logging.FepLog;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MemberRosterInfo {

	public final static String MEMBER_TYPE_CONTRACT_HOLDER = "C";
	public final static String MEMBER_TYPE_DEPENDENT = "D";

	/**
	 * Matched against relationship, not relationshipEnum, by the role checks below;
	 * RELATIONSHIP_CHILD uses the same letter as MEMBER_TYPE_CONTRACT_HOLDER, so the two sets of
	 * codes must not be mixed.
	 */
	public final static String RELATIONSHIP_SPOUSE = "S";
	public final static String RELATIONSHIP_CHILD = "C";
	public final static String RELATIONSHIP_CONTRACT_HOLDER = "O";

	public final static String GENDER_FEMALE = "F";
	public final static String GENDER_MALE = "M";

	/**
	 * Whole years subtracted from today's date: isAdult uses AGE_ADULT and isAgeUnder15 uses
	 * AGE_15.
	 */
	public final static int AGE_ADULT = 18;
	public final static int AGE_15 = 15;

	/**
	 * String fields start empty, so a member read from JSON that lacks one of these keys keeps the
	 * empty default instead of null.
	 */
	@SerializedName("lastName") private String lastName = "";
	@SerializedName("itin") private String itin = "";
	@SerializedName("hasAccessToMemberInfo") private boolean hasAccessToMemberInfo = false;
	@SerializedName("gender") private String gender = "";
	@SerializedName("dateOfBirth") private String dateOfBirth = "";
	@SerializedName("ssn") private String ssn = "";
	@SerializedName("firstName") private String firstName = "";
	@SerializedName("relationshipDescription") private String relationshipDescription = "";
	@SerializedName("relationshipEnum") private String relationshipEnum = "";
	@SerializedName("contractId") private long contractId = 0;
	/**
	 * Read as sent in the JSON; it is not derived from ssn or itin.
	 */
	@SerializedName("isBlankSSnItin") private boolean isBlankSSnItin = false;
	@SerializedName("memberType") private String memberType = "";
	@SerializedName("relationship") private String relationship = "";
	@SerializedName("memberId") private long memberId = 0;

	public long getContractId() {
		return contractId;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public String getFirstName() {
		return firstName;
	}

	/**
	 * Joins first and last name with a single space and does no trimming.
	 */
	public String getFullName() {
		return firstName + " " + lastName;
	}

	public String getGender() {
		return gender;
	}

	public String getItin() {
		return itin;
	}

	public String getLastName() {
		return lastName;
	}

	public long getMemberId() {
		return memberId;
	}

	public String getMemberType() {
		return memberType;
	}

	public String getRelationship() {
		return relationship;
	}

	public String getRelationshipDescription() {
		return relationshipDescription;
	}

	public String getRelationshipEnum() {
		return relationshipEnum;
	}

	public String getSsn() {
		// an all-zero SSN is treated as blank
		if ("000000000".equals(this.ssn)) {
			return "";
		}
		return this.ssn;
	}

	/**
	 * True only when the birth date is strictly before the date 18 years ago today. eligibleDate
	 * keeps the current time of day, while the parsed birth date is midnight, so a member born
	 * exactly 18 years ago today already counts as adult.
	 */
	public boolean isAdult() {

		Calendar eligibleDate = Calendar.getInstance(TimeZone.getDefault());
		Date date1 = new Date();
		eligibleDate.setTime(date1);
		// Calendar is lenient by default, so when today is February 29 the target year, which is
		// not a leap year, rolls the date to March 1.
		eligibleDate.set(eligibleDate.get(Calendar.YEAR) - AGE_ADULT, eligibleDate.get(Calendar.MONTH), eligibleDate.get(Calendar.DATE));

		Calendar memberDateOfBirth = Calendar.getInstance(TimeZone.getDefault());
		// an unparsable birth date falls back to today
		Date date2 = new Date();
		try {
			// Parsing is lenient too, so an out-of-range field does not fail: a month of 13 rolls
			// into January of the following year.
			date2 = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(dateOfBirth);
		} catch (ParseException e) {
			FepLog.logDebug("--> Member Roster: isAdult(): Can't parse 'dateOfBirth'.");
		}
		memberDateOfBirth.setTime(date2);
		// With the fallback date of now, this returns false, so an unparsable birth date makes the
		// member not adult.
		return memberDateOfBirth.before(eligibleDate);
	}

	/**
	 * Requires the child relationship and adult age; each call parses dateOfBirth again.
	 */
	public boolean isAdultDependent() {
		return RELATIONSHIP_CHILD.equalsIgnoreCase(getRelationship()) && isAdult();
	}

	/**
	 * Mirrors isAdult with 15 years and after(): true when the birth date is later than today
	 * minus 15 years, so a member born exactly 15 years ago today is no longer under 15.
	 */
	public boolean isAgeUnder15() {
		Calendar eligibleDate = Calendar.getInstance(TimeZone.getDefault());
		Date date1 = new Date();
		eligibleDate.setTime(date1);
		eligibleDate.set(eligibleDate.get(Calendar.YEAR) - AGE_15, eligibleDate.get(Calendar.MONTH), eligibleDate.get(Calendar.DATE));

		Calendar memberDateOfBirth = Calendar.getInstance(TimeZone.getDefault());
		Date date2 = new Date();
		try {
			date2 = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(dateOfBirth);
		} catch (ParseException e) {
			FepLog.logDebug("--> Member Roster: isAdult(): Can't parse 'dateOfBirth'.");
		}
		memberDateOfBirth.setTime(date2);
		// With the fallback date of now, this returns true, so an unparsable birth date reads as
		// under 15.
		return memberDateOfBirth.after(eligibleDate);
	}

	public boolean isBlankSSnItin() {
		return isBlankSSnItin;
	}

	/**
	 * Checks relationship, not memberType, against the owner code.
	 */
	public boolean isContractHolder() {
		return RELATIONSHIP_CONTRACT_HOLDER.equalsIgnoreCase(getRelationship());
	}

	public boolean isHasAccessToMemberInfo() {
		return hasAccessToMemberInfo;
	}

	/**
	 * A child whose birth date is not before the 18-year cutoff; an unparsable birth date counts
	 * as minor here, because isAdult returns false for it.
	 */
	public boolean isMinorDependent() {
		return RELATIONSHIP_CHILD.equalsIgnoreCase(getRelationship()) && !isAdult();
	}

	/**
	 * A child whose birth date is after today minus 15 years; each of the two age checks parses
	 * dateOfBirth on its own.
	 */
	public boolean isMinorDependentUnder15() {
		return RELATIONSHIP_CHILD.equalsIgnoreCase(getRelationship()) && !isAdult() && isAgeUnder15();
	}

	public boolean isSpouse() {
		return RELATIONSHIP_SPOUSE.equalsIgnoreCase(getRelationship());
	}

	public void setBlankSSnItin(boolean blankSSnItin) {
		isBlankSSnItin = blankSSnItin;
	}

	public void setContractId(long contractId) {
		this.contractId = contractId;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setHasAccessToMemberInfo(boolean hasAccessToMemberInfo) {
		this.hasAccessToMemberInfo = hasAccessToMemberInfo;
	}

	public void setItin(String itin) {
		this.itin = itin;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public void setRelationshipDescription(String relationshipDescription) {
		this.relationshipDescription = relationshipDescription;
	}

	public void setRelationshipEnum(String relationshipEnum) {
		this.relationshipEnum = relationshipEnum;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	/**
	 * ssn is not printed; itin is printed without the quotes used for the other strings.
	 */
	@Override
	public String toString() {
		return "MemberRosterInfo{" +
				"lastName='" + lastName + '\'' +
				", itin=" + itin +
				", hasAccessToMemberInfo=" + hasAccessToMemberInfo +
				", gender='" + gender + '\'' +
				", dateOfBirth='" + dateOfBirth + '\'' +
				", firstName='" + firstName + '\'' +
				", relationshipDescription='" + relationshipDescription + '\'' +
				", relationshipEnum='" + relationshipEnum + '\'' +
				", contractId=" + contractId +
				", isBlankSSnItin=" + isBlankSSnItin +
				", memberType='" + memberType + '\'' +
				", relationship='" + relationship + '\'' +
				", memberId=" + memberId +
				'}';
	}
}
