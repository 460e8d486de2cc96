/*
 * A priming screen shown before step-up. On first creation it reports its screen name to analytics
 * and stores false under the showNormeTro preference. Its two View handlers either finish it or
 * start StepUpActivity.
 */
package com.pelvotro.fepblue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.stepup.BaseActivity;
import app.member.state.AppSession;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

public class StepUpAlertActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;

        }
        AnalyticsTracker.setCurrentScreen(this, "Step Up Priming Screen");
        AppSession.putBooleanPref("showNormeTro", false);
    }

    public void returnToLogin(View view) {
        // Checking the id makes the handler act only for the return-to-login view.
        if (view.getId() == R.id.tvReturnToLogin) {
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return (R.layout.activity_step_up_alert);
    }

    public void startStepUp(View view) {
        // Starts step-up without finishing this activity.
        if (view.getId() == R.id.btnNext) {
            startActivity(new Intent(this, StepUpActivity.class));
        }
    }
}
