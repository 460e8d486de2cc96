/*
 * Handles the product tour content response on the main thread, logging the time since the request
 * started for both success and error. A successful response with entries is saved through the
 * given repository and read back for a log. An unsuccessful response or an error writes the fail
 * marker instead.
 */
package app.producttour;

import android.content.Context;

import app.logging.FepLog;
import app.member.state.AppSession;

import java.util.Map;

/**
 * Stores a successful product tour response and records the outcome under the "normeTroContent"
 * session header as "success" or "fail".
 */
class ProductTourCallback extends io.reactivex.observers.DisposableObserver<ProductTourResponse> {
  final long startTimeMillis;
  final ProductTourRepository tourStore;
  final Context context;

  ProductTourCallback(long startTime, ProductTourRepository contentStore, Context context) {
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
    // Read, updated and passed back to setHeaders, the same pattern the success path uses.
    headerValues.put("normeTroContent", "fail");
    AppSession.setHeaders(headerValues);
  }

  @Override
  public void onComplete() {
    FepLog.logDebug("--> /get-content-by-id(Product Tour): onComplete()");
  }

  @Override
  public void onNext(ProductTourResponse productTourResponse) {
    final long elapsedTime = System.currentTimeMillis() - startTimeMillis;

    FepLog.logDebug("/get-content-by-id(Product Tour) is Success: " + elapsedTime + "ms");
    FepLog.logDebug("/get-content-by-id(Product Tour) Response: " + productTourResponse);

    // Three outcomes: successful with data and entries stores the response and marks success;
    // unsuccessful marks fail; successful but with null data or entries changes neither the marker
    // nor the store, so an earlier marker stays.
    if (productTourResponse.isSuccessful() && productTourResponse.getData() != null
        && productTourResponse.getData().getEntries() != null) {

      // update appSession response value as success
      final Map<String, String> headerValues = AppSession.getHeaders();
      headerValues.put("normeTroContent", "success");
      AppSession.setHeaders(headerValues);

      // store the response
      tourStore.updateProductTourData(productTourResponse);


      // Reads back through the repository to log what was saved.
      FepLog.logDebug("Product Tour Content Remote response after save: " + tourStore.getProductTourResponse());
    } else if (!productTourResponse.isSuccessful()) {
      // update appSession response value as failed
      final Map<String, String> headerValues = AppSession.getHeaders();
      headerValues.put("normeTroContent", "fail");
      AppSession.setHeaders(headerValues);
    }
  }
}
