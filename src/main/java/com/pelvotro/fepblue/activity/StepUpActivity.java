/*
 * Lets a member choose how to finish step-up verification: a fragment container shows the current
 * method's screen, and a bottom sheet lists the other methods. onCreate wires up the sheet and
 * adds a layout listener that hides the sheet while the soft keyboard is up. On first creation it
 * shows the email method. Picking an option in onClick logs an analytics event, swaps the
 * fragment, hides that option from the sheet and collapses the sheet. The sheet callback and
 * dispatchTouchEvent keep a dim layer in step with the sheet and collapse the sheet when the user
 * touches outside it.
 */
package com.pelvotro.fepblue.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.stepup.BaseActivity;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.ui.DialogUtils;
import app.ui.UiUtils;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.fragment.StepUpEmailFragment;
import com.pelvotro.fepblue.fragment.StepUpEobFragment;
import com.pelvotro.fepblue.fragment.StepUpPinFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class StepUpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This behavior is attached to bottomSheetLayout. Both are set in setupBottomSheet, which must
     * run before any touch, click or layout callback reads them.
     */
    private BottomSheetBehavior<LinearLayout> bottomSheet;
    private LinearLayout bottomSheetLayout;
    /**
     * Holds the last state reported to the sheet callback. updateDimLayer runs before this field
     * is overwritten, so inside it the field still holds the previous state.
     */
    private int bottomSheetState;

    private void collapseBottomSheet() {
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Hides the option for the method now shown and shows the others, so the sheet only offers
     * alternatives. The EOB option stays hidden whenever AppSession.isCcFlagSet() is true.
     * Example: selectedId = stepUpPin makes email visible, hides PIN, and shows EOB unless the
     * flag is set.
     */
    private void updateVisibility(int selectedId) {
        findViewById(R.id.stepUpEmail).setVisibility(selectedId == R.id.stepUpEmail ? View.GONE : View.VISIBLE);
        findViewById(R.id.stepUpEob).setVisibility(AppSession.isCcFlagSet() || selectedId == R.id.stepUpEob ? View.GONE : View.VISIBLE);
        findViewById(R.id.stepUpPin).setVisibility(selectedId == R.id.stepUpPin ? View.GONE : View.VISIBLE);
    }

    private void updateBottomSheetForKeyboard(View contentView) {
        Rect visibleRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleRect);

        int screenHeight = contentView.getRootView().getHeight();
        // The height of the window below the visible frame is taken as the keyboard's height.
        // Example: a root height of 2000 and a visible bottom of 1400 give 600, which is above the
        // 300 threshold (0.15 × 2000), so the sheet is hidden.
        int keyboardHeight = screenHeight - visibleRect.bottom;

        // If keyboard is visible (height is significant)
        if (keyboardHeight > screenHeight * 0.15) { // Keyboard likely shown
            bottomSheetLayout.setVisibility(View.GONE);
        } else { // Keyboard hidden
            bottomSheetLayout.setVisibility(View.VISIBLE);
        }
    }

    private void addKeyboardListener() {
        final View contentView = findViewById(android.R.id.content);
        // Checks the keyboard state again on each global layout pass of the content view, because
        // opening or closing the keyboard changes the visible frame.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            updateBottomSheetForKeyboard(contentView); // Check for keyboard visibility
        });
    }

    private void setupBottomSheet() {
        bottomSheetLayout = findViewById(R.id.bottomSheetStepUp);
        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);
        collapseBottomSheet();
        findViewById(R.id.showStepUpOptions).setOnClickListener(this);
        findViewById(R.id.stepUpEob).setOnClickListener(this);
        findViewById(R.id.stepUpPin).setOnClickListener(this);
        findViewById(R.id.stepUpEmail).setOnClickListener(this);
        // When the flag is set, the EOB option starts hidden, matching the rule that
        // updateVisibility applies later.
        if (AppSession.isCcFlagSet()) {
            findViewById(R.id.stepUpEob).setVisibility(View.GONE);
        }

        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // This call comes before bottomSheetState is updated, so updateDimLayer compares
                // the new state with the previous one.
                updateDimLayer();
                bottomSheetState = newState;
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }

    private void updateDimLayer() {
        // Hides the dim layer and forces a collapse when the sheet is collapsed, or when it was
        // expanded and has started settling, so a settle that starts from expanded ends collapsed.
        // In every other case, such as expanded, dragging, or settling from another state, the dim
        // layer is shown.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED || (bottomSheetState == BottomSheetBehavior.STATE_EXPANDED && bottomSheet.getState() == BottomSheetBehavior.STATE_SETTLING)) {
            findViewById(R.id.layoutDim).setVisibility(View.GONE);
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            findViewById(R.id.layoutDim).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                // Touch is outside the bottom sheet (Background or Dim area)
                Rect outRect = new Rect();
                bottomSheetLayout.getGlobalVisibleRect(outRect); // Get the bounds of the bottom sheet
                // Compares the raw touch position with the sheet's global visible bounds. Only the
                // down event of a gesture is checked, and only while the sheet is expanded.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    // Touched outside the bottom sheet, collapse it
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        }
        // The event is always passed on, so a touch that collapses the sheet still reaches the
        // view underneath.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onClick(View v) {
        // Dismisses any open dialog before handling the click, whichever view was clicked.
        DialogUtils.dismissDialogs(this);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.showStepUpOptions:
                // Switches between raw states 3 and 4: state 3 requests 4, and any other state,
                // including dragging or settling, requests 3.
                bottomSheet.setState(bottomSheet.getState() == 3 ? 4 : 3);
                break;
            case R.id.stepUpEmail:
                // Each method case runs the same steps: log the method under step_up_method, show
                // its fragment in the container, hide its option and collapse the sheet.
                bundle.putString("step_up_method", "otp");
                AnalyticsTracker.logEvent("stepUpDifferently", bundle);
                UiUtils.replaceFragmentClearingBackStack(getSupportFragmentManager(), StepUpEmailFragment.newInstance(), R.id.stepUpFragmentContainer, "step_up_email");
                updateVisibility(v.getId());
                collapseBottomSheet();
                break;
            case R.id.stepUpEob:
                bundle.putString("step_up_method", "eob");
                AnalyticsTracker.logEvent("stepUpDifferently", bundle);
                UiUtils.replaceFragmentClearingBackStack(getSupportFragmentManager(), StepUpEobFragment.newInstance(), R.id.stepUpFragmentContainer, "step_up_eob");
                updateVisibility(v.getId());
                collapseBottomSheet();
                break;
            case R.id.stepUpPin:
                bundle.putString("step_up_method", "csrPin");
                AnalyticsTracker.logEvent("stepUpDifferently", bundle);
                UiUtils.replaceFragmentClearingBackStack(getSupportFragmentManager(), StepUpPinFragment.newInstance(), R.id.stepUpFragmentContainer, "step_up_pin");
                updateVisibility(v.getId());
                collapseBottomSheet();
                break;
            default:
                // Only the four views registered in setupBottomSheet use this listener, so any
                // other id here means a view was wired to it without a matching case.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet and keyboard listener are set up on every creation, including recreation,
        // because the views are rebuilt each time.
        setupBottomSheet();
        addKeyboardListener();
        // On recreation the fragment manager brings back the chosen method's fragment.
        if (savedInstanceState != null) {
            return;

        }
        // Runs on first creation only: starts on the email method and hides its option from the
        // sheet.
        UiUtils.replaceFragmentClearingBackStack(getSupportFragmentManager(), StepUpEmailFragment.newInstance(), R.id.stepUpFragmentContainer, "step_up_email");
        updateVisibility(R.id.stepUpEmail);
        // Clears the never-show flag and sets the current-session flag for the swipe hint.
        AppSession.setNeverShowSwipeHint(false);
        AppSession.setShowSwipeHintCurrentSession(true);
    }

    @Override
    protected void onDestroy() {
        FepLog.logDebug("STEP UP ACTIVITY FINISHED");
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResId() {
        return (R.layout.activity_step_up);
    }
}
