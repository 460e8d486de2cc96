/*
 * Handles the reply-to-inquiry result for ComposeMessageActivity in the same way as the create
 * observer. A progress dialog covers the request, and a successful response carrying data passes
 * its unique ID to activity.sendMessage. A failed response or an error calls
 * activity.showSendError, and the elapsed time since startTime is logged for each outcome.
 */
package app.mobile.client.data.smc;

import android.app.AlertDialog;

import app.smc.inquiry.EmptyDataResponse;
import app.logging.FepLog;
import app.ui.DialogUtils;

import com.pelvotro.fepblue.activity.ComposeMessageActivity;

import io.reactivex.observers.DisposableObserver;

class InquiryReplyObserver extends DisposableObserver<EmptyDataResponse>
{
    final ComposeMessageActivity activity;
    final long                   startTime;
    private AlertDialog progressDialog;

    InquiryReplyObserver(ComposeMessageActivity activity, long startTime)
    {
        this.activity = activity;
        this.startTime = startTime;
        progressDialog = DialogUtils.createProgressDialog(activity);
    }

    @Override
    public void onError(Throwable aThrowable)
    {
        // Called directly because RxJava does not follow onError with onComplete, and without this
        // call the dialog would stay on screen.
        onComplete();
        final long requestTime = System.currentTimeMillis() - startTime;

        FepLog.logDebug("--> /get-inquiry-reply: Error: " + requestTime + " msec");
        FepLog.logDebug("--> /get-inquiry-create: onError(): " + aThrowable);
        activity.showSendError();
    }

    @Override
    public void onComplete()
    {
        FepLog.logDebug("--> /get-inquiry-reply: onComplete()");
        DialogUtils.dismissProgressDialog(progressDialog);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        FepLog.logDebug("--> /get-inquiry-reply: onStart()");
        progressDialog.show();
    }

    @Override
    public final void onNext(EmptyDataResponse replyResponse)
    {
        final long requestTime = System.currentTimeMillis() - startTime;

        FepLog.logDebug("--> /get-inquiry-reply: onNext(): " + replyResponse);

        // A successful response without data is treated as a failure, since sendMessage needs the
        // unique ID taken from that data.
        if ((replyResponse.isSuccessful()) && (replyResponse.getData() != null))
        {
            FepLog.logDebug("--> /get-inquiry-reply: Success: " + requestTime + " msec");
            activity.sendMessage(replyResponse.getData().getUniqueID());
        }
        else
        {
            FepLog.logDebug("--> /get-inquiry-reply: Service failed: " + requestTime + " msec");
            activity.showSendError();
        }
    }
}
