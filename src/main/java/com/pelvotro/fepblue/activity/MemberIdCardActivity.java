/*
 * Shows the signed-in member's ID card from session data, lets the member share a PDF snapshot of
 * it, and opens related web pages. Both onCreate and reloadCard go through updateCardVisibility,
 * which shows an error panel when the session's "memberCard" header reports failure and otherwise
 * fills the card through populateCard. populateCard reads plain fields from AppSession and builds
 * three fragment transactions for phone numbers, coverage amounts and notes, committing each only
 * when its container holds no fragment yet. Sharing asks for confirmation, then runs capturePdf,
 * savePdfAndGetUri and a send intent, and a back press deletes the saved PDF from internal
 * storage.
 */
package com.pelvotro.fepblue.activity;

import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.idcard.model.CoverageAmounts;
import app.idcard.model.CoverageDetail;
import app.idcard.model.IdCardDetails;
import app.idcard.model.MemberCardResponse;
import app.idcard.model.PlanPhone;
import app.logging.FepLog;
import app.login.sync.AuthenticationTask;
import app.member.state.AppSession;
import app.stepup.BaseActivity;
import app.ui.DateFormatter;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;
import com.pelvotro.fepblue.fragment.IdCardNotesFragment;
import com.pelvotro.fepblue.fragment.MemberIdCoverageFragment;
import com.pelvotro.fepblue.fragment.NoteLinkFragment;
import com.pelvotro.fepblue.fragment.PhoneInfoFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MemberIdCardActivity extends BaseActivity {
    private static final Set<String> tollFreePrefixes = new HashSet<String>(Arrays.asList("800", "888", "877", "866", "855", "844"));

    /**
     * Returns the first entry whose benefit type equals benefitType, ignoring case, or null when
     * the list is null or nothing matches. Both sides are lowercased with Locale.ROOT, so the
     * match does not depend on the device language; for example "Deductible" matches "DEDUCTIBLE".
     */
    private CoverageDetail findBenefitByType(List<CoverageDetail> benefits, String benefitType) {
        if(benefits == null) {
            return null;
        } else {
            // Holds the match and stays null when the loop finds none.
            CoverageDetail noDeductibleBenefit = null;
            for (int i = 0; i < benefits.size(); i++) {

                if (benefits.get(i).getBenefitType().toLowerCase(Locale.ROOT).equals(benefitType.toLowerCase(Locale.ROOT))) {
                    noDeductibleBenefit = benefits.get(i);
                    break;
                }
            }
            return noDeductibleBenefit;
        }

    }

    /**
     * The header fields are always filled from AppSession. Everything after them depends on a
     * successful member card response.
     */
    private void populateCard ()
    {
        final TextView memberName = findViewById(R.id.tvMemberName);
        memberName.setText(AppSession.getMemberName());

        final TextView memberId = findViewById(R.id.tvMemberId);
        memberId.setText(AppSession.getContractId());

        final TextView enrolCode = findViewById(R.id.tvEnrollmentCode);
        enrolCode.setText(AppSession.getEnrollmentCode());

        ImageView id_card_ui_image = findViewById(R.id.ivEnrollOption);

        final TextView effectiveDate = findViewById(R.id.tvEffectiveDate);
        effectiveDate.setText(DateFormatter.formatEffectiveDate(AppSession.getEffectiveDate()));

        final TextView rxIin = findViewById(R.id.tvRxIin);
        rxIin.setText(AppSession.getRxIin());

        final TextView rxPcn =  findViewById(R.id.tvRxPcn);
        rxPcn.setText(AppSession.getRxPcn());

        final TextView rxGrp =  findViewById(R.id.tvRxGrp);
        rxGrp.setText(AppSession.getRxGrp());

        final TextView fepPlanUrl = findViewById(R.id.tvFepBlueUrl);
        fepPlanUrl.setText(AppSession.getFepblueUrl());

        final TextView attentionText = findViewById(R.id.tvAttentionText);
        attentionText.setText(Html.fromHtml(AppSession.getAttention(), Html.FROM_HTML_MODE_LEGACY));

        // Without a successful response, only the header fields above are set. The plan image,
        // plan name, phones, amounts and notes keep whatever the layout defines.
        MemberCardResponse memberCardResponse = AppSession.getMemberCard();
        if(memberCardResponse != null && memberCardResponse.isSuccessful ()) {
            final IdCardDetails idCardDetailsResponse = memberCardResponse.getData ().getMemberCard ().getIdCardInfoDetails ();

            // Order matters: an option containing "STANDARD" wins even if it also contains "FEP",
            // and an option matching neither gets the basic image.
            if(idCardDetailsResponse.getPlanTypeDisplayOption().contains("STANDARD")) {
                id_card_ui_image.setImageDrawable(getDrawable(R.drawable.standardid));
            } else if (idCardDetailsResponse.getPlanTypeDisplayOption().contains("FEP")){
                id_card_ui_image.setImageDrawable(getDrawable(R.drawable.fep_blue_focusid));
            } else {
                id_card_ui_image.setImageDrawable(getDrawable(R.drawable.basicid));
            }

            // The plan name is shown only when the print indicator contains Y in any case. For
            // example, "y" and "Yes" both qualify, and "N" clears the text.
            if (idCardDetailsResponse.getPlanPrintIndicator().toUpperCase(Locale.ROOT).contains("Y")) {
                ((TextView) findViewById(R.id.tvPlanName)).setText(AppSession.getPlanName());
            } else {
                ((TextView) findViewById(R.id.tvPlanName)).setText("");
            }

            final TextView custSrvcUrl = findViewById(R.id.tvCustSrvcUrl);
            custSrvcUrl.setText(idCardDetailsResponse.getFepblueContactURL());

            final TextView planType = findViewById(R.id.tvPlanType);
            planType.setText(idCardDetailsResponse.getPlanTypeDisplayOption());

            // Collects note lines for ll_notes. These are asterisk-marked labels with their
            // numbers appended, or labels whose phone number is empty.
            List<String> coverDetails = new ArrayList<>();
            List<PlanPhone> planPhones = idCardDetailsResponse.getPlanPhonesInfoDetails();

            if (planPhones != null && !planPhones.isEmpty()) {
                // A single transaction gathers every phone fragment so that all of them are added
                // in one commit.
                FragmentTransaction phonesTransaction = getFragmentManager().beginTransaction();
                // Counts the numbers recognised as customer service or nurse line. A count left at
                // zero is reported to analytics as undetermined.
                int customerServiceCounter = 0, nurseLineCounter =0;

                for (PlanPhone planPhone : planPhones) {
                    // Colons become spaces, so "Customer Service:" turns into "Customer Service "
                    // before any matching.
                    String phoneLabel = planPhone.getPhoneLabel().replace(':', ' ');
                    // An asterisk label is a footnote rather than a phone entry. All its numbers
                    // are joined after it with single spaces into one note line, so "*Abroad" with
                    // numbers ["a", "b"] gives "*Abroad a b". A footnote with no numbers adds
                    // nothing.
                    if (phoneLabel.contains("*")) {
                        final StringBuilder stringBuilder = new StringBuilder(phoneLabel);
                        List<String> phoneNumbers = planPhone.getPhoneNumber();
                        if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
                            for (String phoneNumber : phoneNumbers) {
                                stringBuilder.append(" ").append(phoneNumber);
                            }
                            coverDetails.add(stringBuilder.toString());
                        }
                    } else {
                        List<String> phoneNumbers = planPhone.getPhoneNumber();
                        if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
                            for (String phoneNumber : phoneNumbers) {
                                // An empty number turns the label itself into a note. Numbers of 1
                                // to 5 characters are dropped, and those of 6 or more become phone
                                // fragments.
                                if (phoneNumber.isEmpty()) {
                                    coverDetails.add(phoneLabel);
                                } else if (phoneNumber.length() >= 6) {
                                    // A label mentioning Customer Service, unless it contains the
                                    // excluded name, is counted and renamed to plain "Customer
                                    // Service". Because phoneLabel is reassigned, later numbers of
                                    // the same entry keep the short label.
                                    if (!phoneLabel.contains("CareFirst") && phoneLabel.contains("Customer Service")) {
                                        customerServiceCounter += 1;
                                        phoneLabel = "Customer Service";
                                    }
                                    // The match is case sensitive, so only the lowercase "nurse"
                                    // or "blue health" is counted.
                                    if((phoneLabel.contains("nurse") || (phoneLabel.contains("blue health")))) {
                                        nurseLineCounter += 1;
                                    }
                                    // Each number gets a leading space for display. Every phone
                                    // fragment shares the tag "planPhones" and is added in list
                                    // order.
                                    phonesTransaction.add(R.id.ll_phone_nos, PhoneInfoFragment.newInstance(phoneLabel, " " + phoneNumber), "planPhones");
                                }
                            }
                        }
                    }
                }
                // The commit is skipped when ll_phone_nos already holds a fragment, so a repeated
                // populateCard does not stack duplicate phones. The undetermined events are logged
                // only when the commit happens.
                if (getFragmentManager().findFragmentById(R.id.ll_phone_nos) == null) {
                    if(customerServiceCounter == 0) {
                        AnalyticsTracker.logEvent("custServPhoneNumberUndetermined");
                    }
                    if (nurseLineCounter == 0) {
                        AnalyticsTracker.logEvent("nurselinePhoneNumberUndetermined");
                    }
                    phonesTransaction.commit();
                }
            }

            // Both lookups search the same deductible list and take the first entry of each type.
            // No amounts are shown unless both entries exist.
            CoverageDetail individualDeductible = findBenefitByType(idCardDetailsResponse.getDeductibleInfoDetails(), "DEDUCTIBLE");
            CoverageDetail individualOutOfPocket = findBenefitByType(idCardDetailsResponse.getDeductibleInfoDetails(), "OUTOFPOCKET");
            if (individualDeductible != null && individualOutOfPocket != null)
            {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                CoverageAmounts individualDeductibleInfo = individualDeductible.getIndividualInfo();
                CoverageAmounts individualOutOfPocketInfo = individualOutOfPocket.getIndividualInfo();

                    // Fragments appear in ll_deductibles in the order they are added: individual
                    // deductible, individual in-network out-of-pocket, individual out-of-network
                    // out-of-pocket, then the family equivalents.
                    if (individualDeductibleInfo != null)
                    {
                        // The deductible fragment gets an empty first label and only the
                        // in-network amount; its out-of-network argument is empty.
                        MemberIdCoverageFragment fragment = MemberIdCoverageFragment.newInstance("",
                                individualDeductible.getBenefitTypeLabel(),
                                individualDeductibleInfo,
                                individualDeductibleInfo.getInNetwork(),
                                "");

                        fragmentTransaction.add(R.id.ll_deductibles, fragment, "individualDetails");
                    }
                if (individualOutOfPocketInfo != null)
                {
                    MemberIdCoverageFragment fragment = MemberIdCoverageFragment.newInstance(individualOutOfPocket.getTypeInNetworkLabel(),
                            individualOutOfPocket.getBenefitTypeLabel(),
                            individualOutOfPocketInfo,
                            individualOutOfPocketInfo.getInNetwork(),
                            "");
                    fragmentTransaction.add(R.id.ll_deductibles, fragment, "outOfPocketIndividualDetails");
                }


                // An out-of-network fragment is added only when that amount is non-null and
                // non-empty, and its in-network argument is then left empty.
                if(individualOutOfPocketInfo != null) {
                    if (individualOutOfPocketInfo.getOutOfNetwork() != null && !individualOutOfPocketInfo.getOutOfNetwork().isEmpty()) {
                        MemberIdCoverageFragment outOfNetworkfragment = MemberIdCoverageFragment.newInstance("Out-of-Network",
                                individualOutOfPocket.getBenefitTypeLabel(),
                                individualOutOfPocketInfo, "",
                                individualOutOfPocketInfo.getOutOfNetwork());
                        fragmentTransaction.add(R.id.ll_deductibles, outOfNetworkfragment, "outOfPocketOutOfNetworkIndividualDetails");
                    }
                }

                // Family amounts depend on the deductible entry having family info. The family
                // out-of-pocket info is checked separately, so it is shown only when family
                // deductible info is also present.
                if (individualDeductible.getFamilyInfo() != null)
                {
                    CoverageAmounts familyDeductibleInfo = individualDeductible.getFamilyInfo();
                    CoverageAmounts familyOutOfPocketInfo = individualOutOfPocket.getFamilyInfo();
                    if (familyDeductibleInfo != null)
                    {
                        MemberIdCoverageFragment fragment = MemberIdCoverageFragment.newInstance("",
                                individualDeductible.getBenefitTypeLabel(),
                                familyDeductibleInfo,
                                familyDeductibleInfo.getInNetwork(),
                                "");
                        fragmentTransaction.add(R.id.ll_deductibles, fragment, "familyDetails");
                    }
                    if (familyOutOfPocketInfo != null)
                    {
                        MemberIdCoverageFragment fragment = MemberIdCoverageFragment.newInstance(individualOutOfPocket.getTypeInNetworkLabel(),individualOutOfPocket.getBenefitTypeLabel(),
                                familyOutOfPocketInfo,
                                familyOutOfPocketInfo.getInNetwork(),
					"");
                        fragmentTransaction.add(R.id.ll_deductibles, fragment, "outOfPocketFamilyDetails");
                        // The family out-of-network row sits inside the family out-of-pocket
                        // branch, so it appears only when that in-network row is added too.
                        if (familyOutOfPocketInfo.getOutOfNetwork() != null && !familyOutOfPocketInfo.getOutOfNetwork().isEmpty()) {
                            MemberIdCoverageFragment outOfNetworkfragment = MemberIdCoverageFragment.newInstance("Out-of-Network",
                                    individualOutOfPocket.getBenefitTypeLabel(),
                                    familyOutOfPocketInfo, "",
                                    familyOutOfPocketInfo.getOutOfNetwork());
                            fragmentTransaction.add(R.id.ll_deductibles, outOfNetworkfragment, "outOfPocketOutOfNetworkFamilyDetails");
                        }
                    }
                }
                // Uses the same guard as the phone list: the commit happens only while
                // ll_deductibles is still empty.
                if (getFragmentManager().findFragmentById(R.id.ll_deductibles) == null) {
                    fragmentTransaction.commit();
                }
            }

            if (!coverDetails.isEmpty())
            {
                FragmentTransaction noteLinkFragmentTransaction = getFragmentManager().beginTransaction();
                for (String detail : coverDetails)
                {
                    // A note carrying the overseas link text is split into two fragments. A plain
                    // note gets the text with the link replaced by ":", and a separate
                    // NoteLinkFragment gets the link itself, which fepNoteLinkClicked later opens.
                    if(detail.contains(" www.fepblue.org/overseas")) {
                        noteLinkFragmentTransaction.add(R.id.ll_notes, IdCardNotesFragment.newInstance(detail.replace(" www.fepblue.org/overseas",":")), "coverDetails");
                        noteLinkFragmentTransaction.add(R.id.ll_notes, NoteLinkFragment.newInstance(" www.fepblue.org/overseas"), "coverDetails");
                    } else {
                        noteLinkFragmentTransaction.add(R.id.ll_notes, IdCardNotesFragment.newInstance(detail), "coverDetails");
                    }
                }
                // The notes are committed only while ll_notes is empty, which keeps repeated calls
                // from duplicating them.
                if (getFragmentManager().findFragmentById(R.id.ll_notes) == null) {
                    noteLinkFragmentTransaction.commit();
                }
            }
        }

    }

    /**
     * Rebuilds the same path that savePdfAndGetUri writes to, the app's files directory plus the
     * membercard_pdf_file name, and deletes that file if it exists. A failed delete is logged
     * only, and the file's existence is logged before and after.
     */
    private void deleteCardPdf() {
        final String pdfFileName = getString(R.string.membercard_pdf_file);
        final String path = this.getFilesDir ().toString () + "/" + pdfFileName;

        FepLog.logDebug("Member ID Card File path: " + path);
        File pdfFile = new File(path);
        FepLog.logDebug("Member ID Card File exists (before delete): " + pdfFile.exists());
        if(pdfFile.exists()) {
            boolean result = pdfFile.delete();
            if(!result) {
                FepLog.logError("Failed to delete " + pdfFileName);
            }
        }
        FepLog.logDebug("Member ID Card File exists (after delete): " + pdfFile.exists());
    }

    @Override
    public void onBackPressed() {
        // The PDF is removed before super finishes the screen. In this class, only the back press
        // deletes it.
        deleteCardPdf ();
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, analytics are skipped. Fragments already added come
        // back from saved state through the fragment manager, so they are not added again.
        if (savedInstanceState != null) {
            setTitleText(getString(R.string.membercard_title));
            updateCardVisibility();
            return;
        }

        // The pre-effective parameter is added only for coverage that is not yet in effect;
        // otherwise the event goes out with an empty bundle.
        Bundle memberCardEventProps = new Bundle();
        if (AppSession.isPreEffective()) {
            memberCardEventProps.putString("param", "preEffective");
        }
        AnalyticsTracker.logEventWithParams("memberCardView", memberCardEventProps);

        AnalyticsTracker.setCurrentScreen(this, "Member ID Card Screen");
        setTitleText(getString(R.string.membercard_title));

        updateCardVisibility();
    }

    /**
     * Draws the scroll view onto a single PDF page. The page takes the view's width and its first
     * child's height, or 0 when there is no child. For example, a width of 1080 and a child height
     * of 3200 give one 1080 by 3200 page numbered 1. The caller must close the returned document.
     */
    private PdfDocument capturePdf()
    {
        final ScrollView root = findViewById(R.id.scroll_view_member_card);
        final int width = root.getWidth();
        final int height = root.getChildAt(0) != null ? root.getChildAt(0).getHeight() : 0;
        // capture entire view
        final PdfDocument pdfDocument = new PdfDocument();
        final PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
        final PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        root.draw(page.getCanvas());
        pdfDocument.finishPage(page);
        return pdfDocument;
    }

    /**
     * Writes the document to the private internal file, replacing any earlier copy, then returns a
     * content URI through the FileProvider authority so another app can read the file. Write
     * errors are logged and not rethrown.
     */
    private Uri savePdfAndGetUri(final PdfDocument pdfDocument)
    {
        try
        {
            FileOutputStream fileOutputStream = openFileOutput(getString(R.string.membercard_pdf_file), Context.MODE_PRIVATE);
            pdfDocument.writeTo(fileOutputStream);
            fileOutputStream.close();
        }
        catch (IOException e)
        {
            FepLog.logError("Error while getting Member ID Card PDF file URI: " + e.getMessage());
        }

        final File pdfFile = new File(getFilesDir(), getString(R.string.membercard_pdf_file));
        FepLog.logDebug("Member Card file path: " + pdfFile.getAbsolutePath());
        return FileProvider.getUriForFile(this, "com.pelvotro.fepblue.fileprovider", pdfFile);
    }

    private void shareCard()
    {
        final PdfDocument pdfDocument = capturePdf();
        final Uri uri = savePdfAndGetUri(pdfDocument);
        // The document is closed once its bytes are in the file, before any intent starts.
        pdfDocument.close();
        if(uri != null)
        {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type aims the chooser at email apps, and the recipient, subject
            // and body are left blank. The read-grant flag lets the chosen app open the content
            // URI.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try
            {
                // When no activity can take the chooser intent, a toast is shown instead of
                // crashing.
                startActivity(Intent.createChooser(intent, "Share Member Card..."));
            }
            catch (ActivityNotFoundException e)
            {
                Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The share item is inflated only when the card has no error. reloadCard invalidates the
        // menu so this check runs again after a retry.
        if (!hasCardError())
        {
            getMenuInflater().inflate(R.menu.menu_share, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_share_card)
        {
            // Sharing requires a dialog that cannot be cancelled. Confirming logs the legal
            // acceptance and shares the card, declining logs only, and both paths dismiss the
            // dialog.
            AlertDialogBuilder.of(this)
                    .setTitle(getString(R.string.card_share_title))
                    .setMessage(getString(R.string.card_share_message))
                    .setPositiveButton(getString(R.string.card_share_positive), v -> onShareConfirmed(v))
                    .setNegativeButton(getString(R.string.card_share_negative), v -> onShareDeclined(v))
                    .setCancelable(false)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void fepNoteLinkClicked(View view) {
        openExternalUrl("https://" + ((TextView) view).getText().toString().replace(" ",""));
    }

    public void fepblueCustSrvcLinkClicked (View view)
    {
        String cardURL = AppSession.getFepblueUrl () + "/contact-us";
        if(!cardURL.startsWith("http://") && !cardURL.startsWith("https://")) {
            cardURL = "https://" + cardURL;
        }
        String utmParams="utm_campaign=fepblueapp&utm_source=fepblueapp&utm_medium=applink&utm_content=homepage";
        openExternalUrl(cardURL + (cardURL.contains("?") ? "&" : "?") + utmParams);
    }

    public void fepblueLinkClicked (View view)
    {
        // Applies the same scheme and tracking-query handling as the contact link, but without a
        // path suffix.
        String cardURL = AppSession.getFepblueUrl ();

        if(!cardURL.startsWith("https://") && !cardURL.startsWith("http://")) {
            cardURL = "https://" + cardURL;
        }
        String utmParams="utm_campaign=fepblueapp&utm_source=fepblueapp&utm_medium=applink&utm_content=homepage";
        openExternalUrl(cardURL + (cardURL.contains("?") ? "&" : "?") + utmParams);
    }

    private boolean hasCardError ()
    {
        // An error exists only when the user is logged in and the "memberCard" header equals
        // "fail". A missing or empty header counts as no error, and the cast expects the header
        // value to be a String.
        final String status = (String) AppSession.getHeaders ().get ("memberCard");
        return (AppSession.isLoggedIn () && !TextUtils.isEmpty (status) && status.equals ("fail"));
    }

    /**
     * Switches between the error panel and the card content. The card is populated only on the
     * content path.
     */
    private void updateCardVisibility ()
    {
        if (hasCardError ())
        {
            findViewById (R.id.mcError).setVisibility (View.VISIBLE);
            findViewById (R.id.mcContent).setVisibility (View.GONE);
        }
        else
        {
            findViewById (R.id.mcError).setVisibility (View.GONE);
            findViewById (R.id.mcContent).setVisibility (View.VISIBLE);

            populateCard ();
        }
    }

    public void onMemberCardTryAgainBtnClick (View view)
    {
        Bundle tryAgainEventProps = new Bundle();
        tryAgainEventProps.putString("source", "memberCard");
        AnalyticsTracker.logEventWithParams("tryAgainTapped", tryAgainEventProps);

        // The retry logs the tap with source memberCard, then starts an AuthenticationTask bound
        // to this activity.
        new AuthenticationTask (this).execute ();
    }


    private void onShareConfirmed (View v)
    {
        AnalyticsTracker.logEvent("shareCardAsPDF");

        Bundle bundle = new Bundle();
        bundle.putString("source", "memberCard");
        AnalyticsTracker.logEventWithParams("acceptLegal", bundle);

        shareCard();
        AlertDialogBuilder.dismissExisting(this);
    }

    private void onShareDeclined (View v)
    {
        Bundle bundle = new Bundle();
        bundle.putString("source", "memberCard");
        AnalyticsTracker.logEventWithParams("declineLegal", bundle);

        AlertDialogBuilder.dismissExisting(this);
    }


    /**
     * Checks the error state again and repopulates the card. The container guards in populateCard
     * keep fragments that are already present from being added a second time.
     */
    public void reloadCard ()
    {
        FepLog.logDebug("My Plan: Inside reload after retry");
        updateCardVisibility ();
        // The share option follows the card's state (see onCreateOptionsMenu).
        invalidateOptionsMenu ();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_member_id_card;
    }
}
