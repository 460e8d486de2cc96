/*
 * Tracks one pharmacy search call. When subscribed it builds and shows a non-cancelable progress
 * dialog, which onComplete or onError dismisses. A successful response has its first result group
 * trimmed to 30 pharmacies, is marked as a success in the session headers, is stored in the
 * session state and in AppSession, and is then passed to onDataLoaded. Any other response goes to
 * onDataRefreshed, and an error goes to onFailure.
 */
package app.pharmacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import app.logging.FepLog;
import app.mvp.contract.MvpCallbacks;
import app.member.state.AppSession;
import app.member.state.SessionState;
import app.pharmacy.search.RxPharmacySearchList;
import app.pharmacy.search.RxPharmacySearchResponse;
import app.pharmacy.search.RxPharmacySearchResult;

import com.pelvotro.fepblue.R;

import java.util.List;
import java.util.Map;

class PharmacySearchCallback extends io.reactivex.observers.DisposableObserver<RxPharmacySearchResponse> {
    final long startTimeMillis;
    final MvpCallbacks listener;
    /**
     * Null until onStart builds it and again after onComplete, so dismissal runs at most once.
     */
    private AlertDialog progressDialog;
    final Activity activity;

    PharmacySearchCallback(Activity activity, long startTime, MvpCallbacks listener) {
        this.activity = activity;
        this.startTimeMillis = startTime;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable e) {
        // Dismisses the dialog first, as onComplete is not called after an error.
        onComplete();
        FepLog.logDebug(
                "--> /get-search-result(FindPharmacy): Error: " +
                        (System.currentTimeMillis() - startTimeMillis) + " msec"
        );
        FepLog.logDebug("--> /get-search-result(FindPharmacy): onError(): " + e);
        if (listener != null) {
            this.listener.onFailure(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog is built at subscription from the custom_progress layout and cannot be
        // cancelled, so only the end of the call closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_progress, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        this.progressDialog = builder.create();
        // The transparent background needs the dialog's window. If there is none, the dialog is
        // not shown, and onComplete later finds it not showing.
        if (this.progressDialog.getWindow() != null) {
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.progressDialog.show();
            FepLog.logDebug("--> /get-inquiry-reply: onStart()");
        }
    }

    @Override
    public void onComplete() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.progressDialog = null;
        FepLog.logDebug("--> /get-search-result(FindPharmacy): onComplete()");
    }

    @Override
    public final void onNext(RxPharmacySearchResponse rxPharmacySearchResponse) {
        long runtimeMillis = System.currentTimeMillis() - startTimeMillis;
        FepLog.logDebug("--> /get-search-result(FindPharmacy): Success: " + runtimeMillis + " msec");
        FepLog.logDebug("--> /get-search-result(FindPharmacy): onNext(): " + rxPharmacySearchResponse);

        if (rxPharmacySearchResponse != null && rxPharmacySearchResponse.isSuccessful()) {
            // Limit the pharmacy search result to 30 records.
            if (rxPharmacySearchResponse.getData() != null &&
                    rxPharmacySearchResponse.getData().getPharmacyResult() != null) {
                List<RxPharmacySearchResult> rxPharmacySearchResultList = rxPharmacySearchResponse
                        .getData().getPharmacyResult();
                if (!rxPharmacySearchResultList.isEmpty()) {
                    List<RxPharmacySearchList> rxPharmacySearchList = rxPharmacySearchResultList
                            .get(0).getPharmacyList();
                    // Only the first result group is trimmed. Example: 45 pharmacies become
                    // subList(0, 30), indices 0 to 29, a view over the original list; 30 or fewer
                    // are left as they are.
                    if (rxPharmacySearchList != null && rxPharmacySearchList.size() > 30) {
                        rxPharmacySearchResultList
                                .get(0)
                                .setPharmacyList(rxPharmacySearchList.subList(0, 30));
                    }
                }
            }
            FepLog.logDebug("--> /get-search-result(FindPharmacy): Success: " + runtimeMillis + " msec");
            // The headers map is read, given the success marker and written back, under the same
            // key the response is stored by below.
            final Map<String, String> headerValues = AppSession.getHeaders();
            headerValues.put(
                    "DataService.rxPharmacySearchResponse",
                    "success"
            );
            AppSession.setHeaders(headerValues);
            // Session state and the stored response are set before the listener runs, so listener
            // code can read them.
            SessionState.setSession(rxPharmacySearchResponse);
            AppSession.storeResponse(
                    "DataService.rxPharmacySearchResponse",
                    rxPharmacySearchResponse
            );
            this.listener.onDataLoaded(rxPharmacySearchResponse);
        } else {
            if (this.listener != null) {
                this.listener.onDataRefreshed(rxPharmacySearchResponse);
            }
        }
    }
}
