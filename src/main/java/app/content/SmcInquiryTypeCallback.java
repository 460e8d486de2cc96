/*
 * Handles the SMC inquiry reply types request. On every path, either the response or locally read
 * defaults go to MessageState.setEntryResponse and to the stored DataService.smcReplyTypeResponse.
 * A valid response is used directly and sets the "smcInquiryTypeContent" header to success. An
 * error sets the header to fail and substitutes types read by
 * LocalContentLoader.readSmcReplyTypes. An invalid response substitutes the same defaults but
 * leaves the header untouched.
 */
package app.content;

import android.content.Context;

import app.logging.FepLog;

import app.member.state.AppSession;

import app.member.state.MessageState;

import app.smc.inquiry.GetReplyTypesResponse;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

class SmcInquiryTypeCallback extends DisposableObserver<GetReplyTypesResponse> {

    final long startTime;
    /**
     * Used only to read the default reply types on the two failure paths.
     */
    final Context context;

    SmcInquiryTypeCallback(long startTime, Context context) {
        this.startTime = startTime;
        this.context = context;
    }

    @Override
    public void onError(Throwable err) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(SMC Inquiry Type): Error: " + (stopTime - startTime) + " msec");
        FepLog.logErrorThrowableWithMessage(err, "--> /get-content-by-id(SMC Inquiry Type): onError(): ");

        // The fail status is written before the defaults are read and applied.
        Map<String, String> map = AppSession.getHeaders();
        map.put("smcInquiryTypeContent", "fail");
        AppSession.setHeaders(map);

        // default smc inquiry types
        GetReplyTypesResponse val = LocalContentLoader.readSmcReplyTypes(context);

        // State and the stored key get the same default object, just as the valid path uses one
        // response object for both.
        MessageState.setEntryResponse(val);

        AppSession.storeResponse("DataService.smcReplyTypeResponse", val);

        FepLog.logDebug("--> /get-content-by-id(SMC Inquiry Type): onError(): defaultSmcReplyTypeResponse: " + val);
    }

    @Override
    public void onComplete() {
        FepLog.logDebug("--> /get-content-by-id(SMC Inquiry Type): onComplete()");
    }

    @Override
    public void onNext(GetReplyTypesResponse response) {
        long stopTime = System.currentTimeMillis();
        FepLog.logDebug("--> /get-content-by-id(SMC Inquiry Type): onNext(): " + response);
        // Data and entries must both be non-null along with the success flag. A successful
        // response with no entries still falls back.
        if (!response.isSuccessful() || response.getData() == null || response.getData().getEntries() == null) {
            FepLog.logDebug("--> /get-content-by-id(SMC Inquiry Type): Fail: " + (stopTime - startTime) + " msec");
            // Invalid content gets the same defaults as onError but no fail header, so the header
            // keeps any earlier value.
            GetReplyTypesResponse defaults = LocalContentLoader.readSmcReplyTypes(context);
            MessageState.setEntryResponse(defaults);
            AppSession.storeResponse("DataService.smcReplyTypeResponse", defaults);
            return;
        }
        FepLog.logDebug("--> /get-content-by-id(SMC Inquiry Type): Success: " + (stopTime - startTime) + " msec");

        // The success header is written before the response replaces state and storage.
        Map<String, String> map = AppSession.getHeaders();
        map.put("smcInquiryTypeContent", "success");
        AppSession.setHeaders(map);

        MessageState.setEntryResponse(response);

        AppSession.storeResponse("DataService.smcReplyTypeResponse", response);
    }
}
