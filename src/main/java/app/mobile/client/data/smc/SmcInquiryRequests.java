/*
 * Sends the secure-message inquiry requests to the server and routes the answers back to screens.
 * The create, delete, read and reply methods each wrap a request object in a one-entry map keyed
 * by a service path. They build an Authorization header from the https invoke URI of the session's
 * server host and the session token, subscribe on the io scheduler, and deliver the result to an
 * observer on the Android main thread. listInquiries instead blocks until the server answers and
 * returns the parsed body, and loadUserAlerts reads alerts from a bundled resource without any
 * network call.
 */
package app.mobile.client.data.smc;

import android.app.Activity;
import android.content.Context;

import app.network.ApiFactory;
import app.network.ServiceFactory;
import app.oauth.OAuthUtils;
import app.member.state.AppSession;
import app.alerts.member.MemberNotificationResponse;
import app.smc.inquiry.GetInquiryReadRequest;
import app.smc.inquiry.GetInquiryReplyRequest;
import app.smc.inquiry.GetInquiryResponse;
import app.smc.inquiry.SmcGetInquiryCreateRequest;
import app.smc.inquiry.SmcGetInquiryDeleteRequest;
import app.smc.inquiry.SmcGetInquiryListRequest;
import app.logging.FepLog;
import app.ui.DialogUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.ComposeMessageActivity;
import com.pelvotro.fepblue.activity.SmcMessageDetailActivity;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public abstract class SmcInquiryRequests
{
    /**
     * Passed to the delete and read observers so the calling screen learns the outcome;
     * InquiryDeleteObserver calls onFailure both for an unsuccessful response and for a transport
     * error.
     */
    public interface InquiryCallback
    {
        void onSuccess();
        void onFailure();
    }

    public static void createInquiry(ComposeMessageActivity activity,
                                     String uniqueAlphaNumericUserOrSessionID, String contractNumber,
                                     String masterRecordNumber, String inquirySubject, String inquiryMessage,
                                     String messageCategory, String messageTopic, String messagePriority,
                                     String contentID)
    {
        Map mapParams;
        mapParams = new HashMap();

        // A null or empty contentID yields an empty list rather than a list holding an empty
        // entry, so at most one ID is sent.
        List<String> contentIDs = new ArrayList<String>();
        if (contentID != null && !contentID.isEmpty()) {
            contentIDs.add(contentID);
        }

        SmcGetInquiryCreateRequest smcGetInquiryCreateRequest = new SmcGetInquiryCreateRequest(
                uniqueAlphaNumericUserOrSessionID, contractNumber,
                masterRecordNumber, inquirySubject, inquiryMessage,
                messageCategory, messageTopic, messagePriority,
                contentIDs);

        String endpoint = "/myblue-mobile-webservice-portlet.securemessage/get-inquiry-create";
        // The body map's key names the server operation; all inquiry calls go to the same invoke
        // URL and differ only in this key and its request object.
        mapParams.put(endpoint, smcGetInquiryCreateRequest);

        FepLog.logDebug("--> /get-inquiry-create: smcGetInquiryCreateRequest: " + smcGetInquiryCreateRequest);

        final String uri = String.format("https://%s/api/jsonws/invoke", AppSession.getServerHost());
        final String fullAccessToken = AppSession.getToken();
        // The header is built from the invoke URI on the session's server host together with the
        // session token, and the same host is then used to create the service.
        String authHeader = OAuthUtils.buildAuthHeader(uri, fullAccessToken);

        final SmcInquiryApi smcInquiryApi = ServiceFactory.createServiceForHost(SmcInquiryApi.class,
                AppSession.getServerHost());

        // Non-blocking call
        final long startTime = System.currentTimeMillis();

        // The request runs on the io scheduler and the observer is called on the main thread,
        // which lets the observer touch dialogs and the activity directly; subscribe returns at
        // once, and the observer's onStart shows the progress dialog.
        smcInquiryApi
                .createInquiry(authHeader, mapParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InquiryCreateObserver(activity, startTime));
    }

    public static void deleteInquiry(Activity activity,
                                     List<String> uuids, String selectedContractNumber,
                                     String selectedMasterRecordNumber, String selectedStateKey,
                                     String selectedPlanKey, String referenceUniqueUserID,
                                     InquiryCallback callback)
    {
        Map mapParams;
        mapParams = new HashMap();

        // The trailing empty list fills the request's last constructor argument; the delete, read
        // and reply requests all send it empty.
        SmcGetInquiryDeleteRequest smcGetInquiryDeleteRequest = new SmcGetInquiryDeleteRequest(
                uuids, selectedContractNumber, selectedMasterRecordNumber,
                selectedStateKey, selectedPlanKey, referenceUniqueUserID,
                new ArrayList<String>());
        FepLog.logDebug("--> /get-inquiry-delete: smcGetInquiryDeleteRequest: " + smcGetInquiryDeleteRequest);

        final String uri = String.format("https://%s/api/jsonws/invoke", AppSession.getServerHost());
        final String fullAccessToken = AppSession.getToken();
        String authHeader =  OAuthUtils.buildAuthHeader(uri, fullAccessToken);

        String endpoint = "/myblue-mobile-webservice-portlet.securemessage/get-inquiry-delete";
        mapParams.put(endpoint, smcGetInquiryDeleteRequest);

        final SmcInquiryApi smcInquiryApi = ServiceFactory.createServiceForHost(SmcInquiryApi.class,
                AppSession.getServerHost());

        // Non-blocking call
        final long startTime = System.currentTimeMillis();

        smcInquiryApi
                .deleteInquiry(authHeader, mapParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InquiryDeleteObserver(activity, startTime, callback));
    }

    /**
     * Sends the get-inquiry-read request for one inquiry UUID; the outcome goes to
     * InquiryReadObserver, which receives the UUID and the callback as well as the activity and
     * the start time.
     */
    public static void readInquiry(SmcMessageDetailActivity activity,
                                   String inquiryUUID, String contractNumber, String masterRecordNumber,
                                   String uniqueId, String groupId, final InquiryCallback callback)
    {
        Map mapParams;
        mapParams = new HashMap();

        GetInquiryReadRequest getInquiryReadRequest = new GetInquiryReadRequest(
                inquiryUUID, contractNumber, masterRecordNumber, uniqueId, groupId, new ArrayList<String>());

        FepLog.logDebug("--> /get-inquiry-read: smcGetInquiryReadRequest: " + getInquiryReadRequest);

        final String uri = String.format("https://%s/api/jsonws/invoke", AppSession.getServerHost());
        final String fullAccessToken = AppSession.getToken();
        String authHeader =  OAuthUtils.buildAuthHeader(uri, fullAccessToken);

        String endpoint = "/myblue-mobile-webservice-portlet.securemessage/get-inquiry-read";
        mapParams.put(endpoint, getInquiryReadRequest);

        final SmcInquiryApi smcInquiryApi = ServiceFactory.createServiceForHost(SmcInquiryApi.class,
                AppSession.getServerHost());

        // Non-blocking call
        final long startTime = System.currentTimeMillis();

        smcInquiryApi
                .readInquiry(authHeader, mapParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InquiryReadObserver(activity, startTime, inquiryUUID, callback));
    }

    public static void replyInquiry(ComposeMessageActivity activity,
                                    String uniqueAlphaNumericUserOrSessionID,
                                    String contractNumber, String masterRecordNumber,
                                    String identifier, String replyBody, String messageCategory,
                                    String messagePriority)
    {
        Map mapParams = new HashMap();

        GetInquiryReplyRequest getInquiryReplyRequest = new GetInquiryReplyRequest(
                uniqueAlphaNumericUserOrSessionID, contractNumber, masterRecordNumber,
                identifier, replyBody, messageCategory, messagePriority,
                new ArrayList<String>());

        // Replies are sent under the get-inquiry-message service path, while the log lines label
        // this request get-inquiry-reply.
        String endpoint = "/myblue-mobile-webservice-portlet.securemessage/get-inquiry-message";
        mapParams.put(endpoint, getInquiryReplyRequest);

        FepLog.logDebug("--> /get-inquiry-reply: smcGetInquiryReplyRequest: " + getInquiryReplyRequest);

        final String uri = String.format("https://%s/api/jsonws/invoke", AppSession.getServerHost());

        final String fullAccessToken = AppSession.getToken();
        String authHeader = OAuthUtils.buildAuthHeader(uri, fullAccessToken);

        final SmcInquiryApi smcInquiryApi = ServiceFactory.createServiceForHost(SmcInquiryApi.class,
                AppSession.getServerHost());

        // Non-blocking call
        final long startTime = System.currentTimeMillis();

        smcInquiryApi
                .replyInquiry(authHeader, mapParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InquiryReplyObserver(activity, startTime));
    }

    /**
     * Fetches one page of the member's inquiries synchronously, so execute() blocks the calling
     * thread for the whole round trip. The service comes from ApiFactory rather than from the
     * session host, and the access token is passed in instead of being read from AppSession.
     */
    public static GetInquiryResponse listInquiries(final String accessToken,
                                                   final String contractNumber,
                                                   final String masterRecordNumber,
                                                   final String pageOffset)
    {
        // This default object is returned only when execute() throws IOException, and in that case
        // it is first given response code 500 and the message "IOException".
        GetInquiryResponse getInquiryResponse = new GetInquiryResponse();

        Call<GetInquiryResponse> call;
        Response<GetInquiryResponse> response;

        final SmcInquiryApi smcInquiryApi = ApiFactory.createDataApi();

        // The fepId sent in the request is taken from the access token by
        // OAuthUtils.parseFifthField.
        final String fepId = OAuthUtils.parseFifthField(accessToken);
        final String uri = String.format("https://%s/api/jsonws/invoke", AppSession.getServerHost());
        String authHeader = OAuthUtils.buildAuthHeader(uri, accessToken);

        Map mapParams;
        mapParams = new HashMap();

        SmcGetInquiryListRequest smcGetInquiryListRequest;
        smcGetInquiryListRequest = new SmcGetInquiryListRequest();
        // Pages hold 20 inquiries, sorted so the latest last-message time comes first; pageOffset
        // is passed through unchanged as a string.
        smcGetInquiryListRequest.setPageOffset(pageOffset);
        smcGetInquiryListRequest.setPageSize("20");
        smcGetInquiryListRequest.setSortOrder("DESC");
        smcGetInquiryListRequest.setSortBy("LAST_MESSAGE_CREATE_TIME");
        smcGetInquiryListRequest.setContractId(contractNumber);
        smcGetInquiryListRequest.setMemberId(masterRecordNumber);
        smcGetInquiryListRequest.setFepId(fepId);
        smcGetInquiryListRequest.setApiVersion("1.0");

        String endpoint = "/myblue-mobile-webservice-portlet.securemessage/get-inquiry-list";
        mapParams.put(endpoint, smcGetInquiryListRequest);

        // Building the Call sends nothing; the request goes out only when execute() runs.
        call = smcInquiryApi.listInquiries(authHeader, mapParams);

        // startTime is taken inside the try only to log how long execute() took.
        try {
            long startTime = System.currentTimeMillis();
            response = call.execute();
            FepLog.logDebug("--> Service Call: SMC Get Inquiry List: " + (System.currentTimeMillis() - startTime) + " msec");

            // Retrofit gives a null body for a non-2xx HTTP response, so in that case this method
            // returns null rather than the default object.
            getInquiryResponse = response.body();

            FepLog.logDebug("In callSmcGetInquiryListSvc(): response: " + response);
            FepLog.logDebug("In callSmcGetInquiryListSvc(): body: " + getInquiryResponse);

        } catch(IOException e ) {

            FepLog.logErrorThrowableWithMessage(e, "SMCGetInquiryList Exception");
            getInquiryResponse.setResponseCode(500);
            getInquiryResponse.setMessage("IOException");
        }
        return getInquiryResponse;
    }

    public static MemberNotificationResponse loadUserAlerts(Context aContext)
    {
        // Alerts come from the bundled raw resource user_alerts_response and are parsed with Gson,
        // so no server call is made.
        String readStr = DialogUtils.readRawResource(aContext, R.raw.user_alerts_response);
        Gson gson = new Gson();
        return gson.fromJson(readStr, MemberNotificationResponse.class);
    }
}
