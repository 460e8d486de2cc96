/*
 * Wraps the member web service behind static methods that each build one request and hand it to an
 * ApiService made by ApiFactory or ServiceFactory. Every method except loginUser and
 * loadBenefitsGuide posts to the JSON-WS invoke URL on AppSession's server host, with an auth
 * header built from that URL and a token. The body is a map whose single key is the endpoint path
 * and whose value holds that endpoint's parameters. Blocking methods run Retrofit's execute(), log
 * the elapsed milliseconds, and return the parsed body, or a fresh response object marked 500 on
 * failure. Async methods either subscribe an RxJava subscriber (network on the io scheduler,
 * results on the main thread) or enqueue a Retrofit callback, so their results arrive only through
 * those objects.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.data.ibt.IbtHelpfulLinkList;
import app.data.ibt.IbtHelpfulLinkResponse;
import app.data.ibt.SendSearchTermsRequest;
import app.fep.claims.ClaimsRosterResponse;
import app.fep.sso.SsoResponse;
import app.alerts.member.MemberNotificationResponse;
import app.alerts.member.NotificationResponse;
import app.data.placeholder.PlaceholderResponse;
import app.incentive.IncentiveStatusRequest;
import app.incentive.IncentiveStatusResponse;
import app.balance.IncentiveBalanceResponse;
import app.model.DefaultResponse;
import app.benefits.MemberBenefitsResponse;
import app.idcard.model.MemberCardResponse;
import app.feedback.model.MemberFeedbackRequest;
import app.profile.model.MemberProfileResponse;
import app.member.roster.MemberRosterRequest;
import app.member.roster.MemberRosterResponse;
import app.member.roster.MemberRosterUpdateRequest;
import app.member.state.AppSession;
import app.network.ApiFactory;
import app.network.ServiceFactory;
import app.oauth.OAuthUtils;
import app.logging.FepLog;
import app.mvp.contract.MvpCallbacks;
import app.ui.DialogUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The Class MemberServiceHelper.
 */
public abstract class MemberServiceHelper
{

    /**
     * Call claims roster svc.
     *
     * @param accessToken
     *            the access token
     * @param requestParams
     *            the request params
     *
     * @return the claims roster response
     */
    public static ClaimsRosterResponse getClaimsRoster( final String accessToken, final Map<String, Object> requestParams )
    {
        // Created before the request so the catch block has an object to mark as failed. execute()
        // throws before data is reassigned, so after an IOException this empty response is what
        // gets code 500 and message "IOException".
        ClaimsRosterResponse data = new ClaimsRosterResponse();

        // Blocking methods get their service from ApiFactory.createApi(). The Rx-based async
        // methods instead build one with ServiceFactory for the current server host.
        final ApiService service = ApiFactory.createApi();

        OAuthUtils.parseFifthField( accessToken );
        // Every authenticated call in this class targets this same invoke URL. The operation is
        // named by the key of the body map, not by the URL path.
        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        // The header is derived from both the URL and the token, so AppSession must already hold
        // the server host when this runs.
        String authHeader = OAuthUtils.buildAuthHeader( url, accessToken );

        // The caller's map is placed, unchanged, under the claims endpoint key. For example,
        // {claimType=X} becomes a one-entry map from
        // "/myblue-mobile-webservice-portlet.memberdetails/get-member-medical-claims-roster-data"
        // to {claimType=X}.
        Map< String, Map<String, Object> > map = new HashMap< String, Map<String, Object> >();
        map.put( "/myblue-mobile-webservice-portlet.memberdetails/get-member-medical-claims-roster-data", requestParams );
        FepLog.logDebug( map.toString() );

        Call<ClaimsRosterResponse> call = service.getClaimsRoster( authHeader, map );
        try {
            long startTime = System.currentTimeMillis();
            // execute() blocks the calling thread for the whole round trip, so this and the other
            // synchronous methods must be called off the Android main thread, where network I/O
            // throws NetworkOnMainThreadException.
            Response<ClaimsRosterResponse> response = call.execute();
            long totalTime = System.currentTimeMillis() - startTime;
            // claimType is read back from the caller's map only to label the log lines; if the key
            // is absent it logs as "null".
            Object claimType = requestParams.get( "claimType" );
            FepLog.logDebug( "--> Service Call: Claims Roster(" + claimType + "): " + totalTime + " msec" );

            // For a non-2xx HTTP status, Retrofit's body() is null, so a caller can receive null
            // here rather than a response carrying an error code.
            data = response.body();
            FepLog.logDebug( "In callClaimsRosterSvc(" + claimType + "): response: " + response );
            FepLog.logDebug( "In callClaimsRosterSvc(" + claimType + "): body: " + data );
        }
        catch ( IOException e ) {
            FepLog.logErrorThrowableWithMessage( e, "Claims Response Exception:" );
            // Marking the locally built object lets callers treat a network failure like a server
            // error, by checking the response code instead of catching an exception.
            data.setResponseCode( 500 );
            data.setMessage( "IOException" );
        }
        return data;
    }

