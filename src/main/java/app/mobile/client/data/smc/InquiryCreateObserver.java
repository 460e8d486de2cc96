/*
 * Handles the result of the create-inquiry request for ComposeMessageActivity, with a progress
 * dialog shown from subscription until completion or error. A successful response that carries
 * data hands its unique ID to activity.sendMessage, and a failed response or an error calls
 * activity.showSendError. startTime is taken by the caller just before subscribing and is used
 * only to log the elapsed time.
 */
package app.mobile.client.data.smc;

import android.app.AlertDialog;

import app.smc.inquiry.SmcGetInquiryCreateResponse;
import app.logging.FepLog;
import app.ui.DialogUtils;

import com.pelvotro.fepblue.activity.ComposeMessageActivity;

import io.reactivex.observers.DisposableObserver;

class InquiryCreateObserver extends DisposableObserver<SmcGetInquiryCreateResponse>
{
    final ComposeMessageActivity activity;
    final long                   startTime;
    private AlertDialog progressDialog;

    InquiryCreateObserver(ComposeMessageActivity activity, long startTime)
    {
        this.activity = activity;
        this.startTime = startTime;
        progressDialog = DialogUtils.createProgressDialog(activity);
    }

    @Override
    public void onError(Throwable aThrowable)
    {
        // RxJava does not call onComplete after onError, so it is called here to dismiss the
        // progress dialog before the error is reported.
        onComplete();
        final long requestTime = System.currentTimeMillis() - startTime;

        FepLog.logDebug("--> /get-inquiry-create: Error: " + requestTime + " msec");
        FepLog.logDebug("--> /get-inquiry-create: onError(): " + aThrowable);
        activity.showSendError();
    }

    @Override
    public void onComplete()
    {
        FepLog.logDebug("--> /get-inquiry-create: onComplete()");
        DialogUtils.dismissProgressDialog(progressDialog);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        FepLog.logDebug("--> /get-inquiry-create: onStart()");
        // The dialog is built in the constructor and shown when the subscription starts.
        progressDialog.show();
    }

    @Override
    public final void onNext(SmcGetInquiryCreateResponse createResponse)
    {
        final long requestTime = System.currentTimeMillis() - startTime;

        FepLog.logDebug("--> /get-inquiry-create: onNext(): " + createResponse);

        // Both checks are needed because sendMessage reads the unique ID from the data object.
        if ((createResponse.isSuccessful()) && (createResponse.getData() != null))
        {
            FepLog.logDebug("--> /get-inquiry-create: Success: " + requestTime + " msec");
            activity.sendMessage(createResponse.getData().getUniqueID());
        }
        else
        {
            FepLog.logDebug("--> /get-inquiry-create: Service failed: " + requestTime + " msec");
            activity.showSendError();
        }
    }
}
