package app.teldatro;

import android.content.Context;

import app.content.LocalContentLoader;
import app.member.state.AppSession;
import app.network.ServiceFactory;
import app.normetro.NormeTroRepository;
import app.normetro.NormeTroRequestBody;
import app.normetro.NormeTroStorage;

import io.reactivex.schedulers.Schedulers;

public abstract class NormeTroLoader extends LocalContentLoader {

  /**
   * Make the api request to get the product tour data.
   *
   * @param bearerToken the Authorization header value
   */
  private static void requestNormeTro(String bearerToken, Context context) {

    // Each call builds its own repository and hands it to the callback, which saves the response
    // through it.
    final NormeTroRepository normeTroRepository = new NormeTroRepository(new NormeTroStorage());

    // build request body
    final String cmsTypeInternal = "PRODUCT_TOUR_CONTENT";
    // Both values are fixed, so every call requests the same content type and version.
    final String cmsTypeVersion = "1.0";
    final NormeTroRequestBody body = new NormeTroRequestBody(cmsTypeInternal, cmsTypeVersion);

    NormeTroService normeTroService = ServiceFactory.createServiceForHost(NormeTroService.class, AppSession.getServerHost());

    final long startTimeMillis = System.currentTimeMillis();
    normeTroService
        .getContentById(bearerToken, body)
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new NormeTroCallback(startTimeMillis, normeTroRepository, context));
  }

  /**
   * context is only carried through to the callback.
   */
  public static void loadNormeTro(String bearerToken, Context context) {
      requestNormeTro(bearerToken, context);
  }
}
