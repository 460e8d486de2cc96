/*
 * Static helpers that fetch content from the portal content service and read bundled JSON
 * fallbacks from raw resources. Each fetch builds a typed request and wraps it in a one-entry map
 * keyed by the portal method path. It sends the map through an ApiService made for AppSession's
 * current server host and delivers the result to a per-content callback class on the main thread.
 * Public entry points with a fixed version delegate to private by-version variants. The
 * read*Default methods parse raw resources with Gson. cacheContent, saveStatus and loadFaqFallback
 * write results and per-request status into AppSession and ConfigHolder shared state.
 */
package app.content;

import android.content.Context;

import app.data.cost.CostEnvelope;
import app.data.cost.CostList;
import app.data.cost.GetCareRequest;
import faq.FaqEntriesRequest;
import faq.FaqResponse;
import app.data.glossary.GlossaryContentRequest;
import app.data.ibt.IbtContentRequest;
import app.data.ibt.FilterCriteria;
import app.myplan.content.ContentPayload;
import app.myplan.content.ContentResponse;
import rewards.incentives.model.IncentivesContentResponse;
import app.smc.inquiry.GetReplyTypesResponse;
import app.api.ApiService;
import app.network.ServiceFactory;
import app.member.state.AppSession;
import app.member.state.ConfigHolder;
import app.logging.FepLog;
import app.ui.DialogUtils;

import com.pelvotro.fepblue.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Abstract with only static members, so it is used through the class and never instantiated.
 */
public abstract class LocalContentLoader {

    /**
     * Private; reached only through fetchCareContentDefault, which fixes the version at "1.0".
     */
    private static void fetchCareContent(String apiPropertiesGeneralVersion, String url, Context context) {
        Map<String, Object> opts = new HashMap();

        GetCareRequest request = new GetCareRequest("GET_CARE_CONTENT", apiPropertiesGeneralVersion);
        FepLog.logDebug("--> /get-content-by-id(Get Care): getCareRequest: " + request);
        // The whole request body is this single entry: the key names the portal method and the
        // value carries the content key and version.
        opts.put("/portal-mobile-webservice-portlet.portalprotectedcontent/get-content-by-id", request);

        // A fresh ApiService is built on every call from AppSession.getServerHost(), so a host
        // change takes effect on the next fetch.
        ApiService apiService = ServiceFactory.createServiceForHost(ApiService.class, AppSession.getServerHost());
        // Taken just before subscribing and passed to the callback along with the context.
        long startTime = System.currentTimeMillis();

        // Network work runs on the io scheduler and the callback is invoked on the main thread;
        // this method returns at once, and the result arrives only through GetCareCallback.
        apiService.getCost(url, opts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetCareCallback(startTime, context));
    }

    public static void fetchCareContentDefault(String url, Context context) {
        fetchCareContent("1.0", url, context);
    }

    public static void fetchMyPlanContent(String url, Context context) {
        fetchMyPlanContentByVersion("1.0", url, context);
    }

    /**
     * Same flow as the care fetch, but it calls getContent and answers go to MyPlanCallback.
     */
    private static void fetchMyPlanContentByVersion(String apiPropertiesGeneralVersion, String url, Context context) {
        Map<String, Object> opts = new HashMap();

        // The fully qualified name is needed because this file uses several request classes with
        // the simple name ContentRequest.
        app.myplan.content.ContentRequest request = new app.myplan.content.ContentRequest("MY_PLAN_CONTENT", apiPropertiesGeneralVersion);
        FepLog.logDebug("--> /get-content-by-id(My Plan): myPlanContentRequest: " + request);
        opts.put("/portal-mobile-webservice-portlet.portalprotectedcontent/get-content-by-id", request);

        ApiService apiService = ServiceFactory.createServiceForHost(ApiService.class, AppSession.getServerHost());
        long startTime = System.currentTimeMillis();

        apiService.getContent(url, opts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyPlanCallback(startTime, context));
    }

    /**
     * Stores the same envelope twice: in AppSession's dedicated care field and in its response
     * store under the caller's header key.
     */
    public static void cacheContent(String header, CostEnvelope careResponse) {
        AppSession.setCareResponse(careResponse);
        AppSession.storeResponse(header, careResponse);
    }

