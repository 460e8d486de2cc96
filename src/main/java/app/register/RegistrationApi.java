/*
 * Sends the registration calls (member verification, username and password check, email check,
 * account creation and identity step-up) and merges a step-up result into the cached web auth
 * state. Each sender builds its request, logs it, wraps it in a one-entry map keyed by the remote
 * method path, creates RegisterApi for the session host and subscribes its own observer on the io
 * scheduler, with results on the main thread. These calls pass only the body, with no
 * Authorization header. updateRegistrationInfo does nothing until AppSession holds a web auth
 * state with registration info.
 */
package app.register;

import app.account.createaccount.CreateAccountRequest;
import app.account.registration.RegisterStepUpData;
import app.account.registration.RegisterStepUpRequest;
import app.account.registration.RegisterStepUpResponse;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.mvp.contract.MvpCallbacks;
import app.network.ServiceFactory;
import app.verify.email.VerifyEmailAddressRequest;
import app.verify.member.MemberRegistrationInfo;
import app.verify.member.VerifyMemberRequest;
import app.verify.member.VerifyMemberResponse;
import app.verify.username.VerifyUsernamePasswordRequest;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class RegistrationApi {

  /**
   * Send a service request to verify the member.
   */
  public static void verifyMember(MvpCallbacks listener,
                                  String username,
                                  String postalCode,
                                  String memberSrcSystemOfBusiness,
                                  String memberSrcSystemId,
                                  String runningNumber,
                                  String fname,
                                  String lname) {

    final boolean isProdRelease = AppSession.getAuthConfig() != null && "production".equals(AppSession.getAuthConfig().getDescription());
    final Map<String, Object> bodyMap = new HashMap<>();

    VerifyMemberRequest verifyMemberRequest = new VerifyMemberRequest(username,
        postalCode,
        memberSrcSystemOfBusiness,
        memberSrcSystemId,
        runningNumber,
        "YOUR_API_KEY",
        lname);

        FepLog.logDebug("--> /register-verify-member: verifyMemberRequest: " + verifyMemberRequest);

        // The key names the remote method, and the same request object is also given to the
        // observer below.
        bodyMap.put("/myblue-mobile-webservice-portlet.memberdetails/register-verify-member", verifyMemberRequest);

        // A new RegisterApi is created per call, for whatever host the session holds at that
        // moment.
        RegisterApi registerApi =
            ServiceFactory.createServiceForHost(RegisterApi.class, AppSession.getServerHost());

        // Elapsed time is measured from here, just before subscription, by the observer.
        final long startTime = System.currentTimeMillis();

        // Send the service request
        registerApi.verifyMember(bodyMap)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new RegisterVerifyMemberObserver(startTime, verifyMemberRequest, listener));
  }

  /**
   * Send a service request to verify the new username and password.
   */
  public static void verifyCreateUsernamePassword(MvpCallbacks listener,
                                                  String username,
                                                  String password,
                                                  String confirmpassword,
                                                  String securityquestion,
                                                  String securityans,
                                                  String pin,
                                                  String appName) {

      final Map<String, Object> bodyMap = new HashMap<>();

    // Password, confirmation, security question and answer, and pin go into one request. appName
    // is not sent and goes only to the observer.
    VerifyUsernamePasswordRequest verifyEmailAddressRequest =
            new VerifyUsernamePasswordRequest(username,
                    password,
                    confirmpassword,
                    securityquestion,
                    securityans,
                    pin);

    FepLog.logDebug("--> /register-verify-create-username-password: verifyEmailAddressRequest: " + verifyEmailAddressRequest);


    bodyMap.put("/myblue-mobile-webservice-portlet.memberdetails/register-verify-create-username-password", verifyEmailAddressRequest);

    RegisterApi registerApi = ServiceFactory.createServiceForHost(RegisterApi.class, AppSession.getServerHost());


    // The observer gets the start time, appName, listener and the request that was sent.
    final long startTime = System.currentTimeMillis();

    // Send the service request
    registerApi.verifyUsernamePassword(bodyMap)
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new RegisterVerifyUsernameObserver(startTime, appName, listener, verifyEmailAddressRequest));

  }

  /**
   * Send a service request to verify the email address.
   */
  public static void verifyEmailAddress(MvpCallbacks listener,
                                        String pin,
                                        String fname,
                                        String lname,
                                        String email,
                                        String confirmEmail) {

    final Map<String, Object> bodyMap = new HashMap<>();

    // Field order in the request follows the parameter order: pin, first and last name, email and
    // its confirmation.
    VerifyEmailAddressRequest verifyEmailRequest =
        new VerifyEmailAddressRequest(pin, fname, lname, email, confirmEmail);

    FepLog.logDebug("--> /register-verify-email-address: verifyEmailAddressRequest: " + verifyEmailRequest);


    bodyMap.put("/myblue-mobile-webservice-portlet.memberdetails/register-verify-email-address", verifyEmailRequest);

    RegisterApi registerApi = ServiceFactory.createServiceForHost(RegisterApi.class, AppSession.getServerHost());


    final long startTime = System.currentTimeMillis();

    // Send the service request
    registerApi.verifyEmailAddress(bodyMap)
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new RegisterVerifyEmailObserver(startTime, listener, verifyEmailRequest));

  }

  /**
   * Sends a request built by the caller. Unlike the other senders, this observer gets no reference
   * to the request, only the start time and listener.
   */
  public static void createAccount(MvpCallbacks listener, CreateAccountRequest createAccountRequest) {

    final Map<String, Object> bodyMap = new HashMap<>();

    FepLog.logDebug("--> /register-create-account: verifyEmailAddressRequest: " + createAccountRequest);


    bodyMap.put("/myblue-mobile-webservice-portlet.memberdetails/register-create-account", createAccountRequest);

    RegisterApi registerApi = ServiceFactory.createServiceForHost(RegisterApi.class, AppSession.getServerHost());


    final long startTime = System.currentTimeMillis();

    // Send the service request
    registerApi.createAccount(bodyMap)
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new RegisterCreateAccountObserver(startTime, listener));
  }

  /**
   * Send a service request for the registration step-up.
   */
  public static void stepUp(MvpCallbacks listener,
                            String pin,
                            String fname,
                            String lname,
                            String email,
                            String lastfourssn,
                            String clientused,
                            String mobileused,
                            String thirdparty,
                            String idmobilephone,
                            String dob,
                            String username,
                            String password,
                            String mobilePhone,
                            String zip) {

    final Map<String, Object> bodyMap = new HashMap<>();

    // The fourteen fields are passed in parameter order, so a new field must be added to both
    // lists at the same position.
    RegisterStepUpRequest registerStepUpRequest = new RegisterStepUpRequest(pin,
        fname, lname, email, lastfourssn, clientused, mobileused, thirdparty, idmobilephone,
        dob, username, password, mobilePhone, zip);

    FepLog.logDebug("--> /register-verify-member: registerStepUpRequest: " + registerStepUpRequest);


    bodyMap.put("/myblue-mobile-webservice-portlet.memberdetails/register-step-up", registerStepUpRequest);

    RegisterApi registerApi = ServiceFactory.createServiceForHost(RegisterApi.class, AppSession.getServerHost());


    // The observer keeps the step-up request along with the listener and start time.
    final long startTime = System.currentTimeMillis();

    // Send the service request
    registerApi.stepUp(bodyMap)
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new RegisterStepUpObserver(startTime, listener, registerStepUpRequest));
  }

  /**
   * Copies the csrPinAllowed, eobAllowed and mailPinAllowed flags from a step-up response into the
   * registration info of the cached web auth state and saves that state. registerStepUpResponse
   * must not be null, as it is dereferenced once the state check passes.
   */
  static void updateRegistrationInfo(RegisterStepUpResponse registerStepUpResponse) {
    // check to see if we have web auth state
    VerifyMemberResponse webAuthState = AppSession.getWebAuthState();
    // With no cached state, data or registration info there is nothing to merge into, so the
    // response is not examined at all.
    if (webAuthState == null // if we do not have a valid response, we've done something wrong.
        || webAuthState.getData() == null || webAuthState.getData().getRegistrationInfo() == null) {
      return;
    }
    // This object is changed in place, and setWebAuthState below then stores the state that holds
    // it.
    MemberRegistrationInfo memberRegistrationInfo = webAuthState.getData().getRegistrationInfo();

    // if the data is correctly filled out, then update the initialvalues.

    if (registerStepUpResponse.isSuccessful() && registerStepUpResponse.getData() != null
        && registerStepUpResponse.getData().getRegistrationInfo() != null) {
      // Only these three flags are copied; other fields of the cached registration info keep their
      // values.
      memberRegistrationInfo.setCsrPinAllowed(registerStepUpResponse.getData().getRegistrationInfo().isCsrPinAllowed());
      memberRegistrationInfo.setEobAllowed(registerStepUpResponse.getData().getRegistrationInfo().isEobAllowed());
      memberRegistrationInfo.setMailPinAllowed(registerStepUpResponse.getData().getRegistrationInfo().isMailPinAllowed());
      AppSession.setWebAuthState(webAuthState);
    }
    else if (registerStepUpResponse.isSuccessful() && registerStepUpResponse.getData() != null) {
      // Reached when the response succeeded with data but no registration info. Nothing is merged,
      // and the identity result is only logged when it says verified. requireNonNull cannot throw
      // here, since the response was already used above.
      RegisterStepUpData registerStepUpData = Objects.requireNonNull(registerStepUpResponse).getData();
      if (registerStepUpData.getVerifyIdentity() != null && registerStepUpData.getVerifyIdentity().isVerified()) {
        FepLog.logDebug("--> updateRegistrationInfo(): User verified");
      }
    }
    else {
      // Reached when the response failed or has no data; the cached state is left as it was.
      FepLog.logDebug("--> updateRegistrationInfo(): User not verified");
    }
  }
}
