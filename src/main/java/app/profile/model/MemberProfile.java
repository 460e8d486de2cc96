/*
 * Holds a member profile as Gson reads it and derives a coverage status, plan option and overseas
 * flag from it. getUserStatus combines terminatedStatus with whether coreGroup, futureCoreGroup
 * and futureEffectiveDate are filled, then caches the result in userStatus and sets
 * preEffectiveDate. getOption and getOverseasPlan read that cached status to choose between
 * coreGroup and futureCoreGroup, so they depend on getUserStatus having run first; before that
 * they return "Invalid" and false. setFutureEffectiveDate blanks any date that fails to parse or
 * lies in the past.
 */
package app.profile.model;

import app.logging.FepLog;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class MemberProfile
{

	// profile contains original data from the service
	// calculated status is separate from data elements in the profile
	//  it is based on values of those data elements
	public static final String USER_STATUS_ACTIVE = "active";
	public static final String USER_STATUS_PREEFFECTIVE = "preEffective";
	public static final String USER_STATUS_TERMINATED = "terminated";
	public static final String USER_STATUS_INVALID = "indeterminable";

	/**
	 * The is...() methods compare memberType against these codes with an exact, case-sensitive
	 * match, so "ch" matches no code.
	 */
	public static final String MEMBER_TYPE_CONTRACTHOLDER = "CH";
	public static final String MEMBER_TYPE_DEPENDENT = "D";
	public static final String MEMBER_TYPE_SPOUSE = "S";

	/**
	 * getUserStatus compares terminatedStatus against these three values using equals. Any other
	 * value, including "" or null, sets none of its three flags.
	 */
	public static final String TERMINATED_UNDER_90DAYS = "under90";
	public static final String TERMINATED_OVER_90DAYS = "over90";
	public static final String NOT_TERMINATED = "notTerminated";

	public static final String PLAN_FOCUS = "Focus";

	@SerializedName("firstName")
	private String firstName = "";

	@SerializedName("lastName")
	private String lastName = "";

	@SerializedName("under18")
	private boolean under18;

	@SerializedName("contractId")
	private String contractId = "";

	@SerializedName("memberType")
	private String memberType = "";

	@SerializedName("adHocGroupCodes")
	private String[] adHocGroupCodes;

	@SerializedName("option")
	private String option = "";

	@SerializedName("memberId")
	private String memberId = "";

	@SerializedName("terminated")
	private boolean terminated;

	@SerializedName("coreGroup")
	private String coreGroup = "";

	@SerializedName("futureCoreGroup")
	private String futureCoreGroup = "";

	@SerializedName("futureEffectiveDate")
	private String futureEffectiveDate = "";

	@SerializedName("terminatedStatus")
	private String terminatedStatus = "";

	@SerializedName("planCode")
	private String planCode = "";

    @SerializedName("segmentationStatus")
	private String[] segmentationStatus;


	//  determined as needed by getUserStatus()
	private String userStatus = "";
	/**
	 * Both setFutureEffectiveDate and getUserStatus write preEffectiveDate. After getUserStatus
	 * computes, it holds futureEffectiveDate only for the preEffective status and "" otherwise.
	 */
	private String preEffectiveDate = "";


	/**
	 * Treats null, "" and whitespace-only text such as "  " as empty, so blank JSON values count
	 * as missing in the status and date checks.
	 */
	private boolean isStringEmpty(String field)
	{
		if (field == null)
			return true;

		return (field.trim().length() == 0);
	}


	public String[] getAdHocGroupCodes()
	{
		return adHocGroupCodes;
	}


	public String getContractId()
	{
		return contractId;
	}


	public String getCoreGroup()
	{
		return coreGroup;
	}


	public String getFirstName()
	{
		return firstName;
	}


	public String getFutureCoreGroup()
	{
		return futureCoreGroup;
	}


	public String getFutureEffectiveDate()
	{
		return futureEffectiveDate;
	}


	public String getLastName()
	{
		return lastName;
	}


	public String getMemberId()
	{
		return memberId;
	}


	public String getMemberType()
	{
		return memberType;
	}


	/**
	 * The group comes from futureCoreGroup when the cached status is preEffective and from
	 * coreGroup when it is active. For example, active with coreGroup "O112" gives "Basic". Any
	 * other status leaves group as "", which yields "Invalid". Each call overwrites the option
	 * field, replacing whatever Gson read or setOption stored.
	 */
	public String getOption()
	{
		String group = "";

		if (USER_STATUS_PREEFFECTIVE.equals(userStatus))
		{
			group = futureCoreGroup;
		}
		else if (USER_STATUS_ACTIVE.equals(userStatus))
		{
			group = coreGroup;
		}

		// If the selected core group is null, for instance after a setter was given null, this
		// switch on a String throws NullPointerException.
		switch (group)
		{
			case "D104":
			case "D105":
			case "D106":
			case "O104":
			case "O105":
			case "O106":
				option = "Standard";
				break;

			case "D111":
			case "D112":
			case "D113":
			case "O111":
			case "O112":
			case "O113":
				option = "Basic";
				break;

			case "D131":
			case "D132":
			case "D133":
			case "O131":
			case "O132":
			case "O133":
				option = "Focus";
				break;

			default:
				option = "Invalid";
				break;
		}

		return option;
	}


	/**
	 * Returns true only for the nine codes starting with "O", which are the same codes getOption
	 * maps. For example, preEffective with futureCoreGroup "O131" gives true whatever coreGroup
	 * holds, and any status other than active or preEffective gives false.
	 */
	public boolean getOverseasPlan()
	{
		// Overseas keys off of the futureCoreGroup if the user is pre-effective.

		boolean isOverseasPlan = false;

		String group = "";

		if (USER_STATUS_PREEFFECTIVE.equals(userStatus))
		{
			group = futureCoreGroup;
		}
		else if (USER_STATUS_ACTIVE.equals(userStatus))
		{
			group = coreGroup;
		}

		switch (group)
		{
			case "O104":
			case "O105":
			case "O106":
			case "O111":
			case "O112":
			case "O113":
			case "O131":
			case "O132":
			case "O133":
				isOverseasPlan = true;
				break;

			default:
				isOverseasPlan = false;
				break;
		}

		return isOverseasPlan;
	}


	public String getPlanCode()
	{
		return planCode;
	}


	public String getPreEffectiveDate()
	{
		return preEffectiveDate;
	}


	public String[] getSegmentationStatus()
	{
		return segmentationStatus;
	}


	public String getTerminatedStatus()
	{
		return terminatedStatus;
	}


	// property displays values that are only known after processing
	// calculated and assigned internally, but still queried like a property
	public String getUserStatus()
	{
		// Once userStatus is non-empty it is returned unchanged. No setter clears it, so later
		// changes to coreGroup, futureCoreGroup, terminatedStatus or the future date have no
		// effect on the result.
		if (! isStringEmpty(userStatus))
		{
			// "Calculate Once" pattern
			return userStatus;
		}

		boolean hasCoreGroup = (! isStringEmpty(coreGroup));
		boolean hasFutureCoreGroup = (! isStringEmpty(futureCoreGroup));
		boolean hasFutureEffectiveDate = (! isStringEmpty(futureEffectiveDate));

		// If terminatedStatus is none of the three constants, all three flags are false and every
		// branch below fails, so the result is indeterminable.
		boolean notTerminated = NOT_TERMINATED.equals(terminatedStatus);
		boolean under90 = TERMINATED_UNDER_90DAYS.equals(terminatedStatus);
		boolean over90 = TERMINATED_OVER_90DAYS.equals(terminatedStatus);

		// combines the termination status with the presence of core group, future core group and future effective date
		if (under90)
		{
			// under90 is tested first, so it gives terminated even when core groups and a future
			// date are present.
			userStatus = USER_STATUS_TERMINATED;
			preEffectiveDate = "";
		}
		else if (!hasFutureCoreGroup && over90)
		{
			// For example, coreGroup "D104" with an empty futureCoreGroup and "over90" ends here
			// as terminated. When a future core group is present, over90 instead goes on to the
			// pre-effective test.
			userStatus = USER_STATUS_TERMINATED;
			preEffectiveDate = "";
		}
		else if (hasCoreGroup && notTerminated)
		{
			// A member with a current core group who is not terminated is active even when a
			// future core group and date are also present.
			userStatus = USER_STATUS_ACTIVE;
			preEffectiveDate = "";
		}
		else if (hasFutureCoreGroup && over90 && hasFutureEffectiveDate)
		{
			// over90 with a future core group but an empty futureEffectiveDate fails this test and
			// falls through to indeterminable.
			userStatus = USER_STATUS_PREEFFECTIVE;
			preEffectiveDate = futureEffectiveDate;
		}
		else if (!hasCoreGroup && hasFutureCoreGroup && notTerminated && hasFutureEffectiveDate)
		{
			// This branch requires an empty coreGroup, because a filled coreGroup with
			// notTerminated was already taken as active above.
			userStatus = USER_STATUS_PREEFFECTIVE;
			preEffectiveDate = futureEffectiveDate;
		}
		else
		{
			// Reached, for example, when notTerminated has no core group and no future date, or
			// when over90 has a future core group whose date was blanked, including a past date
			// cleared by setFutureEffectiveDate.
			FepLog.log("--> getUserStatus(): USER_STATUS_INVALID: Pre-effective but missing futureEffectiveDate OR notTerminated but missing coreGroup");
			userStatus = USER_STATUS_INVALID;
			preEffectiveDate = "";
		}

		FepLog.log("--> getUserStatus(): " + userStatus);

		return userStatus;
	}


	/**
	 * under18 defaults to false when the JSON omits it, so a dependent without that key counts as
	 * an adult.
	 */
	public boolean isAdultDependent()
	{
		return (MEMBER_TYPE_DEPENDENT.equals(memberType) && (!under18));
	}


	public boolean isContractHolder()
	{
		return (MEMBER_TYPE_CONTRACTHOLDER.equals(memberType));
	}


	public boolean isDependent()
	{
		return (MEMBER_TYPE_DEPENDENT.equals(memberType));
	}


	public boolean isMinorDependent()
	{
		return (MEMBER_TYPE_DEPENDENT.equals(memberType) && under18);
	}


	public boolean isSpouse()
	{
		return (MEMBER_TYPE_SPOUSE.equals(memberType));
	}


	/**
	 * This flag is separate from terminatedStatus, and getUserStatus never reads it.
	 */
	public boolean isTerminated()
	{
		return terminated;
	}


	public boolean isUnder18()
	{
		return under18;
	}


	// convenience function, for quickly displaying the current status computed by this class
	public void printStatus()
	{
		// Prints the cached userStatus without computing it, so the status column is empty if
		// getUserStatus has not run. Output goes to standard output, not FepLog.
		System.out.println(String.format("OAuthMemberProfile (cg: %4s | fcg: %4s | ts: %13s | fed: %28s) = %13s", coreGroup, futureCoreGroup, terminatedStatus, futureEffectiveDate, userStatus));
	}


	public void setAdHocGroupCodes(String[] adHocGroupCodes)
	{
		this.adHocGroupCodes = adHocGroupCodes;
	}


	public void setContractId(String contractId)
	{
		this.contractId = contractId;
	}


	public void setCoreGroup(String coreGroup)
	{
		this.coreGroup = coreGroup;
	}


	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}


	public void setFutureCoreGroup(String futureCoreGroup)
	{
		this.futureCoreGroup = futureCoreGroup;
	}


	/**
	 * Gson fills fields directly by reflection rather than through setters, so only direct calls
	 * and the four-argument constructor apply this check. A non-blank value must match the
	 * pattern, including milliseconds and a numeric zone offset such as -0500, and must not be
	 * earlier than now; otherwise it is stored as "". A blank or null argument skips the check and
	 * leaves this.futureEffectiveDate unchanged.
	 */
	public void setFutureEffectiveDate(String futureEffectiveDate)
	{
		if (! isStringEmpty(futureEffectiveDate))
		{
			// parse the proposed date to make sure it actually lies in the future
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
			Date now = new Date();
			Date then = now;

			try
			{
				then = simpleDateFormat.parse(futureEffectiveDate);
			}

			catch (ParseException e)
			{
				FepLog.log("--> Invalid futureEffectiveDate: " + futureEffectiveDate);
				futureEffectiveDate = "";
			}

			// After a parse failure, then still equals now, and now.before(now) is false, so the
			// value is logged only once.
			if (then.before(now))
			{
				FepLog.log("--> Invalid futureEffectiveDate (in the past): " + futureEffectiveDate);
				futureEffectiveDate = "";
			}

			this.futureEffectiveDate = futureEffectiveDate;
		}

		// This runs for blank input too, so preEffectiveDate can become "" or null while
		// futureEffectiveDate keeps its earlier value.
		preEffectiveDate = futureEffectiveDate;
	}


	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}


	public void setMemberId(String memberId)
	{
		this.memberId = memberId;
	}


	public void setMemberType(String memberType)
	{
		this.memberType = memberType;
	}


	/**
	 * A value stored here is replaced the next time getOption runs.
	 */
	public void setOption(String option)
	{
		this.option = option;
	}


	public void setPlanCode(String planCode)
	{
		this.planCode = planCode;
	}


	public void setSegmentationStatus(String[] segmentationStatus)
	{
		this.segmentationStatus = segmentationStatus;
	}


	public void setTerminated(boolean terminated)
	{
		this.terminated = terminated;
	}


	public void setTerminatedStatus(String terminatedStatus)
	{
		this.terminatedStatus = terminatedStatus;
	}


	public void setUnder18(boolean under18)
	{
		this.under18 = under18;
	}


	/**
	 * Shows the option field as last stored, without calling getOption. It omits planCode,
	 * segmentationStatus and preEffectiveDate.
	 */
	public String toString()
	{
		return "OAuthMemberProfile{" +
				"firstName='" + firstName + '\'' +
				", lastName='" + lastName + '\'' +
				", under18=" + under18 +
				", contractId='" + contractId + '\'' +
				", memberType='" + memberType + '\'' +
				", adHocGroupCodes=" + Arrays.toString(adHocGroupCodes) +
				", option='" + option + '\'' +
				", memberId='" + memberId + '\'' +
				", terminated=" + terminated +
				", coreGroup='" + coreGroup + '\'' +
				", futureCoreGroup='" + futureCoreGroup + '\'' +
				", futureEffectiveDate='" + futureEffectiveDate + '\'' +
				", terminatedStatus='" + terminatedStatus + '\'' +
				", userStatus='" + userStatus + '\'' +
				'}';
	}


	/**
	 * Gson uses this no-argument constructor, so the "" field initializers apply to keys missing
	 * from the JSON.
	 */
	public MemberProfile()
	{
	}


	/**
	 * The future date is set last, through its setter, so it is validated. userStatus stays empty,
	 * so the first getUserStatus call computes from these four values. memberType, under18 and
	 * terminated keep their defaults.
	 */
	public MemberProfile(String coreGroup, String futureCoreGroup, String terminatedStatus, String futureEffectiveDate)
	{
		this.coreGroup = coreGroup;
		this.futureCoreGroup = futureCoreGroup;
		this.terminatedStatus = terminatedStatus;
		this.setFutureEffectiveDate(futureEffectiveDate);
	}

}