    /**
     * Package-private. It records the FAQ failure and then installs the bundled FAQ entries in
     * place of a fetched response.
     */
    static void loadFaqFallback(Context context) {
        // Marks the FAQ request as failed and falls back to the bundled FAQ content
        Map<String, String> headers = AppSession.getHeaders();
        // Headers are read, changed and written back with setHeaders, so the update only lands if
        // setHeaders stores the map.
        headers.put("FAQContent", "fail");
        AppSession.setHeaders(headers);

        FaqResponse faqEntriesResponse = readFaqEntries(context);
        // The bundled response becomes the active FAQ config and is also kept under the fixed key
        // "DataService.faqEntriesResponse".
        ConfigHolder.setConfig(faqEntriesResponse);
        AppSession.storeResponse("DataService.faqEntriesResponse", faqEntriesResponse);

        FepLog.logDebug("--> /get-content-by-id(FAQ Entries): onError(): " + "faqEntriesResponse (empty): " + faqEntriesResponse);
    }

    /**
     * Records a per-request outcome under headKey in AppSession's header map: true stores
     * "success" and false stores "fail". A repeated key simply overwrites the earlier status.
     */
    public static void saveStatus(String headKey, boolean status) {
        Map<String, String> headers = AppSession.getHeaders();
        String headVal = status ? "success" : "fail";
        headers.put(headKey, headVal);
        AppSession.setHeaders(headers);
    }

    /**
     * Builds FAQ entries from the bundled raw JSON with no network call; loadFaqFallback uses it
     * as the offline copy.
     */
    public static FaqResponse readFaqEntries(Context context) {
        String faqDefaultJson = DialogUtils.readRawResource(context, R.raw.faq_entries_content);
        return new Gson().fromJson(faqDefaultJson, FaqResponse.class);
    }

    /**
     * Unlike the care and My Plan fetches, the caller supplies the version here.
     */
    public static void fetchFaq(String apiPropertiesGeneralVersion, String url, Context context) {
        Map<String, Object> opts = new HashMap();

        FaqEntriesRequest request = new FaqEntriesRequest("MOBILE_FAQ", apiPropertiesGeneralVersion + " ");
        FepLog.logDebug("--> /get-content-by-id(Mobile Faq): faqRequest: " + request);
        opts.put("/portal-mobile-webservice-portlet.portalprotectedcontent/get-content-by-id", request);

        ApiService apiService = ServiceFactory.createServiceForHost(ApiService.class, AppSession.getServerHost());
        long startTime = System.currentTimeMillis();

        apiService.getFaq(url, opts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FaqEntriesCallback(startTime, context));
    }

    /**
     * Requests the SMC inquiry types; the answer goes to SmcInquiryTypeCallback on the main
     * thread.
     */
    public static void fetchSmcInquiryTypes(String apiPropertiesGeneralVersion, String url, Context context) {
        Map<String, Object> opts = new HashMap();

        app.smc.inquiry.GetCareRequest request = new app.smc.inquiry.GetCareRequest("INQUIRY_TYPES", apiPropertiesGeneralVersion + " ");
        FepLog.logDebug("--> /get-content-by-id(SMC Inquiry Type): smcReplyTypeRequest: " + request);
        opts.put("/portal-mobile-webservice-portlet.portalprotectedcontent/get-content-by-id", request);

        ApiService apiService = ServiceFactory.createServiceForHost(ApiService.class, AppSession.getServerHost());
        long startTime = System.currentTimeMillis();

        apiService.getReplyTypes(url, opts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmcInquiryTypeCallback(startTime, context));
    }

    /**
     * Bundled reply-type list, parsed the same way as the FAQ fallback.
     */
    static GetReplyTypesResponse readSmcReplyTypes(Context context) {
        String smcReplyTypeDefaultResponse = DialogUtils.readRawResource(context, R.raw.smc_reply_types_response);
        return new Gson().fromJson(smcReplyTypeDefaultResponse, GetReplyTypesResponse.class);
    }

