package app.api;

import app.alerts.member.MemberNotificationResponse;
import app.alerts.member.NotificationResponse;
import app.auth.request.EmptyVerificationRequest;
import app.balance.IncentiveBalanceResponse;
import app.benefits.MemberBenefitsResponse;
import app.fep.claims.ClaimsRosterResponse;
import app.data.cost.CostEnvelope;
import app.data.glossary.GlossaryEnvelope;
import app.data.ibt.IbtContentResponse;
import app.data.ibt.IbtHelpfulLinkResponse;
import app.data.ibt.SearchEnvelope;
import app.data.placeholder.PlaceholderResponse;
import app.feedback.model.FeedbackResponse;
import app.idcard.model.MemberCardResponse;
import app.incentive.IncentiveStatusResponse;
import app.member.roster.HelpfulLinksResponse;
import app.member.roster.MemberRosterResponse;
import app.member.roster.MemberRosterUpdateResponse;
import app.messaging.universal.AlertResponse;
import app.model.DefaultResponse;
import app.myplan.content.ContentResponse;
import app.pharmacy.search.RxPharmacySearchResponse;
import app.profile.model.MemberProfileResponse;
import app.request.base.ApiRequestWrapper;
import app.smc.inquiry.GetReplyTypesResponse;
import app.fep.sso.SsoResponse;
import eob.EobResponse;
import faq.FaqResponse;
import notice.NoticeResponse;
import rewards.incentives.model.IncentivesContentResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * This must stay a relative path with no leading slash, because Retrofit resolves a path like
     * /invoke against the host root and would drop the /api/jsonws/ prefix of the base URL.
     */
    String INVOKE = "invoke";

    /**
     * Each method carries the same cache-control: no-cache header, and the session argument is
     * sent as the Authorization header value. Methods return either Call or Observable, and callers
     * must handle the type each one declares.
     */
    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<MemberNotificationResponse> getMemberNotifications(@Header("Authorization") String session, @Body Map options);

    /**
     * Each Call returned here can be executed or enqueued only once, so a retry needs call.clone()
     * or a fresh call to this method.
     */
    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<MemberCardResponse> getMemberCard(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<IncentiveStatusResponse> getIncentiveStatus(@Header("Authorization") String session, @Body Map options);

    /**
     * getCareData and getCareDataV2 both parse into NoticeResponse, the type the session holds
     * the virtual doctor content in.
     */
    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<NoticeResponse> getCareData(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<PlaceholderResponse> getPlaceholder(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<AlertResponse> getAlerts(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<HelpfulLinksResponse> getHelpfulLinks(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<ClaimsRosterResponse> getClaimsRoster(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<NoticeResponse> getCareDataV2(@Header("Authorization") String session, @Body Map options);

    /**
     * It takes no session parameter, so the request carries only the fixed cache-control header,
     * the client's User-Agent and the body map.
     */
    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<DefaultResponse> getDefault(@Body Map options);

    /**
     * getMembersRosterCall and getMembersRoster share the path, arguments and response type. They
     * differ only in return type, Call against Observable.
     */
    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<MemberRosterResponse> getMembersRosterCall(@Header("Authorization") String session, @Body Map options);

    /**
     * MembersFeedbackSubscriber observes this FeedbackResponse stream and passes each result on to
     * an MvpCallbacks listener.
     */
    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<FeedbackResponse> getMembersFeedback(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<FaqResponse> getFaq(@Header("Authorization") String session, @Body Map options);

    /**
     * Like getDefault, this sends no Authorization header, and the reply is parsed into
     * ApiRequestWrapper.
     */
    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<ApiRequestWrapper> getRequestWrapper(@Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<IncentiveBalanceResponse> getIncentiveBalance(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<EobResponse> getEob(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<IbtContentResponse> getIbtContent(@Header("Authorization") String session, @Body Map options);

    /**
     * Observable methods, this one included, need a Retrofit instance with an RxJava2 call
     * adapter, which ServiceFactory.createService adds. Call methods need none.
     */
    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<CostEnvelope> getCost(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<NotificationResponse> getNotifications(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<SsoResponse> getSso(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<ContentResponse> getContent(@Header("Authorization") String session, @Body Map options);

    /**
     * MembersRosterUpdateSubscriber observes this reply type and caches a successful reply in
     * AppSession without touching RosterState.
     */
    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<MemberRosterUpdateResponse> updateMembersRoster(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<MemberBenefitsResponse> getMemberBenefits(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<RxPharmacySearchResponse> searchRxPharmacy(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<IbtHelpfulLinkResponse> getIbtHelpfulLinks(@Header("Authorization") String session, @Body Map options);

    /**
     * This is the third method with no session parameter: only the body map is sent, and the reply
     * is parsed into EmptyVerificationRequest.
     */
    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<EmptyVerificationRequest> getEmptyVerification(@Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<IncentivesContentResponse> getIncentivesContent(@Header("Authorization") String session, @Body Map options);

    /**
     * MemberProfileCallback consumes this Call type. On a successful body it fills AppSession with
     * the profile ids and then starts the incentive-status request.
     */
    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Call<MemberProfileResponse> getMemberProfile(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<GlossaryEnvelope> getGlossary(@Header("Authorization") String session, @Body Map options);

    /**
     * IbtSearchTermsSubscriber observes this SearchEnvelope stream; it only logs the reply and
     * manages its progress dialog.
     */
    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<SearchEnvelope> getIbtSearchTerms(@Header("Authorization") String session, @Body Map options);

    /**
     * This is the Observable form used with MembersRosterSubscriber, which stores a reply that has
     * roster info in RosterState and AppSession before it notifies its listener.
     */
    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<MemberRosterResponse> getMembersRoster(@Header("Authorization") String session, @Body Map options);

    @Headers("cache-control: no-cache")
    @POST(INVOKE)
    Observable<GetReplyTypesResponse> getReplyTypes(@Header("Authorization") String session, @Body Map options);
}
