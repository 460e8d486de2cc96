/*
 * Copies member ID card details from a card service response into AppSession, or blanks them when
 * the response did not succeed. handleMemberProfile is the entry point: a 200 code with status
 * "success" leads to populateMemberFields. That method reads the nested card details through
 * getIdCardInfo and builds the nurse line text with getNurseLineNumbers. Any other response leads
 * to clearDisplayFields. The class keeps no fields of its own, and the static entry points reach
 * the private helpers through the single INSTANCE.
 */
package app.member.state;

import app.idcard.model.IdCardDetails;
import app.idcard.model.MemberCard;
import app.idcard.model.MemberCardData;
import app.idcard.model.MemberCardResponse;
import app.idcard.model.PlanPhone;
import app.idcard.model.RxCode;
import app.logging.FepLog;
import app.profile.model.MemberProfileResponse;
import kotlin.text.StringsKt;

import java.util.List;

public final class MemberProfileHandler {

    public static final MemberProfileHandler INSTANCE = new MemberProfileHandler();

    private MemberProfileHandler() {
    }

    /**
     * Walks data, then member card, then ID card details with no null checks, so every nested part
     * must be present or a NullPointerException follows.
     */
    private IdCardDetails getIdCardInfo(MemberCardResponse memberCardSvcResponseObj) {
        MemberCardData memberCardData = memberCardSvcResponseObj.getData();
        app.idcard.model.MemberCard memberCard = memberCardData.getMemberCard();
        app.idcard.model.IdCardDetails idCardInfo = memberCard.getIdCardInfoDetails();
        return idCardInfo;
    }

    /**
     * Sets every display field to an empty string, so no value from an earlier member stays in the
     * session when the card lookup fails.
     */
    private void clearDisplayFields() {
        AppSession.setMemberName("");
        FepLog.logDebug("Nurse Line Number: Not Available");
        AppSession.setEnrollmentCode("");
        AppSession.setEffectiveDate("");
        AppSession.setFepblueUrl("");
        AppSession.setRxIin("");
        AppSession.setRxPcn("");
        AppSession.setRxGrp("");
        AppSession.setNurseLineNumbers("");
        AppSession.setAttention("");
    }

    public static final void handleMemberProfile(MemberCardResponse memberCardSvcResponseObj) {
        final String successStr = "success";
        // Both the code and the status must match; the status test is case-sensitive, and it
        // tolerates a null status because the literal is the receiver.
        if (memberCardSvcResponseObj.getResponseCode() == 200 && successStr.equals(memberCardSvcResponseObj.getStatus())) {
            INSTANCE.populateMemberFields(memberCardSvcResponseObj);
        } else {
            INSTANCE.clearDisplayFields();
        }
    }

    public static final void logProfileResponse(MemberProfileResponse memberProfileSvcResponseObj) {
        final String successStr = "success";
        // Only writes a debug line; nothing from the profile response is stored here.
        if (memberProfileSvcResponseObj.getResponseCode() == 200 && successStr.equals(memberProfileSvcResponseObj.getStatus())) {
            FepLog.logDebug("--> parseMemberProfileSvcResponseObj()");
        }
    }

    /**
     * Joins the phone numbers from entries whose label matches one of three labels, ignoring case.
     * Within an entry, numbers are separated by newlines and every '*' becomes a space, so
     * ["800*555*0100", "800*555*0101"] gives "800 555 0100\n800 555 0101". Entries with other
     * labels add nothing, and with no matching entry the result is an empty string.
     */
    private String getNurseLineNumbers(MemberCardResponse memberCardSvcResponseObj) {
        List<PlanPhone> planPhonesInfoDetails = getIdCardInfo(memberCardSvcResponseObj).getPlanPhonesInfoDetails();
        StringBuilder nurseLineNo = new StringBuilder();
        for (int planPhoneIndex = 0, planPhonesInfoDetailsSize = planPhonesInfoDetails.size(); planPhoneIndex < planPhonesInfoDetailsSize; planPhoneIndex++) {
            app.idcard.model.PlanPhone planPhonesInfoDetail = planPhonesInfoDetails.get(planPhoneIndex);
            String phoneLabel = planPhonesInfoDetail.getPhoneLabel();

            List<String> phoneNumberList = planPhonesInfoDetail.getPhoneNumber();
            int phoneNumberSize = phoneNumberList.size();
            if (StringsKt.equals("Nurse Line:", phoneLabel, true)
                    || StringsKt.equals("Nurse Line/Consumer Tools:", phoneLabel, true)
                    || StringsKt.equals("Blue Health Connection:", phoneLabel, true)) {
                for (int phoneIdx = 0; phoneIdx < phoneNumberSize; phoneIdx++) {
                    // The newline goes only before the second and later numbers of the same entry,
                    // so the text never starts with one.
                    if (phoneIdx != 0) {
                        nurseLineNo.append("\n");
                    }
                    String phoneNumberString = phoneNumberList.get(phoneIdx);
                    nurseLineNo.append(StringsKt.replace(phoneNumberString, "*", " ", false));
                }
            }
        }
        String nurseLineNumbers = nurseLineNo.toString();
        return nurseLineNumbers;
    }

    private void populateMemberFields(MemberCardResponse memberCardSvcResponseObj) {
        IdCardDetails idCardInfo = getIdCardInfo(memberCardSvcResponseObj);
        String rxIIN = "";
        String rxPCN = "";
        String rxGRP = "";
        List<RxCode> rxCodesInfoDetails = idCardInfo.getRxCodesInfoDetails();
        // Rx codes are read only when there are exactly three entries; any other count leaves all
        // three codes as empty strings. Labels are matched exactly, including case and the
        // trailing colon, and a null or unknown label leaves that code empty.
        if (rxCodesInfoDetails.size() == 3) {
            for (int rxCodesIndex = 0; rxCodesIndex <= 2; rxCodesIndex++) {
                RxCode rxCodesInfoDetail = rxCodesInfoDetails.get(rxCodesIndex);
                String rxCodeLabel = rxCodesInfoDetail.getRxCodeLabel();
                String rxCodeText = rxCodesInfoDetail.getRxCodeText();
                if (rxCodeLabel != null) {
                    switch (rxCodeLabel) {
                        case "RxIIN:":
                            rxIIN = rxCodeText;
                            break;
                        case "RxPCN:":
                            rxPCN = rxCodeText;
                            break;
                        case "RxGrp:":
                            rxGRP = rxCodeText;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        String memberName = idCardInfo.getMemberName();
        String enrollmentCode = idCardInfo.getEnrollmentCode();
        String effDate = idCardInfo.getEffectiveDate();
        String fepblueURL = idCardInfo.getFepblueURL();
        // The helper reads the ID card details a second time through getIdCardInfo from the same
        // response.
        String nurseLineNumbers = getNurseLineNumbers(memberCardSvcResponseObj);
        String attention = idCardInfo.getAttention();
        AppSession.setMemberName(memberName);
        AppSession.setEnrollmentCode(enrollmentCode);
        AppSession.setEffectiveDate(effDate);
        AppSession.setFepblueUrl(fepblueURL);
        AppSession.setRxIin(rxIIN);
        AppSession.setRxPcn(rxPCN);
        AppSession.setRxGrp(rxGRP);
        AppSession.setAttention(attention);
        FepLog.logDebug("Nurse Line Number: " + nurseLineNumbers);
        AppSession.setNurseLineNumbers(nurseLineNumbers);
    }
}
