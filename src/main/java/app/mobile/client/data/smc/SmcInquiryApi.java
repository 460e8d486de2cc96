/*
 * Declares the Retrofit calls for secure-message inquiries. Every method POSTs to the same
 * relative "invoke" path with caching disabled, so the operation is picked by the key of the body
 * map, which SmcInquiryRequests sets to a service path. Four methods return RxJava Observables;
 * listInquiries returns a Call that its caller executes synchronously.
 */
package app.mobile.client.data.smc;

import app.smc.inquiry.EmptyDataResponse;
import app.smc.inquiry.GetInquiryReadResponse;
import app.smc.inquiry.GetInquiryResponse;
import app.smc.inquiry.SmcGetInquiryCreateResponse;
import app.smc.inquiry.SmcGetInquiryDeleteResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SmcInquiryApi
{
    @Headers({
            "cache-control: no-cache"
    }) 
    @POST("invoke")
    Observable<GetInquiryReadResponse> readInquiry(@Header("Authorization") String aAuthorization, @Body Map aMapParams);

    @Headers({
            "cache-control: no-cache"
    })
    @POST("invoke")
    Call<GetInquiryResponse> listInquiries(@Header("Authorization") String aAuthorization, @Body Map aMapParams);

    @Headers({
            "cache-control: no-cache"
    })
    @POST("invoke")
    Observable<SmcGetInquiryDeleteResponse> deleteInquiry(@Header("Authorization") String aAuthorization, @Body Map aMapParams);

    @Headers({
            "cache-control: no-cache"
    })
    @POST("invoke")
    Observable<EmptyDataResponse> replyInquiry(@Header("Authorization") String aAuthorization, @Body Map aMapParams);

    @Headers({
            "cache-control: no-cache"
    })
    @POST("invoke")
    Observable<SmcGetInquiryCreateResponse> createInquiry(@Header("Authorization") String aAuthorization, @Body Map aMapParams);
}
