package app.stepup;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.member.state.AppSession;
import app.ui.DeepLinkHandler;
import app.ui.UiUtils;

import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.application.MvpApp;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;

/**
 * Base of every screen: the content view comes from getLayoutResId and is bound before the
 * subclass's onCreate goes on. Also opens links, shows the common dialogs and sets the title.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MvpApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Without a network the login checks the saved credentials instead of calling the server; with
     * none saved on this device there is nothing to check, and the login reports no network.
     */
    public boolean isOfflineMode() {
        return !isNetworkAvailable() && !AppSession.getStringPref("DataService.uap", "").isEmpty();
    }

    /**
     * Nothing is set when the screen has no action bar.
     */
    public void setTitleText(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void showBrowser(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openExternalUrl(String url) {
        showBrowser(url);
    }

    /**
     * For links that leave the app's own sites: the member confirms first, then the browser opens.
     * The source names the link's place in the analytics event.
     */
    public void openUrlInBrowser(String url, String source, BaseActivity activity) {
        Bundle params = new Bundle();
        params.putString("source", source);
        AnalyticsTracker.logEventWithParams("externalLink", params);
        activity.showDialogWithActions("Leaving the App",
                "You are about to open a website that is not part of this app.",
                "Continue",
                view -> {
                    AlertDialogBuilder.dismissExisting(activity);
                    activity.showBrowser(url);
                },
                "Cancel",
                null);
    }

    /**
     * Web links open in the browser straight away; any other link is one of the app's own routes
     * ("myPlan/claims", ...), which the main screen opens: from another screen the route is handed
     * to it as a push's link is (HomeFragment opens it).
     */
    public void handleLink(String url, BaseActivity activity) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            activity.showBrowser(url);
        } else if (activity instanceof MainScreenActivity) {
            DeepLinkHandler.handleDeepLink(url, activity);
        } else {
            AppSession.putStringPref("Notifications.deepLink", url);
            activity.startActivity(new Intent(activity, MainScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    /**
     * The location prompt (LocationHelper, request 1111) answers with where the member was going:
     * the search's address opens as the screen that asked would have opened it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && data != null && data.getStringExtra("EXTERNAL_URL") != null) {
            openUrlInBrowser(data.getStringExtra("EXTERNAL_URL"), data.getStringExtra("destination"), this);
        }
    }

    public void showAlertDialog(String title, String message) {
        AlertDialogBuilder.of(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK")
                .show();
    }

    /**
     * A null listener leaves that button with no action besides closing the dialog.
     */
    public void showDialogWithActions(String title, String message,
                                      String positiveLabel, AlertDialogBuilder.PositiveClickListener positiveListener,
                                      String negativeLabel, AlertDialogBuilder.NegativeClickListener negativeListener) {
        AlertDialogBuilder.of(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveLabel, positiveListener)
                .setNegativeButton(negativeLabel, negativeListener)
                .show();
    }

    public void openLoginScreen() {
        UiUtils.openLoginScreen(this);
    }
}
