package app.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import app.logging.FepLog;
import app.member.state.AppSession;
import app.mvp.base.LifecycleHandler;
import app.ui.DialogUtils;

import com.pelvotro.fepblue.application.AnalyticsTracker;

/**
 * An injected fragment with a presenter. Its view is inflated from getLayoutResId and bound; the
 * presenter follows the fragment's lifecycle.
 */
public abstract class PresenterFragment<P extends LifecycleHandler> extends BaseFragment {

    /**
     * Set by the fragment's subcomponent when the fragment is attached.
     */
    protected P presenter;

    private AlertDialog progressDialog;

    protected abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    public void createProgressDialog() {
        progressDialog = DialogUtils.createProgressDialog(getActivity());
    }

    public void showProgress() {
        if (progressDialog == null) {
            createProgressDialog();
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        DialogUtils.dismissProgressDialog(progressDialog);
    }

    /**
     * Opens the system settings page of this app, e.g. to grant a permission the member denied.
     */
    public void launchAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Opens the dialer with the first nurse line number from the member card; the source names the
     * screen in the analytics event.
     */
    public void callNurseLine(String source) {
        Bundle params = new Bundle();
        params.putString("source", source);
        AnalyticsTracker.logEventWithParams("nurseLine", params);
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppSession.getNurseLineNumbers().split("\n")[0])));
        } catch (ActivityNotFoundException e) {
            FepLog.logErrorThrowableWithMessage(e, "No dialer available");
        }
    }
}
