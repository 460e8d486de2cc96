package app.api;

import app.alerts.member.MemberNotificationResponse;
import app.alerts.member.NotificationResponse;
import app.auth.request.EmptyVerificationRequest;
import app.balance.IncentiveBalanceResponse;
import app.benefits.MemberBenefitsResponse;
import app.fep.claims.ClaimsRosterResponse;
import app.data.cost.CostEnvelope;
import app.data.care.v1.ResponseWrapper;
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
import rewards.incentives.model.IncentivesContentResponse;

import java.util.Map;

import retrofit2.d2.a_2;
import retrofit2.d2.i_2;
import retrofit2.d2.k_2;
import retrofit2.d2.o;
import retrofit2.j_2;

/**
 * Every method targets the same relative path INVOKE, so what the server does is chosen by the
 * options map, not by the URL.
 */
public interface ApiService {
    String INVOKE = "invoke";

    /**
     * Each method carries the same cache-control: no-cache header, and the session argument is
     * sent as the Authorization header value. Methods return either j_2 or g.a.f_2, and callers
     * must handle the type each one declares.
     */
    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<MemberNotificationResponse> getMemberNotifications(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<MemberCardResponse> getMemberCard(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<IncentiveStatusResponse> getIncentiveStatus(@i_2("Authorization") String session, @a_2 Map options);

    /**
     * getCareData and getCareDataV2 parse into different ResponseWrapper classes, from the v1 and
     * v2 packages, so the two are not interchangeable.
     */
    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<ResponseWrapper> getCareData(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<PlaceholderResponse> getPlaceholder(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<AlertResponse> getAlerts(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<HelpfulLinksResponse> getHelpfulLinks(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<ClaimsRosterResponse> getClaimsRoster(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<app.data.care.v2.ResponseWrapper> getCareDataV2(@i_2("Authorization") String session, @a_2 Map options);

    /**
     * This method, getRequestWrapper and getEmptyVerification send no Authorization header, only
     * the options map.
     */
    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<DefaultResponse> getDefault(@a_2 Map options);

    /**
     * getMembersRosterCall and getMembersRoster share the path, arguments and response type. They
     * differ only in return type, j_2 against g.a.f_2.
     */
    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<MemberRosterResponse> getMembersRosterCall(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<FeedbackResponse> getMembersFeedback(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<FaqResponse> getFaq(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<ApiRequestWrapper> getRequestWrapper(@a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<IncentiveBalanceResponse> getIncentiveBalance(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<EobResponse> getEob(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<IbtContentResponse> getIbtContent(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<CostEnvelope> getCost(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<NotificationResponse> getNotifications(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<SsoResponse> getSso(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<ContentResponse> getContent(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<MemberRosterUpdateResponse> updateMembersRoster(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<MemberBenefitsResponse> getMemberBenefits(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<RxPharmacySearchResponse> searchRxPharmacy(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<IbtHelpfulLinkResponse> getIbtHelpfulLinks(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<EmptyVerificationRequest> getEmptyVerification(@a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<IncentivesContentResponse> getIncentivesContent(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    j_2<MemberProfileResponse> getMemberProfile(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<GlossaryEnvelope> getGlossary(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<SearchEnvelope> getIbtSearchTerms(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<MemberRosterResponse> getMembersRoster(@i_2("Authorization") String session, @a_2 Map options);

    @k_2("cache-control: no-cache")
    @o(INVOKE)
    g.a.f_2<GetReplyTypesResponse> getReplyTypes(@i_2("Authorization") String session, @a_2 Map options);
}
