/*
 * Starts the product tour content request. loadProductTour hands the token to a private method
 * that builds a new repository over new storage, a body naming the content type and version, and a
 * service for the session host. It then subscribes a ProductTourCallback that saves the result,
 * with the call on io and the callback on the main thread.
 */
package app.producttour;

import android.content.Context;

import app.content.LocalContentLoader;
import app.member.state.AppSession;
import app.network.ServiceFactory;

import io.reactivex.schedulers.Schedulers;

public abstract class ProductTourLoader extends LocalContentLoader {

  /**
   * Make the api request to get the product tour data.
   *
   * @param bearerToken the Authorization header value
   */
  private static void requestProductTour(String bearerToken, Context context) {

    final ProductTourRepository productTourRepository = new ProductTourRepository(new ProductTourStorage());

    // build request body
    final String cmsTypeInternal = "PRODUCT_TOUR_CONTENT";
    final String cmsTypeVersion = "1.0";
    final ProductTourRequestBody body = new ProductTourRequestBody(cmsTypeInternal, cmsTypeVersion);

    ProductTourService productTourService = ServiceFactory.createServiceForHost(ProductTourService.class, AppSession.getServerHost());

    // Start time for the callback's elapsed-time logs.
    final long startTimeMillis = System.currentTimeMillis();
    productTourService
        .getContentById(bearerToken, body)
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ProductTourCallback(startTimeMillis, productTourRepository, context));
  }

  public static void loadProductTour(String bearerToken, Context context) {
      requestProductTour(bearerToken, context);
  }
}
