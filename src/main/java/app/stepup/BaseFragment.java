package app.stepup;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.logging.FepLog;
import app.member.state.AppSession;
import app.ui.DialogUtils;

/**
 * Base of the plain (not injected) screens. The view is inflated from getLayoutId; while the
 * screen is showing, the host's action bar is shown with getScreenTitle, or hidden when the
 * screen has no toolbar.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The inflated layout, kept from onCreateView.
     */
    protected View rootView;

    private AlertDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract String getScreenTitle();

    protected abstract boolean isToolbarEnabled();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbar();
    }

    /**
     * Called when the member's data has been loaded again (the title is the user name, or null).
     * Subclasses refresh their content here.
     */
    public void onTitleSet(String title) {
    }

    private void updateToolbar() {
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (isToolbarEnabled()) {
            actionBar.show();
            actionBar.setTitle(getScreenTitle());
        } else {
            actionBar.hide();
        }
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(getActivity());
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        DialogUtils.dismissProgressDialog(progressDialog);
    }

    /**
     * Window position just below the anchor, kept inside the root view horizontally.
     */
    protected int[] calculateTooltipPosition(View root, View anchor) {
        int[] rootLocation = new int[2];
        int[] anchorLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        anchor.getLocationInWindow(anchorLocation);
        return new int[] {Math.max(rootLocation[0], anchorLocation[0]), anchorLocation[1] + anchor.getHeight()};
    }

    /**
     * Shows the title and text in a popup at the given window position; a touch outside closes it.
     */
    protected void showTooltip(Context context, int[] position, View anchor, String title, String text) {
        TextView tooltipView = new TextView(context);
        tooltipView.setText(title + "\n" + text);
        PopupWindow popup = new PopupWindow(tooltipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, position[0], position[1]);
    }

    /**
     * Opens the dialer with the first nurse line number from the member card.
     */
    public void callNurseLine() {
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppSession.getNurseLineNumbers().split("\n")[0])));
        } catch (ActivityNotFoundException e) {
            FepLog.logErrorThrowableWithMessage(e, "No dialer available");
        }
    }
}
