/*
 * Builds the contact screen. It has a customer service item that either dials the member's service
 * number or opens a contact link in a browser, and a tech support item that dials a number from
 * remote config. onViewCreated binds the views, hides both customer service items, and then shows
 * exactly one of them based on login state and whether a service phone number is known. Each tap
 * logs a contactUs analytics event, with a different param value per action, before it acts.
 */
package com.pelvotro.fepblue.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.contentsync.RemoteConfigUpdater;
import app.member.state.AppSession;
import app.stepup.BaseActivity;
import app.stepup.BaseFragment;
import app.ui.TextSpans;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.ContactUsItem;

import java.util.Objects;

/** Contact us screen with customer service and technical support contacts. */
public class ContactUsFragment extends BaseFragment {

    @BindView(R.id.contactLoggedIn) ContactUsItem contactLoggedIn;
    @BindView(R.id.contactNotLoggedIn) ContactUsItem contactNotLoggedIn;
    @BindView(R.id.contactTechSupport) ContactUsItem contactTechSupport;
    @BindView(R.id.contactHeader) TextView header;

    /**
     * Logs the tap, then opens the dialer filled with the session's customer service number.
     * ACTION_DIAL needs no call permission, and the user still has to press call.
     */
    private void callCustomerService(){

        Bundle params = new Bundle();
        params.putString(getString(R.string.bundle_param1), "custServCall");

        AnalyticsTracker.logEventWithParams("contactUs", params);

        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + AppSession.getCustomerServicePhone()));
        // If there is no dialer or the system refuses, the error is logged and the screen keeps
        // running.
        try
        {
            startActivity(callIntent);
        }
        catch (SecurityException se)
        {
            FepLog.logErrorThrowableWithMessage(se, "Security Exception");
        }
        catch (ActivityNotFoundException anfe)
        {
            FepLog.logErrorThrowableWithMessage(anfe, "No dialer available");
        }
    }

    /**
     * Same flow as callCustomerService, but with the techSupportCall analytics value and the tech
     * support number from remote config.
     */
    private void callTechSupport(){
        Bundle params = new Bundle();
        params.putString(getString(R.string.bundle_param1), "techSupportCall");
        AnalyticsTracker.logEventWithParams("contactUs", params);

        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + RemoteConfigUpdater.getTechSupportPhoneNumber()));
        try
        {
            startActivity(callIntent);
        }
        catch (SecurityException se)
        {
            FepLog.logErrorThrowableWithMessage(se, "Security Exception");
        }
        catch (ActivityNotFoundException anfe)
        {
            FepLog.logErrorThrowableWithMessage(anfe, "No dialer available");
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_contact_us;
    }

    @Override
    protected String getScreenTitle()
    {
        return getString(R.string.contact_us_title);
    }

    @Override
    protected boolean isToolbarEnabled()
    {
        return true;
    }

    /**
     * Click handler with the listener signature that setContact takes; it ignores the view and
     * starts the call.
     */
    private void onCustomerServiceClick(View view){
        callCustomerService();
    }

    private void onContactUsClick(View v){
        openContactUsLink();
    }

    private void onTechSupportClick(View view){
        callTechSupport();
    }

    /**
     * Reached only when the user is logged in and the phone string is not empty; tapping the
     * number dials it.
     */
    private void showLoggedInContact(String phone)
    {
        contactLoggedIn.setVisibility(View.VISIBLE);
        contactLoggedIn.setIcon(R.drawable.ic_nurse_line);
        contactLoggedIn.setContactWhy("For questions about your plan or benefits:");
        contactLoggedIn.setContactTo("Customer Service");
        contactLoggedIn.setContact(phone, this::onCustomerServiceClick);
    }

    /**
     * Shown when the user is logged out or no customer service phone is known; the contact text
     * opens the web contact page instead of dialing.
     */
    private void showNotLoggedInContact()
    {
        contactNotLoggedIn.setVisibility(View.VISIBLE);
        contactNotLoggedIn.setIcon(R.drawable.ic_person);
        contactNotLoggedIn.setContactWhy("For questions about your plan or benefits:");
        contactNotLoggedIn.setContactTo("Customer Service");
        // The Contact Us label goes through markRegisteredSymbols before it is shown.
        contactNotLoggedIn.setContact(TextSpans.markRegisteredSymbols("Contact Us"), this::onContactUsClick);
    }

    /**
     * Unlike the two customer service items, this one's visibility is not set here, so it stays as
     * the layout defines it.
     */
    private void showTechSupportContact()
    {
        contactTechSupport.setIcon(R.drawable.ic_nurse_line);
        contactTechSupport.setContactWhy("For technical support:");
        contactTechSupport.setContactTo(TextSpans.markRegisteredSymbols("MyBlue\u00AE Contact Center"));
        contactTechSupport.setContact(RemoteConfigUpdater.getTechSupportPhoneNumber(), this::onTechSupportClick);
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Binding must run before any bound field below is used, or those views are still null.
        ButterKnife.bind(this, v);

        // Throws at once when getActivity() returns null, instead of passing null on.
        header.setText(TextSpans.getContactUsHeader(Objects.requireNonNull(getActivity())));

        //Configure user section.
        boolean loggedIn = AppSession.isLoggedIn();
        String csPhone = AppSession.getCustomerServicePhone();
        boolean phoneAvailable = !TextUtils.isEmpty(csPhone);

        // Both items are hidden first, so only the branch below makes one of them visible.
        contactLoggedIn.setVisibility(View.GONE);
        contactNotLoggedIn.setVisibility(View.GONE);
        // For example, a logged-in user with an empty phone string gets the logged-out item with
        // the link.
        if (loggedIn && phoneAvailable)
        {
            showLoggedInContact(csPhone);
        }
        else
        {
            showNotLoggedInContact();
        }

        showTechSupportContact();
    }

    /**
     * Logs the tap, then asks the host activity to show the contact link in a browser; without an
     * activity it only logs an error.
     */
    private void openContactUsLink() {

        Bundle params = new Bundle();
        params.putString(getString(R.string.bundle_param1), "tapped");
        AnalyticsTracker.logEventWithParams("contactUs", params);

        if(getActivity() != null){
            ((BaseActivity) getActivity()).showBrowser(getString(R.string.contact_us_link));
        }else{
            FepLog.logError("Error when opening Contact Us");
        }
    }
}
