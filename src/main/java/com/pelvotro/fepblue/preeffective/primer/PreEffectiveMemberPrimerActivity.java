/*
 * Shows a primer screen whose back press is ignored, so its continue button is the way onward.
 * Continue sets the "showNormeTro" boolean preference to false and has the presenter log the tap
 * and mark the primer seen. It then opens MainScreenActivity as the root of a fresh task.
 */
package com.pelvotro.fepblue.preeffective.primer;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import app.base.PresenterActivity;
import app.member.state.AppSession;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;

public class PreEffectiveMemberPrimerActivity extends PresenterActivity<PreEffectiveMemberPrimerPresenter>
        implements PreEffectiveMemberPrimerView {

    Context context;

    @OnClick
    public void goToMainScreen() {
        AppSession.putBooleanPref("showNormeTro", false);
        presenter.trackContinue();
        presenter.markPrimerSeen(true);
        Intent intent = new Intent(this, MainScreenActivity.class);
        // Clearing the task removes this screen and everything beneath it, so back from the main
        // screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preeffective_primer;
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }
}
