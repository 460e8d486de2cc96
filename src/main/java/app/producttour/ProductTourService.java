package app.producttour;


import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Defines the service request api for to get product tour info..
 */
public interface ProductTourService {

  /**
   * Send a request to get product tour content.
   *
   * @param tokenHeader - authorization header value
   * @param body is the request body containing cmsTypeInternal and cmsTypeVersion
   * @return {@link ProductTourResponse}
   */
  @POST("invoke")
  @Headers(
      "cache-control: no-cache"
  )
  Observable<ProductTourResponse> getContentById(@Header("Authorization") String tokenHeader, @Body ProductTourRequestBody body);
}
