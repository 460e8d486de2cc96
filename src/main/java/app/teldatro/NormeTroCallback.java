package app.teldatro;

import android.content.Context;

import app.logging.FepLog;
import app.member.state.AppSession;
import app.normetro.NormeTroRepository;
import app.normetro.NormeTroResponse;

import java.util.Map;

/**
 * Stores a successful product tour response and records the outcome under the "normeTroContent"
 * session header as "success" or "fail".
 */
class NormeTroCallback extends io.reactivex.observers.DisposableObserver<NormeTroResponse> {
  final long startTimeMillis;
  final NormeTroRepository tourStore;
  final Context context;

  NormeTroCallback(long startTime, NormeTroRepository contentStore, Context context) {
    this.startTimeMillis = startTime;
    this.tourStore = contentStore;
    this.context = context;
  }

  @Override
  public void onError(Throwable e) {
    final long elapsedTime = System.currentTimeMillis() - startTimeMillis;
    FepLog.logDebug("/get-content-by-id(Product Tour) is failed: " + elapsedTime + "ms");
    FepLog.logDebug("/get-content-by-id(Product Tour) is failed with error: " + e);

    // update appSession response value as failed
    final Map<String, String> headerValues = AppSession.getHeaders();
    // Read-modify-write of the shared header map, set back so the session sees the change.
    headerValues.put("normeTroContent", "fail");
    AppSession.setHeaders(headerValues);
  }

  @Override
  public void onComplete() {
    FepLog.logDebug("--> /get-content-by-id(Product Tour): onComplete()");
  }

  @Override
  public void onNext(NormeTroResponse normeTroResponse) {
    final long elapsedTime = System.currentTimeMillis() - startTimeMillis;

    FepLog.logDebug("/get-content-by-id(Product Tour) is Success: " + elapsedTime + "ms");
    FepLog.logDebug("/get-content-by-id(Product Tour) Response: " + normeTroResponse);

    // A successful response with null data or entries sets no header and stores nothing, so the
    // flag keeps whatever value it had.
    if (normeTroResponse.isSuccessful() && normeTroResponse.getData() != null
        && normeTroResponse.getData().getEntries() != null) {

      // update appSession response value as success
      final Map<String, String> headerValues = AppSession.getHeaders();
      headerValues.put("normeTroContent", "success");
      AppSession.setHeaders(headerValues);

      // store the response
      tourStore.updateNormeTroData(normeTroResponse);


      FepLog.logDebug("Product Tour Content Remote response after save: " + tourStore.getNormeTroResponse());
    } else if (!normeTroResponse.isSuccessful()) {
      // update appSession response value as failed
      final Map<String, String> headerValues = AppSession.getHeaders();
      headerValues.put("normeTroContent", "fail");
      AppSession.setHeaders(headerValues);
    }
  }
}
