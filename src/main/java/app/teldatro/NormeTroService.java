package app.teldatro;

import app.normetro.NormeTroRequestBody;
import app.normetro.NormeTroResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Defines the service request api for to get product tour info..
 */
public interface NormeTroService {

  /**
   * Send a request to get product tour content.
   *
   * @param tokenHeader - authorization header value
   * @param body is the request body containing cmsTypeInternal and cmsTypeVersion
   * @return {@link NormeTroResponse}
   */
  @POST("invoke")
  @Headers(
      "cache-control: no-cache"
  )
  Observable<NormeTroResponse> getContentById(@Header("Authorization") String tokenHeader, @Body NormeTroRequestBody body);
}
