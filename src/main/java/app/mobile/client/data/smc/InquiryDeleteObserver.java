/*
 * Handles the delete-inquiry result and reports it through the caller's InquiryCallback, with a
 * progress dialog shown from subscription until completion or error. Unlike the create and reply
 * observers, it checks only isSuccessful and never reads the response data. An error or an
 * unsuccessful response ends in callback.onFailure, and startTime only feeds the elapsed-time log
 * lines.
 */
package app.mobile.client.data.smc;

import android.app.Activity;
import android.app.AlertDialog;

import app.smc.inquiry.SmcGetInquiryDeleteResponse;
import app.logging.FepLog;
import app.ui.DialogUtils;

import io.reactivex.observers.DisposableObserver;

class InquiryDeleteObserver extends DisposableObserver<SmcGetInquiryDeleteResponse>
{
    final Activity activity;
    final long startTime;
    final SmcInquiryRequests.InquiryCallback callback;
    private AlertDialog progressDialog;

    InquiryDeleteObserver(Activity activity, final long startTime,
                        final SmcInquiryRequests.InquiryCallback callback)
    {
        this.activity = activity;
        this.startTime = startTime;
        this.callback = callback;

        progressDialog = DialogUtils.createProgressDialog(activity);
    }

    @Override
    public void onError(Throwable aThrowable)
    {
        // Dismisses the dialog through onComplete, because RxJava does not call onComplete once
        // onError has been delivered.
        onComplete();
        final long requestTime = System.currentTimeMillis() - startTime;

        FepLog.logDebug("--> /get-inquiry-delete: Error: " + requestTime + " msec");
        FepLog.logDebug("--> /get-inquiry-delete: onError(): " + aThrowable);
        callback.onFailure();
    }

    @Override
    public void onComplete()
    {
        FepLog.logDebug("--> /get-inquiry-delete: onComplete()");
        DialogUtils.dismissProgressDialog(progressDialog);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        FepLog.logDebug("--> /get-inquiry-delete: onStart()");
        progressDialog.show();
    }

    @Override
    public final void onNext(SmcGetInquiryDeleteResponse deleteResponse)
    {
        final long requestTime = System.currentTimeMillis() - startTime;

        FepLog.logDebug("--> /get-inquiry-delete: onNext(): " + deleteResponse);

        if (deleteResponse.isSuccessful())
        {
            // This runs on the main thread because the request chain in SmcInquiryRequests
            // observes on AndroidSchedulers.mainThread().
            callback.onSuccess();
        }
        else
        {
            FepLog.logDebug("--> /get-inquiry-delete: Service failed: " + requestTime + " msec");
            callback.onFailure();
        }
    }
}