    /**
     * Call get incentive status svc.
     *
     * @param contractId the contract id
     * @param memberId the member id
     * @param planId the plan id
     * @param groupId the group id
     * @param fepId the fep id
     * @return the IncentiveStatusResponse
     */
    public static IncentiveStatusResponse getIncentiveStatus( final String contractId, final String memberId, final String planId, final String groupId, final String fepId )
    {
        IncentiveStatusResponse data = new IncentiveStatusResponse();

        final ApiService service = ApiFactory.createApi();

        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        // Unlike getClaimsRoster, this method takes the token from AppSession rather than from a
        // parameter, so the session must hold a current token before it is called.
        String authHeader = OAuthUtils.buildAuthHeader( url, AppSession.getToken() );

        Map<String, Object> params = new HashMap<>();
        // Here the value under the endpoint key is an IncentiveStatusRequest object, not a nested
        // map, so the request's serialized fields become the endpoint's parameters.
        // getIncentiveStatusAsync sends exactly the same body.
        params.put( "/myblue-mobile-webservice-portlet.memberincentivedetails/get-journey-status" , new IncentiveStatusRequest( contractId, memberId, planId, groupId, fepId ) );

        Call<IncentiveStatusResponse> call = service.getIncentiveStatus( authHeader, params );
        long startTime, totalTime;
        Response<IncentiveStatusResponse> response;
        try {
            startTime = System.currentTimeMillis();
            response = call.execute();
            totalTime = System.currentTimeMillis() - startTime;
            FepLog.logDebug( "--> Service Call: Get Incentive Status: " + totalTime + " msec" );

            data = response.body();

            FepLog.logDebug( "In callGetIncentiveStatusSvc(): response: " + response );
            FepLog.logDebug( "In callGetIncentiveStatusSvc(): response body: " + data );

            // The raw JSON is logged only when a body exists. A null body skips this line and is
            // returned to the caller as null.
            if ( data != null ) {
                FepLog.logDebug( "In callGetIncentiveStatusSvc(): response body (raw): " + data.getRawJson() );
            }
        }
        catch ( IOException e ) {
            FepLog.logError( "IncentiveStatus Response Exception:" + e.getMessage() );

            // data is still the empty response from the first line, because execute() threw before
            // the assignment.
            data.setResponseCode( 500 );
            data.setMessage( "IOException" );
        }

        return data;
    }