    /**
     * IBT uses version "2.0", and no Context is needed because IbtContentCallback takes only the
     * start time.
     */
    public static void fetchIbtContent(String url) {
        fetchIbtContentByVersion(url, "2.0");
    }

    private static void fetchIbtContentByVersion(String url, String apiPropertiesGeneralVersion) {
        Map<String, Object> opts = new HashMap<>();

        // The request carries exactly one filter, named "year".
        List<FilterCriteria> paramList = new ArrayList<>();
        // The year comes from the device calendar: with the testing flag off, a current year Y is
        // sent as "Y"; with it on, it is sent as "Y+1".
        String year = String.valueOf(AppSession.isEnableIbtTestingNextYear() ? Calendar.getInstance().get(Calendar.YEAR) + 1 : Calendar.getInstance().get(Calendar.YEAR));
        paramList.add(new FilterCriteria("year", year));

        IbtContentRequest request = new IbtContentRequest("IBT", apiPropertiesGeneralVersion, paramList);
        FepLog.logDebug("--> /get-content-by-id(IBT): ibtContentRequest: " + request);
        // IBT uses the get-all-content-by-type method, where every other fetch in this class uses
        // get-content-by-id.
        opts.put("/portal-mobile-webservice-portlet.portalprotectedcontent/get-all-content-by-type", request);

        ApiService apiService = ServiceFactory.createServiceForHost(ApiService.class, AppSession.getServerHost());
        long startTime = System.currentTimeMillis();

        apiService.getIbtContent(url, opts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IbtContentCallback(startTime));
    }

    /**
     * Wraps the bundled CostList in a new CostEnvelope, so callers get the same envelope type that
     * cacheContent accepts.
     */
    public static CostEnvelope readCareDefault(Context context) {
        String careDefault = DialogUtils.readRawResource(context, R.raw.get_care_default_content);
        CostList careDefaultList = new Gson().fromJson(careDefault, CostList.class);

        CostEnvelope careResponse = new CostEnvelope();
        careResponse.setData(careDefaultList);
        return careResponse;
    }

    /**
     * Wraps the bundled payload in a ContentResponse, mirroring readCareDefault for My Plan
     * content.
     */
    static ContentResponse readMyPlanDefault(Context context) {
        String myPlanDefault = DialogUtils.readRawResource(context, R.raw.my_plan_default_content);
        ContentPayload content = new Gson().fromJson(myPlanDefault, ContentPayload.class);

        ContentResponse myPlanResponse = new ContentResponse();
        myPlanResponse.setData(content);
        return myPlanResponse;
    }

    /**
     * Fixed version "1.0"; uses the v1 request class with getCareData.
     */
    public static void fetchVirtualDoctorConditions(String url) {
        Map<String, Object> opts = new HashMap<>();

        app.core.api.data.care.v1.ContentRequest request = new app.core.api.data.care.v1.ContentRequest("VIRTUAL_DOCTOR_CARE_CONDITIONS", "1.0");
        FepLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Conditions): careConditionsRequest: " + request);
        opts.put("/portal-mobile-webservice-portlet.portalprotectedcontent/get-content-by-id", request);

        ApiService apiService = ServiceFactory.createServiceForHost(ApiService.class, AppSession.getServerHost());
        long startTime = System.currentTimeMillis();

