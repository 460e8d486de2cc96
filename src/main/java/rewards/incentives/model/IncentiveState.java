/*
 * Models one display state of a rewards program card, mapped by Gson from JSON, and adds two
 * derived checks on top of the plain fields. getSortValue turns the state id into a rank by
 * matching substrings, and callers can sort states by that rank. isLocked asks IncentivesManager
 * for the current BHA state on every call and uses it to decide whether an OHC not-started card
 * should be locked. Nested Activation, StepIcon, UniversalMessageCta and ProgramDetail objects are
 * held as given, and toString prints them through their own toString methods.
 */
package rewards.incentives.model;

import app.incentives.IncentivesManager;
import app.logging.FepLog;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A class to represent the state objects in the rewards program
 *
 */

public class IncentiveState {
    // Hardcoded strings for calculating the sort value of state IDs
    private static String SORT_COMPLETED = "_COMPLETED_";
    /**
     * This marker and the other two sort markers are matched anywhere in the id with contains, not
     * only as a prefix. For example, "OHC_GOAL_THREE_STANDARD_BASIC" matches "_GOAL_".
     */
    private static String SORT_IN_PROGRESS = "_GOAL_";
    private static String SORT_NOT_STARTED = "_NOT_STARTED_";

    /**
     * These two values are matched only as prefixes, with startsWith, in isLocked. The OHC value
     * has no trailing underscore, so any id that begins with those exact characters matches.
     */
    private static String OHC_STATE_NOT_START = "OHC_NOT_STARTED";
    private static String BHA_NOT_STARTED_STATE_START = "BHA_NOT_STARTED_";

    // holds the state type to determine the card display of the program card
    @SerializedName("id")
    private String id;

    // holds the card id
    @SerializedName("cardId")
    private String cardId;

    // holds the event name for a given card
    @SerializedName("eventName")
    private String eventName;

    // holds the data for card activation
    @SerializedName("activation")
    private Activation activation;

    // holds the card style
    @SerializedName("cardStyle")
    private String cardStyle;

    // holds the progress
    @SerializedName("progress")
    private String progress;

    // holds the icon color
    @SerializedName("iconColor")
    private String iconColor;

    // holds the card title
    @SerializedName("title")
    private String title;

    // holds the card subtitle
    @SerializedName("subtitle")
    private String subtitle;

    // holds the flag to show connector lines
    @SerializedName("showConnectorLines")
    private boolean showConnectorLines;

    // holds the data for rendering step icons
    @SerializedName("stepIcons")
    private StepIcon[] stepIcons;

    // holds the data for step text
    @SerializedName("stepText")
    private String stepText;

    // holds the data for CTAs to show on card
    @SerializedName("ctas")
    private UniversalMessageCta[] ctas;

    /**
     * Gson fills this from the JSON key UniversalMessageCtas, which is separate from the ctas
     * array.
     */
    @SerializedName("UniversalMessageCtas")
    private UniversalMessageCta[] universalCtas;

    // holds the flag to show the earned amount
    @SerializedName("showEarnedAmount")
    private boolean showEarnedAmount;

    // holds the data for earned amount for display
    @SerializedName("earnedAmountText")
    private String earnedAmountText;

    // holds the subtitle text
    @SerializedName("subtitleText")
    private String subtitleText;

    // holds the flag to decide if details view should be shown on card tap
    @SerializedName("canShowDetails")
    private boolean canShowDetails;

    // holds the program detail data
    @SerializedName("programDetail")
    private ProgramDetail programDetail;

    /**
     * Prints the sort order for three sample ids. The GOAL id ranks 1, the NOT_STARTED id ranks 2
     * and the COMPLETED id ranks 3, so after sorting they print in that order.
     */
    public static void main(String... args) {
        List<IncentiveState> stateList = new ArrayList<>();
        IncentiveState state1 = new IncentiveState();
        state1.setId("BHA_COMPLETED_STANDARD_BASIC");
        stateList.add(state1);

        IncentiveState state2 = new IncentiveState();
        state2.setId("OHC_GOAL_THREE_STANDARD_BASIC");
        stateList.add(state2);

        IncentiveState state3 = new IncentiveState();
        state3.setId("DMIP_NOT_STARTED_STANDARD_BASIC");
        stateList.add(state3);

        // Comparator.comparing sorts in ascending order, so lower values come first. A state with
        // a null or unmatched id gets 0 and would sort ahead of all three samples.
        stateList.sort(Comparator.comparing(IncentiveState::getSortValue));
        stateList.stream().forEach(s -> System.out.println("--> State: " + s.id + " = " + s.getSortValue()));
    }