    /**
     * Gets the members feedback async.
     *
     * @param context the context
     * @param callback the callback
     * @param contractId the contract id
     * @param memberId the member id
     * @param planId the plan id
     * @param groupId the group id
     * @param incentiveId the incentive id
     * @param proofId the proof id
     * @param fepId the fep id
     */
    public static void getMembersFeedbackAsync( final Activity context, final MvpCallbacks callback, final String contractId,
                                                final String memberId, final String planId, final String groupId,
                                                final String incentiveId, final String proofId, final String fepId )
    {
        Map<String, Object> params = new HashMap<>();
        // The seven identifiers are bundled into one MemberFeedbackRequest, which is logged at
        // debug level and then sent as the endpoint's parameter object.
        MemberFeedbackRequest request = new MemberFeedbackRequest( contractId, memberId, planId, groupId, incentiveId, proofId, fepId );
        FepLog.logDebug( "--> /get-members-feedback: memberFeedbackRequest: " + request );
        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        // The header uses AppSession's token, so the session must be signed in before this is
        // called.
        String authHeader = OAuthUtils.buildAuthHeader( url, AppSession.getToken() );
        params.put( "/myblue-mobile-webservice-portlet.memberfeedback/get-member-feedback", request );

        // The async methods build their service with ServiceFactory for the current host, and use
        // ApiService methods that return an Rx source rather than a Retrofit Call.
        final ApiService service = ServiceFactory.createServiceForHost( ApiService.class, AppSession.getServerHost() );

        // Taken just before subscribing, so it marks when the request was started. It is handed to
        // the subscriber together with the activity and the callback.
        final long startTime = System.currentTimeMillis();
        // subscribeOn(io) moves the network call off the main thread and observeOn(mainThread)
        // runs the subscriber's handlers on the UI thread. This method returns at once, with
        // nothing, and the outcome reaches the caller only through MembersFeedbackSubscriber.
        service.getMembersFeedback( authHeader, params )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new MembersFeedbackSubscriber( context, startTime, callback ) );
    }

    /**
     * Call get member roster svc.
     *
     * @param contractId - the member contract id
     * @param memberId - the member Id
     * @param proofId - the member proof id
     * @param fepId - the member FEP Id
     */
    public static MemberRosterResponse getMemberRoster( final String contractId, final String memberId, final String proofId, final String fepId )
    {
        MemberRosterResponse data = new MemberRosterResponse();

        final ApiService service = ApiFactory.createApi();

        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, AppSession.getToken() );

        Map<String, Object> params = new HashMap<>();
        // This is the same request and endpoint key as getMemberRosterAsync; this variant blocks
        // and returns the response instead of reporting through a callback.
        MemberRosterRequest request = new MemberRosterRequest( contractId, memberId, proofId, fepId );
        params.put( "/myblue-mobile-webservice-portlet.memberroster/get-members-roster" , request );

        // getMembersRosterCall returns a Retrofit Call for execute(), whereas getMembersRoster,
        // used by the async method, returns an Rx source.
        Call<MemberRosterResponse> call = service.getMembersRosterCall( authHeader, params );
        long startTime, totalTime;
        Response<MemberRosterResponse> response;
        try {
            startTime = System.currentTimeMillis();
            response = call.execute();
            totalTime = System.currentTimeMillis() - startTime;
            FepLog.logDebug("--> Service Call: Get Member Roster: " + totalTime + " msec");

            data = response.body();

            FepLog.logDebug("--> Member Roster: In callGetMemberRosterSvc(): response: " + response);
            FepLog.logDebug("--> Member Roster: In callGetMemberRosterSvc(): response body: " + data);
            // As in getIncentiveStatus, the raw JSON is read only when a body exists, so a null
            // body passes through to the caller unchanged.
            if ( data != null ) {
                FepLog.logDebug("--> Member Roster: In callGetMemberRosterSvc(): response body (raw): " + data.getRawJson());
            }
        }
        catch (IOException e) {
            FepLog.logDebug("--> Member Roster: In callGetMemberRosterSvc(): Exception: " + e.toString());
            FepLog.logErrorThrowableWithMessage(e, "OAuth Response Exception:");
            // The IOException came from execute(), so data is still the object created at the top.
            data.setResponseCode(500);
            data.setMessage("IOException");
        }
        return data;
    }

    /**
     * Gets the members roster async.
     *
     * @param context the context
     * @param callback the callback
     * @param contractId the contract id
     * @param memberId the member id
     * @param proofId the proof id
     * @param fepId the fep id
     */
    public static void getMemberRosterAsync( final Activity context, final MvpCallbacks callback,
                                        final String contractId, final String memberId, final String proofId, final String fepId )
    {
        Map<String, Object> params = new HashMap<>();
        // The request and endpoint key match getMemberRoster, so both paths send the same four
        // identifiers.
        MemberRosterRequest request = new MemberRosterRequest( contractId, memberId, proofId, fepId );
        FepLog.logDebug( "--> /get-members-roster: memberRosterRequest: " + request );
        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, AppSession.getToken() );
        params.put( "/myblue-mobile-webservice-portlet.memberroster/get-members-roster", request );

        final ApiService service = ServiceFactory.createServiceForHost( ApiService.class, AppSession.getServerHost() );

        final long startTime = System.currentTimeMillis();
        // The caller gets no return value. The result or error is delivered only to
        // MembersRosterSubscriber, which also holds the activity and start time, on the main
        // thread.
        service.getMembersRoster( authHeader, params )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new MembersRosterSubscriber( context, startTime, callback ) );
    }

    /**
     * Call incentive balance svc.
     *
     * @param accessToken
     *            the access token
     * @param contractId
     *            the contract id
     * @param memberId
     *            the member id
     * @return the incentive balance response
     */
    public static IncentiveBalanceResponse getIncentiveBalance( final String accessToken, final String contractId, final String memberId )
    {
        IncentiveBalanceResponse data = new IncentiveBalanceResponse();

        final ApiService service = ApiFactory.createApi();

        // fepId is taken from the access token with OAuthUtils.parseFifthField and sent alongside
        // the ids, so callers pass only the contract and member ids.
        String fepId = OAuthUtils.parseFifthField( accessToken );
        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, accessToken );

        // The body nests a flat map of contractId, memberId and fepId under the wellness-card
        // endpoint key; the same three-field pattern recurs in getMemberBenefits, getMemberIdCard,
        // markAlertRead and registerFcmToken.
        Map< String, Map<String, Object> > map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put( "contractId", contractId );
        params.put( "memberId", memberId );
        params.put( "fepId", fepId );

        map.put( "/myblue-mobile-webservice-portlet.memberdetails/get-member-wellness-card-data", params );

        Call<IncentiveBalanceResponse> call = service.getIncentiveBalance( authHeader, map );
        try {
            long startTime = System.currentTimeMillis();
            Response<IncentiveBalanceResponse> response = call.execute();
            long totalTime = System.currentTimeMillis() - startTime;
            FepLog.logDebug( "--> Service Call: Incentive Balance: " + totalTime + " msec" );

            data = response.body();
            FepLog.logDebug( "Inside MemberServiceHelper#callIncentiveBalanceSvc: " + data );
        }
        catch ( IOException e ) {
            FepLog.logErrorThrowableWithMessage( e, "IncentiveBalance Response Exception:" );
            data.setResponseCode( 500 );
            data.setMessage( "IOException" );
        }

        return data;
    }

    /**
     * Call Login Service.
     *
     * @param username the username
     * @param password the password
     * @param deviceId the deviceId
     * @param rememberMeToken the remember me token
     * @return the login response
     */
    public static DefaultResponse loginUser( final String username, final String password, final String deviceId, final String rememberMeToken )
    {
        // This object is returned only if execute() throws. The 503 branch below builds its own
        // replacement, and every other outcome returns the parsed body.
        DefaultResponse data = new DefaultResponse();
        // No URL or auth header is built for login. getDefault takes only the body map.
        final ApiService service = ApiFactory.createApi();

        Map<String, Object> params = new HashMap<>();

        // Besides the user's credentials, every login sends fixed client fields: apiVersion,
        // appVersion and platform "Android". The deviceId argument travels under the key
        // deviceAppId.
        Map<String, Object> credentials = new HashMap<>();
        credentials.put( "username", username );
        credentials.put( "password", password );
        credentials.put( "deviceAppId", deviceId );
        credentials.put( "rememberMeToken", rememberMeToken );
        credentials.put( "apiVersion", "2.0" );
        credentials.put( "appVersion", "1.23.5" );
        credentials.put( "platform", "Android" );

        // The endpoint is held in its own constant because it is used as the body key, and only
        // the key set is logged below.
        final String loginEndpoint = "/myblue-mobile-webservice-portlet.memberdetails/login";
        params.put(loginEndpoint, credentials);

        // only the endpoint is logged; the body carries credentials
        FepLog.logDebug( "User login Request body: " + params.keySet() );

        Call<DefaultResponse> call = service.getDefault( params );
        long startTime, totalTime;
        try {
            startTime = System.currentTimeMillis();
            Response<DefaultResponse> userLogin = call.execute();
            totalTime = System.currentTimeMillis() - startTime;
            FepLog.logDebug( "--> Service Call: Login: " + totalTime + " msec" );

            // For a non-2xx status, body() is null. Only 503 is converted below, so any other
            // error status, such as 401, returns null to the caller.
            data = userLogin.body();

            // a 503 response has no body; report it with its own code and message
            if ( ( data == null ) && ( userLogin.raw() != null ) && ( userLogin.raw().code() == 503 )) {
                data = new DefaultResponse();
                data.setResponseCode( 503 );
                data.setMessage( "Service Unavailable" );
            }
        }
        catch ( IOException e ) {
            FepLog.logErrorThrowableWithMessage( e, "LoginService Response Exception:" );
            data.setResponseCode( 500 );
            data.setMessage( "IOException" );
        }

        return data;
    }

    /**
     * Call member benefits svc.
     *
     * @param accessToken
     *            the access token
     * @param contractId
     *            the contract id
     * @param memberId
     *            the member id
     * @return the member benefits response
     */
    public static MemberBenefitsResponse getMemberBenefits( final String accessToken, final String contractId, final String memberId )
    {
        MemberBenefitsResponse data = new MemberBenefitsResponse();

        final ApiService service = ApiFactory.createApi();

        // fepId comes from the token, as in getIncentiveBalance, and is sent with the contract and
        // member ids.
        String fepId = OAuthUtils.parseFifthField( accessToken );

        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, accessToken );

        Map< String, Map<String, Object> > map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put( "contractId", contractId );
        params.put( "memberId", memberId );
        params.put( "fepId", fepId );

        // The two extra keys are added only when AppSession's test flag is set. With the flag off,
        // the request carries just the three ids, and neither asOfDate nor apiVersion is sent.
        if ( AppSession.isTestIgnorePreeffective())
        {
            params.put( "asOfDate", "2019-01-29" );
            params.put( "apiVersion", "2.0" );
        }

        map.put( "/myblue-mobile-webservice-portlet.memberdetails/get-member-benefits-data", params );

        // The body is the nested endpoint-to-params map, parsed as MemberBenefitsResponse. On a
        // non-2xx status the result is null, as in the other blocking calls.
        Call<MemberBenefitsResponse> call = service.getMemberBenefits( authHeader, map );
        try {
            long startTime = System.currentTimeMillis();
            Response<MemberBenefitsResponse> response = call.execute();
            long totalTime = System.currentTimeMillis() - startTime;
            FepLog.logDebug( "--> Service Call: Member Benefits: " + totalTime + " msec" );

            data = response.body();
            FepLog.logDebug( "In callMemberBenefitsSvc(): response: " + data );
        }
        catch ( IOException e ) {
            FepLog.logErrorThrowableWithMessage( e, "MemberBenefits Response Exception:" );
            data.setResponseCode( 500 );
            data.setMessage( "IOException" );
        }

        return data;
    }

    /**
     * Call member card svc.
     *
     * @param accessToken
     *            the access token
     * @param contractId
     *            the contract id
     * @param memberId
     *            the member id
     * @return the member card response
     */
    public static MemberCardResponse getMemberIdCard( final String accessToken, final String contractId, final String memberId )
    {
        MemberCardResponse data = new MemberCardResponse();

        final ApiService service = ApiFactory.createApi();

        String fepId = OAuthUtils.parseFifthField( accessToken );
        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, accessToken );

        Map<String, Map<String, Object>> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        // Insertion order into this HashMap does not decide field order on the wire, so memberId
        // being put first has no effect.
        params.put( "memberId", memberId );
        params.put( "contractId", contractId );
        params.put( "fepId", fepId );

        map.put( "/myblue-mobile-webservice-portlet.memberdetails/get-member-id-card-data", params );

        Call<MemberCardResponse> call = service.getMemberCard( authHeader, map );
        try
        {
            long startTime = System.currentTimeMillis();
            Response<MemberCardResponse> response = call.execute();
            long totalTime = System.currentTimeMillis() - startTime;
            FepLog.logDebug( "--> Service Call: Member Card: " + totalTime + " msec" );

            // The body is not logged here. Only the timing is logged, and a non-2xx status returns
            // null.
            data = response.body();
        }
        catch (IOException e) {
            FepLog.logErrorThrowableWithMessage( e, "MemberCard Response Exception:" );
            data.setResponseCode( 500 );
            data.setMessage( "IOException" );
        }

        return data;
    }

    /**
     * Call member profile svc via retrofit.
     *
     * @param accessToken
     *            the access token
     * @return the member profile response
     */
    public static MemberProfileResponse getMemberProfile2( final String accessToken )
    {
        MemberProfileResponse data = new MemberProfileResponse();

        final ApiService service = ApiFactory.createApi();

        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, accessToken );

        Map< String, Map<String, Object> > map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        // No ids are sent: the request body carries only apiVersion, and the member's token
        // appears only in the auth header.
        params.put( "apiVersion", "2.0" );

        map.put( "/myblue-mobile-webservice-portlet.memberdetails/get-member-profile-data", params );

        Call<MemberProfileResponse> call = service.getMemberProfile( authHeader, map );
        try {
            long startTime = System.currentTimeMillis();
            Response<MemberProfileResponse> response = call.execute();
            long totalTime = System.currentTimeMillis() - startTime;
            FepLog.logDebug( "--> Service Call: Member Profile: " + totalTime + " msec" );

            data = response.body();
            // The null checks stop at the first missing level, so a failed or empty profile skips
            // both the server offset and the analytics event and is returned exactly as received.
            if ( data != null && data.isSuccessful() && data.getData() != null && data.getData().getMemberProfile() != null ) {
                // The current device time is stored in AppSession only after a profile has loaded
                // successfully.
                AppSession.setServerOffset( System.currentTimeMillis() );

                // log status and segment to Analytics
                Bundle bundle = new Bundle();
                // param1 is always set to the user status, even when that status is null.
                String status = data.getData().getMemberProfile().getUserStatus();
                bundle.putString( "param1", status );
                // For the status "indeterminable", param2 is left out entirely. Otherwise the
                // profile option is sent lowercased, with null turned into "" so that toLowerCase
                // cannot throw. For example, option "ABC" gives param2 "abc".
                if ( !"indeterminable".equals( status ) ) {
                    String segment = data.getData().getMemberProfile().getOption();
                    if ( segment == null ) {
                        segment = "";
                    }
                    bundle.putString( "param2", segment.toLowerCase() );
                }
                // One "memberExp" event is logged for each successful profile load made through
                // this method.
                AnalyticsTracker.logEventWithParams( "memberExp", bundle );
            }
        }
        catch ( Exception e ) {
            // This catch takes any Exception, not only IOException, so a failure after the body
            // arrives also sets code 500 and message "IOException" on whatever data holds at that
            // point. The analytics step is one place such a failure can occur.
            FepLog.logErrorThrowableWithMessage( e, "OAuthProfile Response Exception:" );
            data.setResponseCode( 500 );
            data.setMessage( "IOException" );
        }

        return data;
    }

    /**
     * Gets the member profile.
     *
     * @param accessToken the access token
     * @param callback the callback
     */
    public static void getMemberProfile( final String accessToken, final IncentiveCallback callback )
    {
        // This builds the same request as getMemberProfile2, but sends it with enqueue, so it
        // returns at once.
        ApiService apiService = ApiFactory.createApi();

        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, accessToken );

        Map< String, Map<String, Object> > map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put( "apiVersion", "2.0" );

        map.put( "/myblue-mobile-webservice-portlet.memberdetails/get-member-profile-data", params );

        Call<MemberProfileResponse> serviceCall = apiService.getMemberProfile( authHeader, map );
        // MemberProfileCallback receives both the token and the caller's IncentiveCallback, so the
        // result reaches the caller only through that callback.
        serviceCall.enqueue( new MemberProfileCallback( accessToken, callback ) );
    }

    /**
     * Update members roster async.
     *
     * @param context the context
     * @param callback the callback
     * @param contractId the contract id
     * @param memberId the member id
     * @param proofId the proof id
     * @param firstName the first name
     * @param lastName the last name
     * @param dob the dob
     * @param fepId the fep id
     */
    public static void updateMembersRoster( final Activity context, final MvpCallbacks callback,
                                       final String contractId, final String memberId, final String proofId,
                                       final String firstName, final String lastName, final String dob, final String fepId )
    {
        Map<String, Object> params = new HashMap<>();
        // Besides the ids, the update carries first name, last name and dob, all bundled into one
        // request object that is logged at debug level and then sent.
        MemberRosterUpdateRequest request = new MemberRosterUpdateRequest( contractId, memberId, proofId, firstName, lastName, dob, fepId );
        FepLog.logDebug( "--> /update-members-roster: memberRosterUpdateRequest: " + request );
        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, AppSession.getToken() );
        params.put( "/myblue-mobile-webservice-portlet.memberroster/update-members-roster", request );

        final ApiService service = ServiceFactory.createServiceForHost( ApiService.class, AppSession.getServerHost() );

        final long startTime = System.currentTimeMillis();
        // This call posts to update-members-roster rather than the roster read endpoint. The
        // outcome reaches the caller only through MembersRosterUpdateSubscriber on the main
        // thread, and this method returns nothing.
        service.updateMembersRoster( authHeader, params )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new MembersRosterUpdateSubscriber( context, startTime, callback ) );
    }

    /**
     * Call mark alert read svc.
     *
     * @param accessToken
     *            the access token
     * @param contractId
     *            the contract id
     * @param memberId
     *            the member id
     * @param notificationId
     *            the notification id
     * @return the notification response
     */
    public static NotificationResponse markAlertRead( final String accessToken, final String contractId, final String memberId, final String notificationId )
    {
        NotificationResponse data = new NotificationResponse();

        final ApiService service = ApiFactory.createApi();

        String fepId = OAuthUtils.parseFifthField( accessToken );
        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, accessToken );

        Map< String, Map<String, Object> > map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put( "contractId", contractId );
        params.put( "memberId", memberId );
        params.put( "fepId", fepId );
        // notificationId selects the alert. Together with the contract id, member id and the
        // token's fepId, it makes up the whole request.
        params.put( "notificationId", notificationId );

        map.put( "/myblue-mobile-webservice-portlet.memberdetails/update-read-notification", params );

        // The request is sent through service.getNotifications and parsed as NotificationResponse.
        // The body's endpoint key names the operation.
        Call<NotificationResponse> call = service.getNotifications( authHeader, map );
        try {
            long startTime = System.currentTimeMillis();
            Response<NotificationResponse> response = call.execute();
            long totalTime = System.currentTimeMillis() - startTime;
            FepLog.logDebug( "--> Service Call: Read Alert: " + totalTime + " msec" );

            data = response.body();
        }
        catch (IOException e) {
            FepLog.logErrorThrowableWithMessage( e, "ReadAlert Response Exception:" );
            data.setResponseCode( 500 );
            data.setMessage( "IOException" );
        }

        return data;
    }

    /**
     * Call register fcm token svc.
     *
     * @param accessToken
     *            the access token
     * @param contractId
     *            the contract id
     * @param memberId
     *            the member id
     * @param fcmToken
     *            the fcm token
     * @param platform
     *            the platform
     * @param version
     *            the version
     * @return the push registration response
     */
    public static PlaceholderResponse registerFcmToken( final String accessToken, final String contractId, final String memberId, final String fcmToken, final String platform, final String version )
    {
        PlaceholderResponse data = new PlaceholderResponse();

        final ApiService service = ApiFactory.createApi();

        String fepId = OAuthUtils.parseFifthField( accessToken );

        // Only platform and version are logged. The FCM token and the ids are not written to the
        // log here.
        FepLog.logDebug( "In callRegisterFcmTokenSvcViaRetrofit(): platform: " + platform );
        FepLog.logDebug( "In callRegisterFcmTokenSvcViaRetrofit(): version: " + version );

        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, accessToken );

        Map<String, Object> params = new HashMap<>();
        Map<String, Map<String, Object>> map = new HashMap<>();
        // Six fields are sent: the two ids from the arguments, fepId from the token, and fcmToken,
        // platform and version exactly as passed.
        params.put( "contractId", contractId );
        params.put( "memberId", memberId );
        params.put( "fepId", fepId );
        params.put( "fcmToken", fcmToken );
        params.put( "platform", platform );
        params.put( "version", version );

        map.put( "/myblue-mobile-webservice-portlet.memberdetails/register-device-for-push-notification", params );

        Call<PlaceholderResponse> call = service.getPlaceholder( authHeader, map );
        try {
            long startTime = System.currentTimeMillis();
            Response<PlaceholderResponse> response = call.execute();
            long totalTime = System.currentTimeMillis() - startTime;
            FepLog.logDebug( "--> Service Call: Register FCM Token: " + totalTime + " msec" );

            // The body is returned as parsed. A non-2xx status yields null, and an IOException
            // yields the local object marked 500.
            data = response.body();
        }
        catch (IOException e) {
            FepLog.logErrorThrowableWithMessage( e, "RegisterFCMToken Response Exception:" );
            data.setResponseCode( 500 );
            data.setMessage( "IOException" );
        }

        return data;
    }

    /**
     * Load IBT search terms async.
     *
     * @param context the activity
     * @param accessToken the access token
     * @param contractId IBT's contract Id
     * @param memberId IBT's member Id
     * @param groupId IBT's group ID
     * @param planId IBT's plan Id
     * @param ibtFlag IBT's flag
     * @param deviceOS IBT's deviceOS
     * @param ibtFepId IBT's member fep ID
     */
    public static void loadIbtSearchTermsAsync( final Activity context, final String accessToken, final String contractId, final String memberId,
                                                final String groupId, final String planId, final String ibtFlag, final String deviceOS, final String ibtFepId )
    {
        Map<String, Object> params = new HashMap<>();
        // The access token is placed inside the request body. The auth header, built next, comes
        // from AppSession.getToken(), not from this parameter.
        SendSearchTermsRequest request = new SendSearchTermsRequest( accessToken, contractId, memberId, groupId, planId, ibtFlag, deviceOS, ibtFepId );
        FepLog.logDebug( "--> /get-ibt-search-terms: ibtSendSearchTermsRequest: " + request );
        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, AppSession.getToken() );
        // The value under the search-terms endpoint key is the whole SendSearchTermsRequest,
        // including its copy of the token.
        params.put( "/myblue-mobile-webservice-portlet.ibtsearchterms/get-ibt-search-terms", request );

        final ApiService service = ServiceFactory.createServiceForHost( ApiService.class, AppSession.getServerHost() );

        final long startTime = System.currentTimeMillis();
        // IbtSearchTermsSubscriber receives only the activity and the start time, with no caller
        // callback, so the result is handled entirely inside that subscriber on the main thread.
        service.getIbtSearchTerms( authHeader, params )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new IbtSearchTermsSubscriber( context, startTime ) );
    }

    /**
     * Call token key svc.
     *
     * @param accessToken
     *            the access token
     * @param contractId
     *            the contract id
     * @param memberId
     *            the member id
     * @return the sso response
     */
    public static SsoResponse getTokenKey( final String accessToken, final String contractId, final String memberId )
    {
        SsoResponse data = new SsoResponse();

        final ApiService service = ApiFactory.createApi();

        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, accessToken );

        Map< String, Map<String, Object> > map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        // No fepId is sent here. The body holds only contractId, memberId and the random key added
        // below.
        params.put( "contractId", contractId );
        params.put( "memberId", memberId );

        String uuid = UUID.randomUUID().toString();
        FepLog.logDebug( "UUID: " + uuid );
        // A UUID string is 36 characters in 8-4-4-4-12 form, so the first 25 characters keep four
        // hyphens and 21 hex digits. For example, "123e4567-e89b-12d3-a456-426614174000" gives
        // "123e4567-e89b-12d3-a456-4". A new key is made on every call.
        String randomKey = uuid.substring( 0, 25 );
        FepLog.logDebug( "In callTokenKeySvc(): randomKey: " + randomKey );

        params.put( "randomKey", randomKey );

        map.put( "/myblue-mobile-webservice-portlet.memberdetails/get-token-key", params );

        Call<SsoResponse> call = service.getSso( authHeader, map );
        try
        {
            long startTime = System.currentTimeMillis();
            Response<SsoResponse> response = call.execute();
            long totalTime = System.currentTimeMillis() - startTime;
            FepLog.logDebug( "--> Service Call: FEP Token Key: " + totalTime + " msec" );

            // The SsoResponse is returned as parsed, or as null on a non-2xx status. The random
            // key is not kept anywhere in this class after the call.
            data = response.body();
        }
        catch ( IOException e ) {
            FepLog.logErrorThrowableWithMessage( e, "TokenService Response Exception:" );
            data.setResponseCode( 500 );
            data.setMessage( "IOException" );
        }

        return data;
    }

    /**
     * Call user alerts svc.
     *
     * @param accessToken
     *            the access token
     * @param contractId
     *            the contract id
     * @param memberId
     *            the member id
     * @return the user alerts response
     */
    public static MemberNotificationResponse getUserAlerts( final String accessToken, final String contractId, final String memberId )
    {
        MemberNotificationResponse data = new MemberNotificationResponse();

        final ApiService service = ApiFactory.createApi();

        String fepId = OAuthUtils.parseFifthField( accessToken );
        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, accessToken );

        Map< String, Map<String, Object> > map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put( "contractId", contractId );
        params.put( "memberId", memberId );
        // This method sends apiVersion "1.0", while the profile calls send "2.0", and it always
        // asks for type "all".
        params.put( "apiVersion", "1.0" );
        params.put( "fepId", fepId );
        params.put( "type", "all" );
        map.put( "/myblue-mobile-webservice-portlet.memberdetails/get-member-alerts-data", params );

        Call<MemberNotificationResponse> call = service.getMemberNotifications( authHeader, map );
        try {
            long startTime = System.currentTimeMillis();
            Response<MemberNotificationResponse> response = call.execute();
            long totalTime = System.currentTimeMillis() - startTime;
            FepLog.logDebug( "--> Service Call: User Alerts: " + totalTime + " msec" );

            // The parsed alerts are returned as is. A non-2xx status gives null, and an
            // IOException gives the local object marked 500.
            data = response.body();
        }
        catch (IOException e) {
            FepLog.logErrorThrowableWithMessage( e, "UserAlerts Response Exception:" );
            data.setResponseCode( 500 );
            data.setMessage( "IOException" );
        }

        return data;
    }

    /**
     * Load Benefits Guide (local only)
     * @param context the context
     * @return the helpful link response built from the bundled json
     */
    public static IbtHelpfulLinkResponse loadBenefitsGuide( final Context context )
    {
        // No network or session state is used here. A fresh Gson instance parses the bundled
        // resource directly.
        Gson gson = new Gson();
        // read the bundled json from res/raw
        String json = DialogUtils.readRawResource( context, R.raw.benefits_guide_helpful_content );
        // wrap the parsed list in the IBT response object
        IbtHelpfulLinkResponse responseFinal = new IbtHelpfulLinkResponse();
        // The JSON must match IbtHelpfulLinkList's fields. Gson returns null for a null string,
        // which leaves the response with null data, and malformed JSON throws JsonSyntaxException
        // out of this method, because nothing here catches it.
        IbtHelpfulLinkList ibtResponseData = gson.fromJson( json, IbtHelpfulLinkList.class );
        responseFinal.setData( ibtResponseData );
        return responseFinal;
    }
    
    /**
     * Gets the incentive status async.
     *
     * @param contractId the contract id
     * @param memberId the member id
     * @param planId the plan id
     * @param groupId the group id
     * @param fepId the fep id
     * @param callback the callback
     */
    public static void getIncentiveStatusAsync( final String contractId, final String memberId, final String planId, final String groupId, final String fepId, final IncentiveCallback callback )
    {
        // This is the async twin of getIncentiveStatus, with the same endpoint key, request object
        // and AppSession token.
        ApiService apiService = ApiFactory.createApi();

        String url = String.format( "https://%s/api/jsonws/invoke", AppSession.getServerHost() );
        String authHeader = OAuthUtils.buildAuthHeader( url, AppSession.getToken() );

        Map< String, Object > params = new HashMap<>();
        params.put( "/myblue-mobile-webservice-portlet.memberincentivedetails/get-journey-status" , new IncentiveStatusRequest( contractId, memberId, planId, groupId, fepId ) );

        // enqueue returns immediately. The result reaches the caller only through
        // IncentiveStatusCallback, which wraps the given callback.
        apiService.getIncentiveStatus( authHeader, params ).enqueue( new IncentiveStatusCallback( callback ) );
    }
}
