/*
 * Fetches a token key in the background from the session's token, contract ID and member ID, and
 * hands the result to a TokenCallback on the main thread. A non-cancelable progress dialog is
 * built in the constructor, shown in onPreExecute and dismissed in onPostExecute. Callers that
 * passed extra strings get setTokenKeyWithArgs with them; all others get setTokenKeyWithFlag with
 * reloadOnFail.
 */
package app.login.sync;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.ui.recycler.TokenCallback;
import app.logging.FepLog;
import app.member.state.AppSession;

import com.pelvotro.fepblue.R;

public class FragmentServiceTask extends AsyncTask<String, Integer, String> {

    private TokenCallback listener = null;
    private boolean reloadOnFail;
    /**
     * A constructor call without extra strings stores an empty array, since varargs then pass zero
     * elements; onPostExecute treats that the same as null.
     */
    private String[] args = null;
    private final AlertDialog dialog;

    /**
     * The fragment must implement TokenCallback because of the cast; reloadOnFail is false and
     * args is empty here.
     */
    public FragmentServiceTask(Fragment fragment) {
        this(fragment.getContext(), (TokenCallback) fragment, false);
    }

    @Override
    protected String doInBackground(String... params) {
        // Session values are read when the task executes on the background thread, not when it is
        // constructed.
        return ServiceCalls.fetchTokenKey(AppSession.getToken(), AppSession.getContractId(), AppSession.getMemberId());
    }

    @Override
    protected void onPostExecute(String result) {
        FepLog.logDebug("In onPostExecute() result: " + result);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Any extra argument selects the args callback; otherwise the flag callback gets
        // reloadOnFail.
        if ((args != null) && (args.length > 0)) {
            listener.setTokenKeyWithArgs(result, args);
        } else {
            listener.setTokenKeyWithFlag(result, reloadOnFail);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        FepLog.logDebug("You are in progress update ... " + values[0]);
    }

    @Override
    protected void onPreExecute () {
        dialog.show();
    }

    public FragmentServiceTask(Fragment fragment, String... args) {
        this(fragment.getContext(), (TokenCallback) fragment, false, args);
    }

    /**
     * The context is used only to build the progress dialog, with the same transparent,
     * non-cancelable setup as the login task's dialog.
     */
    public FragmentServiceTask(Context context, TokenCallback listener, boolean reloadOnFail, String... args) {
        // Parameters
        this.listener = listener;
        this.reloadOnFail = reloadOnFail;
        this.args = args;

        // Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.custom_progress, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
