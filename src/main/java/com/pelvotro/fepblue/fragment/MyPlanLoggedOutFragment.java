/*
 * Shows the logged-out My Plan screen, whose only action is a login button. The overrides tell
 * BaseFragment the title and the layout, and that the toolbar is on. onViewCreated reports the
 * screen to analytics and routes the button's clicks to onClick, which opens the login screen.
 */
package com.pelvotro.fepblue.fragment;

import android.os.Bundle;
import android.view.View;

import app.stepup.BaseActivity;
import app.stepup.BaseFragment;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

public class MyPlanLoggedOutFragment extends BaseFragment implements View.OnClickListener {

    public static MyPlanLoggedOutFragment newInstance(Bundle args) {
        MyPlanLoggedOutFragment fragment = new MyPlanLoggedOutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only btnLogin is handled; clicks from any other view are ignored.
        switch (viewId) {

            case R.id.btnLogin: {
                UiUtils.openLoginScreen(getActivity());
                break;
            }
        }
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.myplan_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_plan_logged_out;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host activity to be a BaseActivity.
        AnalyticsTracker.setCurrentScreen((BaseActivity) getActivity(), "My Plan Logged Out Screen");
        view.findViewById(R.id.btnLogin).setOnClickListener(this);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
