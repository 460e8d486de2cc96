/*
 * Keeps process-wide incentives data in static fields and works out which incentive program states
 * the current member is in. The journey-status, member-profile and local-code setters each rebuild
 * one shared list of code strings. The rewards setter fills a map of states keyed by id. The BHA,
 * OHC and RAPIP resolvers read the plan option and member role from the session, then test codes
 * in a fixed priority order and look up the matching state by id. getEligibleStates gathers their
 * non-null results sorted by sort value, and the CTA getters filter the rewards-balance actions by
 * plan and role.
 */
package app.incentives;

import app.logging.FepLog;
import rewards.incentives.model.IncentiveState;
import rewards.incentives.model.IncentivesContentResponse;
import rewards.incentives.model.Program;
import rewards.incentives.model.UniversalMessageCta;
import app.incentive.IncentiveEvent;
import app.incentive.IncentiveProgram;
import app.incentive.IncentiveStatusResponse;
import app.profile.model.MemberProfile;
import app.profile.model.MemberProfileResponse;
import app.member.state.AppSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class IncentivesManager {
    /**
     * Every IncentiveState from the rewards content, keyed by state id. Entries build up across
     * setRewards calls, and a later state with the same id replaces the earlier one. Each resolver
     * returns null while this map is empty.
     */
    private static final Map<String, IncentiveState> statesById = new HashMap<>();
    /**
     * Merged codes that the resolvers test with exact matches. Built by refreshCodes from profile
     * segmentation codes, ad hoc group codes, journey events written as "programId.eventName", and
     * the local code.
     */
    private static final List<String> codes = new ArrayList<>();
    private static IncentiveStatusResponse journeyStatus;
    private static IncentivesContentResponse incentivesContent;
    private static MemberProfileResponse memberProfileResponse;
    /**
     * Cached copy of the session preference; getLocalIncentiveCode overwrites it from the
     * preference on every call.
     */
    private static String localIncentiveCode = "";

    /**
     * The codes are rebuilt because journey events feed the "programId.eventName" entries in the
     * code list.
     */
    public static void setJourneyStatus(IncentiveStatusResponse journeyStatus) {
        IncentivesManager.journeyStatus = journeyStatus;
        refreshCodes();
    }

    /**
     * Only the states map is updated here; the code list is left as it is.
     */
    public static void setRewards(IncentivesContentResponse incentivesContent) {
        IncentivesManager.incentivesContent = incentivesContent;
        populateStatesMap(incentivesContent);
    }

    /**
     * A null code is stored as an empty string, and refreshCodes skips an empty local code. This
     * method and getLocalIncentiveCode share the class lock.
     */
    public static synchronized void setLocalIncentiveCode(String incentiveCode) {
        if (incentiveCode == null) {
            incentiveCode = "";
        }

        // The preference must be written before refreshCodes runs, because refreshCodes reads the
        // local code back from the preference through getLocalIncentiveCode, not from the field.
        AppSession.putStringPref("IncentivesDataService.localIncentiveCode", incentiveCode);
        localIncentiveCode = incentiveCode;
        refreshCodes();
    }

    public static void setMemberProfileResponse(MemberProfileResponse memberProfileResponse) {
        IncentivesManager.memberProfileResponse = memberProfileResponse;
        refreshCodes();
    }

    /**
     * Completion codes are checked before not-started codes, so they win when both are present.
     * Example: a Standard-plan contract holder with codes ["A103", "A104"] gets
     * BHA_COMPLETED_STANDARD_BASIC. The result is still null if the chosen id is absent from the
     * map.
     */
    public static IncentiveState getBhaState() {
        IncentiveState currentState = null;

        if (statesById.isEmpty()) {
            FepLog.debug("--> Incentives: BHA: statesMap is not yet initialized");
            return null;
        }

        // Basic and Standard share one branch. Contract holder and spouse are tested before adult
        // dependent, so a profile flagged as both takes the first path.
        if (isBasicPlan() || isStandardPlan()) {
            // Contract Holder, Spouse
            if (isContractHolder() || isSpouse()) {
                // Progress or Complete
                if (hasCode("A104") || hasCode("WIP_BHA_COMPLETED")) {
                    currentState = statesById.get("BHA_COMPLETED_STANDARD_BASIC");
                } else if (hasCode("A103")) { // Not Started
                    currentState = statesById.get("BHA_NOT_STARTED_STANDARD_BASIC");
                } else {
                    FepLog.debug("--> Incentives: BHA (S/B + CH/S): State not found");
                }
            }
            // Adult Dependent
            else if (isAdultDependent()) {
                if (hasCode("A104") || hasCode("WIP_BHA_COMPLETED")) {
                    currentState = statesById.get("BHA_COMPLETED_STANDARD_BASIC_DEPENDENT");
                } else if (hasCode("A150")) {
                    currentState = statesById.get("BHA_NOT_STARTED_STANDARD_BASIC_DEPENDENT");
                } else {
                    FepLog.debug("--> Incentives: BHA (S/B + D): State not found");
                }
            } else {
                FepLog.debug("--> Incentives: BHA (S/B): Unknown Role!");
            }
        }
        // Blue Focus
        else if (isBlueFocusPlan()) {
            // The Blue Focus branch does not check the member role.
            if (hasCode("A104") || hasCode("WIP_BHA_COMPLETED")) {
                currentState = statesById.get("BHA_COMPLETED_BLUE_FOCUS");
            } else if (hasCode("A150")) {
                currentState = statesById.get("BHA_NOT_STARTED_BLUE_FOCUS");
            } else {
                FepLog.debug("--> Incentives: BHA (BF): State not found");
            }
        }
        // Unknown Plan
        else {
            FepLog.debug("--> Incentives: BHA: Unknown Plan");
        }

        FepLog.debug("--> Incentives: BHA: " + (currentState == null ? "NULL" : currentState.getId()));
        return currentState;
    }

    /**
     * Refreshes lazily when the list is empty. If a refresh still yields nothing, every later call
     * refreshes again.
     */
    private static List<String> getCodes() {
        if (codes.isEmpty()) {
            refreshCodes();
        }

        return codes;
    }

    /**
     * Returns at most one CTA when the balance has any CTAs. When the array is empty it returns
     * that empty list unchanged, and when there is no content it returns a new empty list.
     */
    public static List<UniversalMessageCta> getRewardCtasForPlan() {
        List<UniversalMessageCta> CTAs = new ArrayList<>();

        if (incentivesContent != null && incentivesContent.getData() != null && incentivesContent.getData().getRewardsBalance() != null) {
            // Arrays.asList gives a fixed-size list backed by the content's own array.
            CTAs = Arrays.asList(incentivesContent.getData().getRewardsBalance().getCtas());

            if (incentivesContent.getData().getRewardsBalance().getCtas().length > 0) {
                // Example: Basic with any role, or Standard contract holder, gets
                // MORE_WAYS_TO_EARN. A Standard adult dependent, Blue Focus, or any other plan
                // gets MORE_PROGRAM.
                if (isBasicPlan() || (isStandardPlan() && !isAdultDependent())) {
                    // When no CTA id matches, orElse(null) leaves an immutable one-element list
                    // that holds null. Id matching ignores case.
                    CTAs = Collections.singletonList(CTAs.stream()
                            .filter(cta -> "MORE_WAYS_TO_EARN".equalsIgnoreCase(cta.getId()))
                            .findFirst()
                            .orElse(null));
                } else {
                    CTAs = Collections.singletonList(CTAs.stream()
                            .filter(cta -> "MORE_PROGRAM".equalsIgnoreCase(cta.getId()))
                            .findFirst()
                            .orElse(null));
                }
            }
        }
        return CTAs;
    }

    /**
     * Returns 0.0 when no journey status is loaded, the same value as a real zero balance.
     */
    public static double getIncentiveBalance2() {
        if (journeyStatus != null && journeyStatus.getData() != null) {
            return journeyStatus.getData().getIncentiveBalance();
        } else {
            return 0.0;
        }
    }

    public static IncentiveStatusResponse getJourneyStatus() {
        return journeyStatus;
    }

    public static IncentivesContentResponse getRewards() {
        return incentivesContent;
    }

    /**
     * Re-reads the session preference on every call, so a value persisted elsewhere replaces the
     * cached field.
     */
    public static synchronized String getLocalIncentiveCode() {
        localIncentiveCode = AppSession.getStringPref("IncentivesDataService.localIncentiveCode", "");
        return localIncentiveCode;
    }

    /**
     * Checks the highest goal first. Example: a Standard contract holder with codes ["A104",
     * "OHC_GET_STARTED", "OHC.Goal1"] matches OHC.Goal1 before OHC_GET_STARTED, which gives
     * OHC_GOAL_TWO_STANDARD_BASIC. Dotted codes like these are the form refreshCodes builds from
     * journey events.
     */
    public static IncentiveState getOhcState() {
        IncentiveState currentState = null;

        if (statesById.isEmpty()) {
            return null;
        }

        if (isBasicPlan() || isStandardPlan()) {
            // Contract Holder, Spouse
            if (isContractHolder() || isSpouse()) {
                if (hasCode("OHC.Goal3")) { // Completed
                    currentState = statesById.get("OHC_COMPLETED_STANDARD_BASIC");
                } else if (hasCode("OHC.Goal2")) {  // Goal3 Started
                    currentState = statesById.get("OHC_GOAL_THREE_STANDARD_BASIC");
                } else if (hasCode("OHC.Goal1")) {  // Goal2 Started
                    currentState = statesById.get("OHC_GOAL_TWO_STANDARD_BASIC");
                } else if (hasCode("OHC_GET_STARTED")) {  // Goal1 Started
                    currentState = statesById.get("OHC_GOAL_ONE_STANDARD_BASIC");
                } else if (hasCode("A103") || hasCode("A104") || hasCode("WIP_BHA_COMPLETED")) {  // Not Started
                    currentState = statesById.get("OHC_NOT_STARTED_STANDARD_BASIC");
                } else {
                    FepLog.debug("--> Incentives: OHC (S/B + CH/S): State not found");
                }
            }
            // Adult Dependent
            else if (isAdultDependent()) {
                if (hasCode("OHC.Goal3")) {
                    currentState = statesById.get("OHC_COMPLETED_STANDARD_BASIC_DEPENDENT");
                } else if (hasCode("OHC.Goal2")) {
                    currentState = statesById.get("OHC_GOAL_THREE_STARTED_STANDARD_BASIC_DEPENDENT");
                } else if (hasCode("OHC.Goal1")) {
                    currentState = statesById.get("OHC_GOAL_TWO_STARTED_STANDARD_BASIC_DEPENDENT");
                } else if (hasCode("OHC_GET_STARTED")) {
                    currentState = statesById.get("OHC_GOAL_ONE_STARTED_STANDARD_BASIC_DEPENDENT");
                } else if (hasCode("A150")) {
                    currentState = statesById.get("OHC_NOT_STARTED_STANDARD_BASIC_DEPENDENT");
                } else {
                    FepLog.debug("--> Incentives: OHC (S/B + D): State not found");
                }
            } else {
                FepLog.debug("--> Incentives: OHC (S/B): Unknown Role");
            }
        }
        // Blue Focus
        else if (isBlueFocusPlan()) {
            if (hasCode("OHC.Goal3")) {
                currentState = statesById.get("OHC_COMPLETED_BLUE_FOCUS");
            } else if (hasCode("OHC.Goal2")) {  // Goal3 Started
                currentState = statesById.get("OHC_GOAL_THREE_STARTED_BLUE_FOCUS");
            } else if (hasCode("OHC.Goal1")) { // Goal2 Started
                currentState = statesById.get("OHC_GOAL_TWO_STARTED_BLUE_FOCUS");
            } else if (hasCode("OHC_GET_STARTED")) { // Goal1 Started
                currentState = statesById.get("OHC_GOAL_ONE_STARTED_BLUE_FOCUS");
            } else if (hasCode("A150")) {  // Not Started
                currentState = statesById.get("OHC_NOT_STARTED_BLUE_FOCUS");
            } else {
                FepLog.debug("--> Incentives: OHC (BF): State not found");
            }
        }
        // Unknown Plan
        else {
            FepLog.debug("--> Incentives: OHC: Unknown Plan");
        }

        FepLog.debug("--> Incentives: OHC: " + (currentState == null ? "NULL" : currentState.getId()));
        return currentState;
    }

    /**
     * Returns the id of the first program with a state id that contains key as a substring.
     * Example: key "OHC" matches "OHC_GOAL_ONE_BLUE_FOCUS". The commerce-code groups are walked in
     * HashMap order, which is unspecified, so with several matches the result is not fixed.
     * Returns "" when nothing matches.
     */
    public static String findProgramIdByState(String key) {
        // There is no null guard here, so rewards content with data must already be set.
        HashMap<String, ArrayList<Program>> programs = incentivesContent.getData().getPrograms();

        for (String commerceCode : programs.keySet()) {
            ArrayList<Program> planPrograms = programs.get(commerceCode);

            if (planPrograms != null && !planPrograms.isEmpty()) {
                for (Program program : planPrograms) {
                    IncentiveState[] states = program.getStates();

                    for (IncentiveState state : states) {
                        if (state.getId().contains(key)) {
                            return program.getId();
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * Returns a state only for Blue Focus contract holders and spouses. Codes are tested in the
     * order A164, A163, A162, RAPIP_FIND_A_DOCTOR, A161, so the most advanced goal wins.
     */
    public static IncentiveState getRapipState() {
        IncentiveState currentState = null;

        if (statesById.isEmpty()) {
            return null;
        }

        if (isBlueFocusPlan()) {
            if (isContractHolder() || isSpouse()) {
                if (hasCode("A164")) { // Completed
                    currentState = statesById.get("RAPIP_COMPLETED_BLUE_FOCUS");
                } else if (hasCode("A163")) {  // Goal3 Started
                    currentState = statesById.get("RAPIP_GOAL_THREE_BLUE_FOCUS");
                } else if (hasCode("A162")) {  // Goal2 Started
                    currentState = statesById.get("RAPIP_GOAL_TWO_BLUE_FOCUS");
                } else if (hasCode("RAPIP_FIND_A_DOCTOR")) {  // Goal1 Started
                    currentState = statesById.get("RAPIP_GOAL_ONE_BLUE_FOCUS");
                } else if (hasCode("A161")) {  // Not Started
                    currentState = statesById.get("RAPIP_NOT_STARTED_BLUE_FOCUS");
                } else {
                    FepLog.debug("--> Incentives: DMIP (BF): State not found");
                }
            } else {
                FepLog.debug("--> Incentives: RAPIP: Valid for CH and Spouse only");
            }
        } else {
            FepLog.debug("--> Incentives: RAPIP: Valid for Blue Focus Users only");
        }

        return currentState;
    }

    /**
     * Returns the score of the first event whose name appears anywhere inside the argument.
     * Example: "OHC.Goal1" contains an event named "Goal1". Returns 0.0 when the argument is null,
     * no event matches, or no journey status is loaded.
     */
    public static double getEventScore(String string) {
        if (journeyStatus != null && journeyStatus.getData() != null && journeyStatus.getData().getPrograms() != null) {
            for (IncentiveProgram incentiveProgram : journeyStatus.getData().getPrograms()) {
                if (incentiveProgram != null) {
                    String programId = incentiveProgram.getId();

                    // Programs with an empty id are skipped, as they are in refreshCodes.
                    if (string != null && !programId.isEmpty()) {
                        for (IncentiveEvent incentiveEvent : incentiveProgram.getEvents()) {
                            if (incentiveEvent.getEventName() != null && string.contains(incentiveEvent.getEventName())) {
                                return incentiveEvent.getScore();
                            }
                        }
                    }
                }
            }
        } else {
            FepLog.debug("--> Incentives: initCodes(): Incentives Journey Status service failed");
        }

        return 0.0;
    }

    /**
     * Returns an empty list unless all three responses are loaded. The plan and role come from the
     * session, while the codes come from the stored responses.
     */
    public static List<IncentiveState> getEligibleStates() {
        List<IncentiveState> states = new ArrayList<>();

        if (incentivesContent == null || journeyStatus == null || memberProfileResponse == null) {
            return states;
        }

        FepLog.debug("--> ********************");
        FepLog.debug("--> Incentives: User: " + AppSession.getUserName());

        if (isBasicPlan() || isStandardPlan()) {
            FepLog.debug("--> Incentives: Plan: Standard / Basic");
        } else if (isBlueFocusPlan()) {
            FepLog.debug("--> Incentives: Plan: Blue Focus");
        } else {
            FepLog.debug("--> Incentives: Plan: Unknown");
        }

        if (isContractHolder() || isSpouse()) {
            FepLog.debug("--> Incentives: Role: CH or Spouse");
        } else if (isAdultDependent()) {
            FepLog.debug("--> Incentives: Role: Adult Dependent");
        }

        // getCodes may rebuild the code list here, before the resolvers run.
        FepLog.debug("--> Incentives: Codes: " + getCodes());

        //
        // Resolving Eligible States by program
        //

        // BHA
        IncentiveState bhaState = getBhaState();
        // OHC
        IncentiveState ohcState = getOhcState();
        // RAPIP
        IncentiveState rapipState = getRapipState();

        if (bhaState != null) {
            states.add(bhaState);
            FepLog.debug("--> Incentives: BHA eligible");
        }

        if (ohcState != null) {
            states.add(ohcState);
            FepLog.debug("--> Incentives: OHC eligible");
        }

        if (rapipState != null) {
            states.add(rapipState);
            FepLog.debug("--> Incentives: RAPIP eligible");
        }

        FepLog.debug("--> ********************");

        // States are added in BHA, OHC, RAPIP order. List.sort is stable, so states with equal
        // sort values keep that order.
        if (states.size() > 1) {
            // Will force ascending order
            states.sort(Comparator.comparing(IncentiveState::getSortValue));
        }

        return states;
    }

    /**
     * Unlike getRewardCtasForPlan, this returns every rewards-balance CTA with no plan or role
     * filter.
     */
    public static List<UniversalMessageCta> getAllRewardCtas() {
        List<UniversalMessageCta> CTAs = new ArrayList<>();
        if (incentivesContent != null && incentivesContent.getData() != null && incentivesContent.getData().getRewardsBalance() != null) {
            CTAs = Arrays.asList(incentivesContent.getData().getRewardsBalance().getCtas());
        }
        return CTAs;
    }

    public static boolean isStandardPlan() {
        return AppSession.isStandardOption();
    }

    public static boolean isBlueFocusPlan() {
        return AppSession.isFocusOption();
    }

    public static boolean isBasicPlan() {
        return AppSession.isBasicOption();
    }

    /**
     * Order of steps: clear, segmentation codes, ad hoc group codes, journey event codes, then the
     * local code. Journey codes are still added when the profile is missing.
     */
    private static void refreshCodes() {
        codes.clear();

        // MemberProfile
        if (memberProfileResponse != null && memberProfileResponse.getData() != null && memberProfileResponse.getData().getMemberProfile() != null) {
            MemberProfile memberProfile = memberProfileResponse.getData().getMemberProfile();

            // Segmentation Status Codes
            if (memberProfile.getSegmentationStatus() != null && memberProfile.getSegmentationStatus().length > 0) {
                List<String> statusList = Arrays.asList(memberProfile.getSegmentationStatus());

                // When the list is empty, the whole array is added at once, so duplicates inside
                // that first array are kept; later additions skip codes already present.
                if (codes.isEmpty()) {
                    codes.addAll(statusList);
                } else {
                    statusList.forEach(code -> {
                        if (!codes.contains(code)) {
                            codes.add(code);
                        }
                    });
                }
            }

            // AdHoc Group Codes
            if (memberProfile.getAdHocGroupCodes() != null && memberProfile.getAdHocGroupCodes().length > 0) {
                List<String> statusList = Arrays.asList(memberProfile.getAdHocGroupCodes());

                if (codes.isEmpty()) {
                    codes.addAll(statusList);
                } else {
                    statusList.forEach(code -> {
                        if (!codes.contains(code)) {
                            codes.add(code);
                        }
                    });
                }
            }
        } else {
            FepLog.debug("--> Incentives: initCodes(): Member Profile service failed");
        }

        // IncentiveStatus
        if (journeyStatus != null && journeyStatus.getData() != null && journeyStatus.getData().getPrograms() != null) {
            for (IncentiveProgram incentiveProgram : journeyStatus.getData().getPrograms()) {
                String programId = incentiveProgram.getId();

                // Programs with an empty id add no event codes.
                if (!programId.isEmpty()) {
                    for (IncentiveEvent incentiveEvent : incentiveProgram.getEvents()) {
                        // Example: program id "OHC" with event name "Goal2" gives the code
                        // "OHC.Goal2".
                        String code = programId + "." + incentiveEvent.getEventName();

                        if (!codes.contains(code)) {
                            codes.add(code);
                        }
                    }
                }
            }
        } else {
            FepLog.debug("--> Incentives: initCodes(): Incentives Journey Status service failed or no program found.");
        }

        // Local Incentive Code
        String localCode = getLocalIncentiveCode();
        if (localCode != null && !localCode.isEmpty()) {
            // The local code is appended last, with no check for whether it is already in the
            // list.
            codes.add(localCode);
        }
    }

    /**
     * Flattens every commerce-code group into the single id-keyed map, so state ids from different
     * plans share one namespace. Groups that are null or empty are skipped.
     */
    private static void populateStatesMap(IncentivesContentResponse incentivesContentResponse) {
        if (incentivesContentResponse == null || incentivesContentResponse.getData() == null || incentivesContentResponse.getData().getPrograms() == null) {
            return;
        }

        HashMap<String, ArrayList<Program>> programs = incentivesContentResponse.getData().getPrograms();

        for (String key : programs.keySet()) {
            ArrayList<Program> planPrograms = programs.get(key);

            if (planPrograms == null || planPrograms.isEmpty()) {
                continue;
            }

            for (Program program : planPrograms) {
                for (IncentiveState state : program.getStates()) {
                    statesById.put(state.getId(), state);
                    FepLog.debug("--> Incentives: initStatesMap(): Add: " + key + "/" + program.getId() + "/" + state.getId());
                }
            }
        }
    }

    /**
     * Reads the session's profile, not the response passed to setMemberProfileResponse. Returns
     * false when any link in the chain is null; the same holds for isContractHolder and isSpouse.
     */
    public static boolean isAdultDependent() {
        return AppSession.getProfileResponse() != null && AppSession.getProfileResponse().getData() != null && AppSession.getProfileResponse().getData().getMemberProfile() != null && AppSession.getProfileResponse().getData().getMemberProfile().isAdultDependent();
    }

    /**
     * Uses exact, case-sensitive matching against the possibly refreshed code list.
     */
    private static boolean hasCode(String code) {
        return getCodes().contains(code);
    }

    public static boolean isContractHolder() {
        return AppSession.getProfileResponse() != null && AppSession.getProfileResponse().getData() != null && AppSession.getProfileResponse().getData().getMemberProfile() != null && AppSession.getProfileResponse().getData().getMemberProfile().isContractHolder();
    }

    public static boolean isSpouse() {
        return AppSession.getProfileResponse() != null && AppSession.getProfileResponse().getData() != null && AppSession.getProfileResponse().getData().getMemberProfile() != null && AppSession.getProfileResponse().getData().getMemberProfile().isSpouse();
    }

}
