/*
 * Shows a labeled phone number as a tel link and opens the dialer when the number is tapped. The
 * label and number come from the arguments set by newInstance and are copied into fields in
 * onCreateView; onClick reads those fields later, so it depends on onCreateView having run. A tap
 * logs an idCardCall analytics event with the trimmed label and number before dialing.
 */
package com.pelvotro.fepblue.fragment;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.logging.FepLog;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

public class PhoneInfoFragment extends Fragment implements View.OnClickListener {

    private String phoneLabel;
    private String phoneNumber;

    /**
     * The keys phoneLabel and phoneNo must match the ones read in onCreateView.
     */
    public static PhoneInfoFragment newInstance(String phoneLabel, String phoneNo){
        PhoneInfoFragment pihi = new PhoneInfoFragment();
        Bundle args = new Bundle();
        args.putString("phoneLabel",phoneLabel);
        args.putString("phoneNo",phoneNo);
        pihi.setArguments(args);
        return pihi;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View detailView = inflater.inflate(R.layout.fragment_member_id_phone_info,container,false);

        phoneLabel = getArguments().getString("phoneLabel");
        phoneNumber = getArguments().getString("phoneNo");

        TextView phoneLabelTV = detailView.findViewById(R.id.tv_phone_label);
        TextView phoneNoTV = detailView.findViewById(R.id.tv_phone_no);

        phoneLabelTV.setText(phoneLabel);

        // Turns "&amp;amp;" into a plain "&" before the number is placed in HTML.
        if(!TextUtils.isEmpty(phoneNumber) && phoneNumber.contains("&amp;amp;"))
        {
            phoneNumber = phoneNumber.replace("&amp;amp;", "&");
        }

        // The number is both the link target and its visible text. The leading &nbsp; keeps a
        // space before it.
        phoneNoTV.setText(Html.fromHtml("&nbsp;<a href=\"tel:" + phoneNumber + "\">" + phoneNumber  + "</a>", Html.FROM_HTML_MODE_LEGACY));
        // Clicks on the text view go to onClick, which does its own dialing.
        phoneNoTV.setClickable(true);
        phoneNoTV.setOnClickListener(this);
        return detailView; 
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed only for the analytics event.
        String label = phoneLabel.trim();
        String tel = phoneNumber.trim();
        // Asterisks are removed from the stored number before dialing, so 12*34 dials 1234; the
        // logged tel still has them because it was read first.
        phoneNumber = phoneNumber.replace("*","");

        // Only tv_phone_no registers this listener, so the event is logged on each tap of the
        // number.
        if(v.getId() == R.id.tv_phone_no) {
            Bundle params = new Bundle();
            params.putString("tel", tel);
            params.putString("label", label);
            AnalyticsTracker.logEventWithParams("idCardCall",params);
        }

        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        // If dialing fails, the error is logged and the tap has no other effect.
        try {
            startActivity(callIntent);
        } catch (SecurityException se) {
           FepLog.logErrorThrowable(se);
        } catch (ActivityNotFoundException anfe) {
           FepLog.logErrorThrowable(anfe);
        }
    }
}
