package app.mobile.client.data.smc;

import android.app.AlertDialog;

import app.member.state.AppSession;
import app.member.state.MessageState;
import app.smc.inquiry.GetInquiryReadResponse;
import app.smc.inquiry.GetInquiryResponse;
import app.logging.FepLog;
import app.ui.DialogUtils;

import com.pelvotro.fepblue.activity.SmcMessageDetailActivity;

import io.reactivex.observers.DisposableObserver;

/**
 * Shows a progress dialog for the read request and, on success, marks the cached inquiry read and
 * lowers the unread count.
 */
class InquiryReadObserver extends DisposableObserver<GetInquiryReadResponse>
{
    final SmcMessageDetailActivity activity;
    final long                     startTime;
    final String                   inquiryUuid;
    final SmcInquiryRequests.InquiryCallback callback;
    private AlertDialog progressDialog;

    InquiryReadObserver(SmcMessageDetailActivity activity, final long startTime,
                        final String inquiryUuid,
                        final SmcInquiryRequests.InquiryCallback callback)
    {
        this.activity = activity;
        this.startTime = startTime;
        this.inquiryUuid = inquiryUuid;
        this.callback = callback;

        // The dialog is created here, shown in onStart() and dismissed in onComplete().
        progressDialog = DialogUtils.createProgressDialog(activity);
    }

    @Override
    public void onError(Throwable aThrowable)
    {
        // Calls onComplete() so the progress dialog is also dismissed on this path.
        onComplete();
        FepLog.logDebug("--> /get-inquiry-read: Error: " + (System.currentTimeMillis() - startTime) + " msec");
        FepLog.logDebug("--> /get-inquiry-read: onError(): " + aThrowable);
    }

    @Override
    public void onComplete()
    {
        FepLog.logDebug("--> /get-inquiry-read: onComplete()");
        DialogUtils.dismissProgressDialog(progressDialog);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        FepLog.logDebug("--> /get-inquiry-read: onStart()");
        progressDialog.show();
    }

    @Override
    public final void onNext(GetInquiryReadResponse aInquiryResponse)
    {
        final long requestTime = System.currentTimeMillis() - startTime;

        FepLog.logDebug("--> /get-inquiry-read: onNext(): " + aInquiryResponse);
        // A successful flag with null data is treated as a failure.
        if ((aInquiryResponse.isSuccessful()) && (aInquiryResponse.getData() != null))
        {
            FepLog.logDebug("--> /get-inquiry-read: Success: " + requestTime + " msec");
            GetInquiryResponse response = MessageState.getInquiryResponse();
            if (response != null)
            {
                // The callback hears of success only when a successful cached list with inquiries
                // exists.
                if ((response.isSuccessful()) && (response.getData() != null) && (response.getData().getInquiries() != null))
                {
                    // Mark the inquiry as read
                    MessageState.getInquiries().stream()
                            .filter(inquiry -> inquiryUuid.equals(inquiry.getUuid()))
                            .findFirst()
                            .ifPresent(e -> e.setRead(true));
                    // Decrement the number of unread inquiries
                    long unreadCount = response.getData().getUnreadCount();
                    // Never goes below zero: 3 becomes 2, 0 stays 0.
                    if (unreadCount >= 1L) { unreadCount--; }
                    response.getData().setUnreadCount(unreadCount);

                    // The callback runs before the updated list response is stored.
                    callback.onSuccess();

                    // Store the updated list response
                    AppSession.storeResponse("DataService.smcGetInquiryListResponse", response);
                }
            }
        }
        else
        {
            FepLog.logDebug("--> /get-inquiry-read: Service failed: " + requestTime + " msec");
            callback.onFailure();
        }
    }
}
