/*
 * Retrofit interface that posts the one-entry method map to the relative invoke path with the
 * given Authorization header and no-cache, emitting the parsed DrugNameResponse.
 */
package app.pharmacy;

import drugname.data.DrugNameResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DrugSearchService {

    @Headers(
            "cache-control: no-cache"
    )
    @POST("invoke")
    Observable<DrugNameResponse> fetchDrugsByName(@Header("Authorization") String tokenHeader, @Body Map map);

}
