/*
 * Declares the five registration calls as Retrofit endpoints that return RxJava Observables. Every
 * call posts a caller-built map as the JSON body to the same relative path "invoke" with a
 * no-cache header. The calls therefore differ only in the body they send and the response type the
 * reply is parsed into.
 */
package app.register;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import app.account.createaccount.CreateAccountResponse;
import app.account.registration.RegisterStepUpResponse;
import app.verify.email.VerifyEmailAddressResponse;
import app.verify.member.VerifyMemberResponse;
import app.verify.username.VerifyUsernameResponse;

public interface RegisterApi {

    @Headers("cache-control: no-cache")
    @POST("invoke")
    Observable<VerifyUsernameResponse> verifyUsernamePassword(
            @Body Map<String, Object> jsonBody
    );

    @Headers("cache-control: no-cache")
    @POST("invoke")
    Observable<VerifyEmailAddressResponse> verifyEmailAddress(
            @Body Map<String, Object> jsonBody
    );

    @Headers("cache-control: no-cache")
    @POST("invoke")
    Observable<CreateAccountResponse> createAccount(
            @Body Map<String, Object> jsonBody
    );

    @Headers("cache-control: no-cache")
    @POST("invoke")
    Observable<VerifyMemberResponse> verifyMember(
            @Body Map<String, Object> jsonBody
    );

    @Headers("cache-control: no-cache")
    @POST("invoke")
    Observable<RegisterStepUpResponse> stepUp(
            @Body Map<String, Object> jsonBody
    );
}
