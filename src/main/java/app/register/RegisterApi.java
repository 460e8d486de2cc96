package app.register;

import java.util.Map;

import g.a.f_2;
import retrofit2.d2.a_2;
import retrofit2.d2.k_2;
import retrofit2.d2.o;

import app.account.createaccount.CreateAccountResponse;
import app.account.registration.RegisterStepUpResponse;
import app.verify.email.VerifyEmailAddressResponse;
import app.verify.member.VerifyMemberResponse;
import app.verify.username.VerifyUsernameResponse;

/**
 * All five calls share the "invoke" path and the cache-control header. Only the body map tells the
 * operations apart.
 */
public interface RegisterApi {

    @k_2("cache-control: no-cache")
    @o("invoke")
    f_2<VerifyUsernameResponse> verifyUsernamePassword(
            @a_2 Map<String, Object> jsonBody
    );

    @k_2("cache-control: no-cache")
    @o("invoke")
    f_2<VerifyEmailAddressResponse> verifyEmailAddress(
            @a_2 Map<String, Object> jsonBody
    );

    @k_2("cache-control: no-cache")
    @o("invoke")
    f_2<CreateAccountResponse> createAccount(
            @a_2 Map<String, Object> jsonBody
    );

    @k_2("cache-control: no-cache")
    @o("invoke")
    f_2<VerifyMemberResponse> verifyMember(
            @a_2 Map<String, Object> jsonBody
    );

    @k_2("cache-control: no-cache")
    @o("invoke")
    f_2<RegisterStepUpResponse> stepUp(
            @a_2 Map<String, Object> jsonBody
    );
}
