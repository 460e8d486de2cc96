package com.pelvotro.fepblue.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.stepup.BaseActivity;
import app.stepup.BaseFragment;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.util.Calendar;
import java.util.Locale;

public class AboutAppFragment extends BaseFragment {

    /**
     * Computed once when the class is loaded, so it keeps that year for the rest of the process.
     */
    private static final int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    private void onAppIconClick(View v) {
        onAppIconAction();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_app;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.about_this_app_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.setCurrentScreen((BaseActivity) getActivity(), "About App Screen");

        TextView tvVersion = view.findViewById(R.id.tv_about_version);
        // The version text and the number are formatted with Locale.ENGLISH, so the digits stay
        // the same whatever the device locale.
        tvVersion.setText(String.format(Locale.ENGLISH, getString(R.string.about_us_app_version), "1.23.5", Integer.valueOf(404567204)));

        TextView tvCopy = view.findViewById(R.id.tv_about_copyrights);
        tvCopy.setText(String.format(Locale.ENGLISH, getString(R.string.about_us_copy_rights), Integer.valueOf(currentYear)));

        view.findViewById(R.id.iv_fep_blue_app_icon).setOnClickListener(v -> onAppIconClick(v));
    }

    private void onAppIconAction() {
    }

}