    public Activation getActivation() {
        return activation;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardStyle() {
        return cardStyle;
    }

    public UniversalMessageCta[] getCtas() {
        return ctas;
    }

    public String getEarnedAmountText() {
        return earnedAmountText;
    }

    public String getEventName() {
        return eventName;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getId() {
        return id;
    }

    public ProgramDetail getProgramDetail() {
        return programDetail;
    }

    public String getProgress() {
        return progress;
    }

    /**
     * Ranks a state by its id for ordering: 3 for completed, 2 for not started, 1 for in progress
     * (GOAL), and 0 otherwise.
     */
    public int getSortValue() {
        int sortValue = 0;

        // A null id returns 0 after a debug log, so sorting never throws on a missing id.
        if (this.id == null) {
            FepLog.logDebug("--> getSortValue(): id is null");
            return sortValue;
        }

        // The checks run in this order, so an id that holds more than one marker takes the first
        // match. For example, an id with both _COMPLETED_ and _GOAL_ ranks 3.
        if (this.id.contains(SORT_COMPLETED)) {
            sortValue = 3;
        } else if (this.id.contains(SORT_NOT_STARTED)) {
            sortValue = 2;
        } else if (this.id.contains(SORT_IN_PROGRESS)) {
            sortValue = 1;
        } else {
            // An id with none of the markers only logs a message and keeps 0, which puts it ahead
            // of every recognised state.
            FepLog.logDebug("--> getSortValue(): Invalid 'id' value");
        }

        return sortValue;
    }

    public StepIcon[] getStepIcons() {
        return stepIcons;
    }

    public String getStepText() {
        return stepText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanShowDetails() {
        return canShowDetails;
    }

    /**
     * Returns true only when this state's id starts with OHC_NOT_STARTED and the BHA state is
     * either missing or has an id starting with BHA_NOT_STARTED_. Every other state is never
     * locked.
     */
    public boolean isLocked() {
        boolean locked = false;

        if (this.id != null && this.id.startsWith(OHC_STATE_NOT_START)) {
            // The BHA state is read from IncentivesManager on each call, so the result can change
            // between calls as that shared state changes.
            IncentiveState bhaState = IncentivesManager.getBhaState();

            // Because && binds tighter than ||, this means a null bhaState locks the card. A
            // bhaState with a null id does not lock it, because that branch needs a non-null id
            // with the prefix.
            if (bhaState == null ||
                    bhaState.getId() != null && bhaState.getId().startsWith(BHA_NOT_STARTED_STATE_START)) {

                // BHA not started
                locked = true;
            }
        }

        return locked;
    }

    public boolean isShowConnectorLines() {
        return showConnectorLines;
    }

    public boolean isShowEarnedAmount() {
        return showEarnedAmount;
    }

    public void setActivation(Activation activation) {
        this.activation = activation;
    }

    public void setCanShowDetails(boolean canShowDetails) {
        this.canShowDetails = canShowDetails;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardStyle(String cardStyle) {
        this.cardStyle = cardStyle;
    }

    public void setCtas(UniversalMessageCta[] ctas) {
        this.ctas = ctas;
    }

    public void setEarnedAmountText(String earnedAmountText) {
        this.earnedAmountText = earnedAmountText;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProgramDetail(ProgramDetail programDetail) {
        this.programDetail = programDetail;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setShowConnectorLines(boolean showConnectorLines) {
        this.showConnectorLines = showConnectorLines;
    }

    public void setShowEarnedAmount(boolean showEarnedAmount) {
        this.showEarnedAmount = showEarnedAmount;
    }

    public void setStepIcons(StepIcon[] stepIcons) {
        this.stepIcons = stepIcons;
    }

    public void setStepText(String stepText) {
        this.stepText = stepText;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Arrays go through Arrays.toString, so each StepIcon and each cta prints through its own
     * toString. A null array prints as null.
     */
    @Override
    public String toString() {
        return "State{" +
                "id='" + id + '\'' +
                ", cardId='" + cardId + '\'' +
                ", eventName='" + eventName + '\'' +
                ", activation=" + activation +
                ", cardStyle='" + cardStyle + '\'' +
                ", progress='" + progress + '\'' +
                ", iconColor='" + iconColor + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", showConnectorLines=" + showConnectorLines +
                ", stepIcons=" + Arrays.toString(stepIcons) +
                ", stepText='" + stepText + '\'' +
                ", ctas=" + Arrays.toString(ctas) +
                ", showEarnedAmount=" + showEarnedAmount +
                ", earnedAmountText='" + earnedAmountText + '\'' +
                ", subtitleText='" + subtitleText + '\'' +
                ", canShowDetails=" + canShowDetails +
                ", programDetail=" + programDetail +
                '}';
    }
}