        apiService.getCareData(url, opts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VirtualDoctorConditionsCallback(startTime));
    }

    /**
     * Uses the v2 request class with getCareDataV2; the version is still "1.0".
     */
    public static void fetchVirtualDoctorSecurity(String url) {
        Map<String, Object> opts = new HashMap<>();

        app.core.api.data.care.v2.ContentRequest request = new app.core.api.data.care.v2.ContentRequest("VIRTUAL_DOCTOR_SECURITY", "1.0");
        FepLog.logDebug("--> /get-content-by-id(Virtual Doctor Care Security): careSecurityRequest: " + request);
        opts.put("/portal-mobile-webservice-portlet.portalprotectedcontent/get-content-by-id", request);

        ApiService apiService = ServiceFactory.createServiceForHost(ApiService.class, AppSession.getServerHost());
        long startTime = System.currentTimeMillis();

        apiService.getCareDataV2(url, opts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VirtualDoctorSecurityCallback(startTime));
    }

    /**
     * The key selects which glossary content is requested.
     */
    public static void fetchGlossaryContent(Context context, String url, String key) {
        fetchGlossaryContentByVersion(context, "1.0", url, key);
    }

    private static void fetchGlossaryContentByVersion(Context context, String general_1_0, String url, String key) {
        Map<String, Object> opts = new HashMap<>();

        // The key is both the requested content key and the value handed to GlossaryCallback.
        GlossaryContentRequest request = new GlossaryContentRequest(key, general_1_0);
        FepLog.logDebug("--> /get-content-by-id(Glossary Content: "  + key + ")");
        opts.put("/portal-mobile-webservice-portlet.portalprotectedcontent/get-content-by-id", request);

        ApiService apiService = ServiceFactory.createServiceForHost(ApiService.class, AppSession.getServerHost());
        long startTime = System.currentTimeMillis();

        apiService.getGlossary(url, opts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GlossaryCallback(startTime, key));
    }

    /**
     * Builds the request with the incentives package's own GetCareRequest and sends it through
     * getIncentivesContent to IncentivesCallback.
     */
    public static void fetchIncentivesContent(String apiPropertiesGeneralVersion, String url, Context context) {
        Map<String, Object> opts = new HashMap();
        rewards.incentives.model.GetCareRequest request = new rewards.incentives.model.GetCareRequest("INCENTIVES_CONTENT", apiPropertiesGeneralVersion + " ");
        opts.put("/portal-mobile-webservice-portlet.portalprotectedcontent/get-content-by-id", request);

        ApiService apiService = ServiceFactory.createServiceForHost(ApiService.class, AppSession.getServerHost());
        long startTime = System.currentTimeMillis();

        apiService.getIncentivesContent(url, opts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IncentivesCallback(startTime, context));
    }

    /**
     * Bundled incentives content, parsed straight into the response type with no envelope
     * wrapping.
     */
    static IncentivesContentResponse readIncentivesDefault(Context context) {
        String myPlanDefault = DialogUtils.readRawResource(context, R.raw.incentives_default_content);
        IncentivesContentResponse content = new Gson().fromJson(myPlanDefault, IncentivesContentResponse.class);
        return content;
    }

    /**
     * Uses the IBT package's GetCareRequest; results go to EnrollmentLinksCallback, which receives
     * only the start time.
     */
    public static void fetchEnrollmentSsoLinks(String apiPropertiesGeneralVersion, String url, Context context) {
        Map<String, Object> opts = new HashMap();
        app.data.ibt.GetCareRequest request = new app.data.ibt.GetCareRequest("ENROLLMENT_MANAGEMENT_SSO_LINKS", apiPropertiesGeneralVersion + " ");
        opts.put("/portal-mobile-webservice-portlet.portalprotectedcontent/get-content-by-id", request);

        ApiService apiService = ServiceFactory.createServiceForHost(ApiService.class, AppSession.getServerHost());
        long startTime = System.currentTimeMillis();

        apiService.getHelpfulLinks(url, opts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EnrollmentLinksCallback(startTime));
    }

    /**
     * Same request class as the enrollment links, with a different content key, sent through
     * getIbtHelpfulLinks.
     */
    public static void fetchIbtHelpfulLinks(String apiPropertiesGeneralVersion, String url, Context context) {
        Map<String, Object> opts = new HashMap();
        app.data.ibt.GetCareRequest request = new app.data.ibt.GetCareRequest("IBT_HELPFUL_LINKS", apiPropertiesGeneralVersion + " ");
        FepLog.logDebug("--> /get-content-by-id(IBT Helpful Links): ibtHelpfulLinksRequest: " + request);
        opts.put("/portal-mobile-webservice-portlet.portalprotectedcontent/get-content-by-id", request);

        ApiService apiService = ServiceFactory.createServiceForHost(ApiService.class, AppSession.getServerHost());
        long startTime = System.currentTimeMillis();

        apiService.getIbtHelpfulLinks(url, opts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HelpfulLinksCallback(startTime));
    }
}
