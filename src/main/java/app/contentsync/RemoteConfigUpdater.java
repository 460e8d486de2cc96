package app.contentsync;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.logging.FepLog;
import app.data.ibt.IbtContentResponse;
import app.data.ibt.IbtHelpfulLinkResponse;
import rewards.incentives.model.IncentivesContentResponse;
import app.producttour.ProductTourStorage;
import app.producttour.ProductTourRepository;
import app.producttour.ProductTourResponse;
import app.smc.inquiry.GetReplyTypesResponse;
import app.content.LocalContentLoader;
import app.member.state.AppSession;
import app.member.state.ConfigHolder;
import app.member.state.PreferencesHolder;
import app.member.state.MessageState;
import app.incentives.IncentivesManager;
import app.oauth.OAuthUtils;
import app.producttour.ProductTourLoader;
import app.login.sync.AppContentChecker;
import faq.FaqResponse;
import notice.NoticeResponse;
import app.data.cost.CostEnvelope;
import app.data.glossary.GlossaryEnvelope;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.AppUpdateAvailableActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * This class manages all data updates being driven from Firebase Remote Config. This is also considered configurations, dynamic updates,
 * feature flags.
 *
 * It also enforces minimum app_version.
 */
public class RemoteConfigUpdater extends AppContentChecker {

    /**
     * Null until resetCheckState runs. The getters wrapped in try/catch return their defaults
     * while it is null. isProductTourStale, getVirtualDoctorVersion, getGetCareContentVersion and
     * the check overrides have no such guard.
     */
    private static FirebaseRemoteConfig remoteConfig;

    private static volatile RemoteConfigUpdater instance = null;

    private RemoteConfigUpdater() {
    }

    public static String getTechSupportPhoneNumber() {
        String number = "";
        try {
            // Any failure, including remoteConfig still being null before resetCheckState, is
            // caught and gives an empty string.
            number = remoteConfig.getString("tech_support_phone_number");
            FepLog.logDebug("--> Remote Config: Tech support phone number: " + number);
        } catch(Exception e) {
            FepLog.logError("--> Remote Config: Unable to get Tech support phone number from FRC: " + e.getMessage());
        }
        return number;
    }

    private static String getVirtualDoctorVersion(String virtualDoctorType) {
        // An unknown type gives an empty string, which the caller fails to parse and so treats as
        // stale.
        if(virtualDoctorType.equalsIgnoreCase("virtualDoctor.Security"))
            return remoteConfig.getString("virtual_doctor_care_security_version");
        else if(virtualDoctorType.equalsIgnoreCase("virtualDoctor.Care"))
            return remoteConfig.getString("virtual_doctor_care_conditions_version");
        return "";
    }

    public static String getVisitLimitsDisclaimerText() {
        String text = "";
        try {
            // On failure the empty default is returned, so callers must handle "" as no
            // disclaimer.
            text = remoteConfig.getString("visit_limits_disclaimer_text");
            FepLog.logDebug("--> Remote Config: Visit Limits Disclaimer Text: " + text);
        } catch(Exception e) {
            FepLog.logError("--> Remote Config: Unable to get Visit Limits Disclaimer Text from FRC: " + e.getMessage());
        }
        return text;
    }

    private static boolean isAppVersionAtLeast(String strAppVersionMin) {
        String appVersionMin = strAppVersionMin;
        String appVersionReal = "1.23.5";
        if(!TextUtils.isEmpty(appVersionMin))
            appVersionMin = appVersionMin.replace(".", "");
        if(!TextUtils.isEmpty(appVersionReal))
            appVersionReal = appVersionReal.replace(".", "");
        FepLog.logDebug("--> Remote Config: realAppVersion AND minAppVersion: " + appVersionReal + " AND " + appVersionMin);
        // Dots are removed and the digits are compared as one number, so "1.23.5" becomes 1235 and
        // a minimum of "1.23.0" becomes 1230, which passes. An empty or non-numeric minimum makes
        // parseLong throw NumberFormatException out of this method.
        return (Long.parseLong(appVersionReal) >= Long.parseLong(appVersionMin));
    }

    /**
     * Checks the provided content against a version property located in the remote configurations
     * and returns if the content is stale compared to what is on the server.
     */
    public static boolean isProductTourStale(ProductTourResponse content) {
        final double remoteVersion;
        final double contentVersion;

        boolean isStale = true;
        // Missing, unsuccessful or entry-less content always counts as stale, so it is fetched.
        if(content != null && content.isSuccessful() && content.getData() != null && content.getData().getEntries() != null) {
            contentVersion = content.getData().getVersion();
            final String remoteVersionString = remoteConfig.getString("product_tour_version");
            double temp = 0.0;
            // An empty or non-numeric remote version gives 0.0, and then any cached version of 0.0
            // or more counts as current.
            if(!TextUtils.isEmpty(remoteVersionString)) {
                try {
                    temp = Double.parseDouble(remoteVersionString);
                } catch (NumberFormatException ignored) {
                    // an invalid remote version is treated as 0.0
                }
            }
            remoteVersion = temp;
            // Stale only when the remote version is strictly higher, so equal versions keep the
            // cache.
            isStale = contentVersion < remoteVersion;
            FepLog.logDebug("Product Tour content = Remote Version: " + remoteVersion +
                    ", Cache Version: " + contentVersion + ", Stale: " + isStale);
        }

        return isStale;
    }

    private boolean isStoredFaqVersionStale2(final String faqVersionFrc) {
        // get the version that was last stored in the app for the content
        final FaqResponse response = ConfigHolder.getConfig();
        final double storedVersion;

        boolean isStale = true;
        // A missing or unsuccessful stored response, or missing data, leaves isStale true and
        // forces a fetch.
        if (response != null && response.isSuccessful()) {
            if (response.getData() != null) {
                storedVersion = response.getData().getVersion();

                // compare the current version to the one that we just retrieved from the FRC and convert it to a double
                try {
                    final double serverVersion = Double.parseDouble(faqVersionFrc);
                    // If the remote string is not a number the catch leaves isStale true, so the
                    // content is fetched again.
                    isStale = storedVersion < serverVersion;
                } catch (NumberFormatException e) {
                    FepLog.logDebugThrowableWithMessage(e, "--> isStoredFaqVersionStale(): Invalid Inquiry Type Version");
                }
            }
        }

        return isStale;
    }

    private static boolean isStoredIbtContentStale2() {
        // retrieve the stored version of content that is stored in memory
        IbtContentResponse storedContent = AppSession.getMobileConfig();

        // if the content is null, then check the database
        if (storedContent == null) {
            // The stored copy is put back into AppSession so that later calls skip the database
            // read.
            storedContent = (IbtContentResponse) AppSession.parseStoredResponse("DataService.ibtContentResponse", new IbtContentResponse());
            if (storedContent != null) {
                AppSession.setMobileConfig(storedContent);
            }
        }

        // if the result is still null, then it was never stored. fetch from server in this scenario
        boolean isStale = true;
        if (storedContent != null && storedContent.isSuccessful() && storedContent.getData() != null) {
            // compare what we have in the database with what is from the server
            final double storedVersion = storedContent.getData().getVersion();
            // This value comes from AppSession, set in checkDeviceSecurity from
            // benefits_guide_version, or 1.0 when that value is not numeric.
            final double serverVersion = AppSession.getIbtContentVersion();

            isStale = storedVersion < serverVersion;
        }
        FepLog.logDebug("--> Content Stale: isStoredIbtContentStale(): " + isStale);
        return isStale;
    }

    private boolean isStoredIbtHelpfulLinksVersionStale2(final String ibtHelpfulLinksVersionFrc) {
        // get the version that was last stored in the app for the content
        final IbtHelpfulLinkResponse response = PreferencesHolder.getPreferences();
        final double storedVersion;

        boolean isStale = true;
        if (response != null && response.isSuccessful()) {
            if (response.getData() != null) {
                storedVersion = response.getData().getVersion();

                // compare the current version to the one that we just retrieved from the FRC and convert it to a double
                try {
                    final double serverVersion = Double.parseDouble(ibtHelpfulLinksVersionFrc);
                    // If the remote string is not a number, isStale stays true and the links are
                    // fetched.
                    isStale = storedVersion < serverVersion;
                } catch (NumberFormatException e) {
                    FepLog.logDebugThrowableWithMessage(e, "--> isStoredIbtHelpfulLinksVersionStale(): Invalid Inquiry Type Version");
                }
            }
        }

        return isStale;
    }

    private boolean isStoredIncentiveContentVersionStale(final String incentiveContentVersionFrc) {
        // get the version that was last stored in the app for the content
        final IncentivesContentResponse response = IncentivesManager.getRewards();
        boolean isStale = true;

        // double check that we have actual values that we can compare to later
        if (response != null && response.isSuccessful()) {
            if (response.getData() != null) {
                final double storedVersion;

                // the stored version is compared one above its value
                storedVersion = response.getData().getVersion() + 1.0;

                // compare the current version to the one that we just retrieved from the FRC and convert it to a double
                try {
                    final double serverVersion = Double.parseDouble(incentiveContentVersionFrc);
                    isStale = storedVersion < serverVersion;
                } catch (NumberFormatException e) {
                    FepLog.logDebugThrowableWithMessage(e, "--> isStoredIncentiveContentVersionStale(): Invalid Incentives Content Version");
                }
            }
        }

        return isStale;
    }

    /**
     * Compares the SMC inquiry types version (called replyTypesVersion in the app) from the FRC with
     * the inquiry types version that is currently stored in the application data. If the version from the
     * config is above the version that is stored in the app, then this will return true. However, if
     * a valid result does not exist, then this will also return true.
     */
    private boolean isStoredInquiryTypeVersionStale(final String inquiryTypeVersionFrc) {
        // get the version that was last stored in the app for the content
        final GetReplyTypesResponse response = MessageState.getEntryResponse();
        final double storedVersion;

        // double check that we have actual values that we can compare to later
        boolean isStale = true;
        if (response != null && response.isSuccessful()) {
            if (response.getData() != null) {
                storedVersion = response.getData().getVersion();

                // compare the current version to the one that we just retrieved from the FRC and convert it to a double
                try {
                    final double serverVersion = Double.parseDouble(inquiryTypeVersionFrc);
                    // Equal versions count as current. An unparsable remote version leaves isStale
                    // true.
                    isStale = storedVersion < serverVersion;
                } catch (NumberFormatException e) {
                    FepLog.logDebugThrowableWithMessage(e, "--> isStoredInquiryTypeVersionStale(): Invalid Inquiry Type Version");
                }
            }
        }

        return isStale;
    }

    /**
     * This checks and determines if the stored Medical Data Glossary is stale. The stored content is
     * taken from memory or, if missing there, from the database.
     *
     * @return true if we need to retrieve the data from the server
     */
    public static boolean isStoredMedicalGlossaryVersionStale2() {
        // retrieve the stored version of content that is stored in memory
        GlossaryEnvelope storedContent = AppSession.getMedicalGlossary();

        // if the content is null, then check the database
        if (storedContent == null) {
            storedContent = (GlossaryEnvelope) AppSession.parseStoredResponse("DataService.glossaryContentResponse.medical", new GlossaryEnvelope());
            if (storedContent != null) {
                AppSession.setMedicalGlossary(storedContent);
            }
        }

        // if the result is still null, then it was never stored. fetch from server in this scenario
        boolean isStale = true;
        if (storedContent != null && storedContent.isSuccessful() && storedContent.getData() != null) {
            // compare what we have in the database with what is from the server
            final double storedVersion = storedContent.getData().getVersion();
            // Set in checkAppVersion from medical_claims_glossary_version, or 1.0 when that value
            // is not numeric.
            final double serverVersion = AppSession.getMedicalGlossaryVersion();

            isStale = storedVersion < serverVersion;
        }
        FepLog.logDebug("--> Content Stale: isStoredMedicalGlossaryVersionStale(): " + isStale);
        return isStale;
    }

    /**
     * This checks and determines if the stored Pharmacy Data Glossary is stale. The stored content is
     * taken from memory or, if missing there, from the database.
     *
     * @return true if we need to retrieve the data from the server
     */
    public static boolean isStoredPharmacyGlossaryVersionStale2() {
        // retrieve the stored version of content that is stored in memory
        GlossaryEnvelope storedContent = AppSession.getPharmacyGlossary();

        // if the content is null, then check the database
        if (storedContent == null) {
            storedContent = (GlossaryEnvelope) AppSession.parseStoredResponse("DataService.glossaryContentResponse.pharmacy", new GlossaryEnvelope());
            if (storedContent != null) {
                AppSession.setPharmacyGlossary(storedContent);
            }
        }

        // if the result is still null, then it was never stored. fetch from server in this scenario
        boolean isStale = true;
        if (storedContent != null && storedContent.isSuccessful() && storedContent.getData() != null) {
            // compare what we have in the database with what is from the server
            final double storedVersion = storedContent.getData().getVersion();
            // Set in checkAppVersion from pharmacy_claims_glossary_version, or 1.0 when that value
            // is not numeric.
            final double serverVersion = AppSession.getPharmacyGlossaryVersion();

            isStale = storedVersion < serverVersion;
        }
        FepLog.logDebug("--> Content Stale: isStoredPharmacyGlossaryVersionStale(): " + isStale);
        return isStale;
    }

    public static boolean isTeladocDisabled() {
        boolean isDisabled = false;
        try {
            // A missing remote config or a failed read leaves the feature enabled (false).
            isDisabled = remoteConfig.getBoolean("teladoc_disabled");
            FepLog.logDebug("--> Remote Config: Teladoc Feature Disabled: " + isDisabled);
        } catch(Exception e) {
            FepLog.logError("--> Remote Config: Unable to get Teladoc Disabled value from FRC: " + e.getMessage());
            isDisabled = false;
        }
        return isDisabled;
    }

    public static void refresh(Activity activity) {
        // resetCheckState must come first: it creates the remoteConfig instance that
        // checkRemoteConfig dereferences without a null check.
        getInstance().resetCheckState();
        getInstance().checkRemoteConfig(activity);
    }

    public static void checkAllContent(Activity activity) {
        getInstance().runAllChecks(activity);
    }

    /**
     * Returns whether the app's version is below min_app_version_android, in which case the member
     * has been sent to the update screen. The value read is the one activated by an earlier fetch
     * (or the in-app default); the fetch this starts applies from the next check.
     */
    public static boolean enforceMinAppVersion(Activity activity) {
        // Run before reading min_app_version_android so that remoteConfig is non-null on the first
        // call.
        getInstance().resetCheckState();
        final String appVersionMin = remoteConfig.getString("min_app_version_android");
        final boolean updateRequired = !isAppVersionAtLeast(appVersionMin);
        if(updateRequired) {
            // Skipping the redirect while already on the update screen keeps it from relaunching
            // itself on every check.
            if(!(activity instanceof AppUpdateAvailableActivity)) {
                FepLog.logDebug("--> Remote Config: Minimum App Version Failed!");
                Intent intent = new Intent(activity, AppUpdateAvailableActivity.class);
                // Clearing the task leaves no earlier screen to return to with Back.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        }
        // The remote config fetch still runs when the version check fails, so later checks see
        // fresh values.
        getInstance().checkRemoteConfig(activity);
        return updateRequired;
    }

    private static boolean isGetCareContentStale() {

        CostEnvelope care = AppSession.getCareResponse();
        if (care == null) {
            care = (CostEnvelope) AppSession.parseStoredResponse("DataService.getCareResponse", new CostEnvelope());
        }
        boolean isStale = true;
        // This parse sits outside the try, so a non-numeric get_care_content_version throws
        // NumberFormatException to the caller instead of being treated as stale.
        final double serverVersion = Double.parseDouble(getGetCareContentVersion());
        try {
            if (care != null && care.isSuccessful() && care.getData() != null) {
                final double storedVersion = care.getData().getVersion();
                FepLog.logDebug("Get Care Response : " + care);
                FepLog.logDebug("Dynamic Content Get Care Version: " + storedVersion + " / FRC version: " + serverVersion );
                isStale = storedVersion < serverVersion;
            } else {
                FepLog.logDebug("Dynamic Content Get Care FRC version: " + serverVersion);
            }
        } catch (Exception e) {
            FepLog.logError("Error while comparing stored Get Care content version with FRC: " + e.getMessage());
        }
        FepLog.logDebug("Dynamic Content Get Care : fetch from remote: " + isStale);
        return isStale;
    }

    private static boolean isVirtualDoctorContentStale(String virtualDoctorType) {
        NoticeResponse cmsVersion;
        // The match ignores case. Any type other than "virtualDoctor.Security" reads the Care
        // response.
        if(virtualDoctorType.equalsIgnoreCase("virtualDoctor.Security"))
            cmsVersion = AppSession.getVirtualDoctorSecurity();
        else
            cmsVersion = AppSession.getVirtualDoctorCareConditions();
        double storedVersion = 0d;
        double serverVersion = 0d;
        boolean isStale = true;
        try {
            // A parse failure here, including the empty string for an unknown type, skips the
            // comparison and leaves isStale true. serverVersion is then logged as 0.
            serverVersion = Double.parseDouble(getVirtualDoctorVersion(virtualDoctorType));
            // Without a successful stored response with data, the content stays stale and is
            // fetched.
            if(cmsVersion != null && cmsVersion.isSuccessful() && cmsVersion.getData() != null) {
                storedVersion = cmsVersion.getData().getVersion();
                isStale = storedVersion < serverVersion;
            }
        } catch(Exception e) {
            // the content is treated as stale
        }
        FepLog.logDebug("Virtual Doctor (" + virtualDoctorType + ") Cache Version: " + storedVersion + "/ FRC Version: " + serverVersion);

        return isStale;
    }

    public static String getApiUrl() {
        final String domain = AppSession.getServerHost();

        // The domain comes from AppSession every time, so a change of environment is picked up on
        // the next call.
        final String baseUrl = String.format("https://%s/api/jsonws/invoke", domain);

        if(TextUtils.isEmpty(baseUrl)) {
            return "";
        } else {
            return OAuthUtils.buildAuthHeader(baseUrl, getServiceAccountToken());
        }
    }

    public static String getContactUsHeaderText() {
        String text = "";
        try {
            text = remoteConfig.getString("contact_us_header_text");
            FepLog.logDebug("--> Remote Config: Contact Us header text: " + text);
        } catch(Exception e) {
            FepLog.logError("--> Remote Config: Unable to get Contact Us header text from FRC: " + e.getMessage());
        }
        return text;
    }

    private static String getServiceAccountToken() {
        String token = "";
        // With no environment or no remote config yet, the token is empty and is still passed on
        // to buildAuthHeader.
        if(AppSession.getAuthConfig() == null || remoteConfig == null)
            return token;
        // Only the exact "production" description uses the prod token, and the three listed stage
        // descriptions use the uat token. Every other description, including an unrecognised one,
        // gets the dev token.
        switch (AppSession.getAuthConfig().getDescription()) {
            case "production":
                token = remoteConfig.getString("service_account_oauth_token_prod");
                break;
            case "LIT / Stage - Offic":
            case "LIT / Stage - RS DFW-VPN":
            case "LIT / Stage - FEPOC":
                token = remoteConfig.getString("service_account_oauth_token_uat");
                break;
            default:
                token = remoteConfig.getString("service_account_oauth_token_dev");
                break;
        }
        return token;
    }

    public static String getPreLoginMessageId() {
        String umhMsgId = "";
        try {
            // An empty string is returned when the value cannot be read.
            umhMsgId = remoteConfig.getString("pre_login_message_id");
            FepLog.logDebug("--> Remote Config: UMH PreLogin Message Id: " + umhMsgId);
        } catch(Exception e) {
            FepLog.logError("--> Remote Config: Unable to get UMH PreLogin Message Id from FRC: " + e.getMessage());
        }
        return umhMsgId;
    }

    public static String getIbtBrochureUrl() {
        String url = "";
        try {
            url = remoteConfig.getString("ibt_brochure_url");
            FepLog.logDebug("--> Remote Config: IBT Brochure Link from FRC: " + url);
        } catch(Exception e) {
            FepLog.logError("--> Remote Config: Unable to get IBT Brochure Link from FRC: " + e.getMessage());
            url = "";
        }
        return url;
    }

    /**
     * This method is used to retrieve the singleton for the remote config updater
     *
     * @return A reference to the singleton for the remote config updater
     */
    private static RemoteConfigUpdater getInstance() {
        // The instance is created under the class lock, so concurrent first calls share one
        // object.
        synchronized (RemoteConfigUpdater.class) {
            if (instance == null) {
                synchronized (RemoteConfigUpdater.class) {
                    instance = new RemoteConfigUpdater();
                }
            }

            return instance;
        }
    }

    /**
     * This method will retrieve the value of the latest (assumed) get care content version stored in the remote config/FRC.
     * The value will be compared with the stored version to determine if we have to fetch
     * new content from the server.
     */
    private static String getGetCareContentVersion() {
        final String getCareContentVersion = remoteConfig.getString("get_care_content_version");
        FepLog.logDebug("FRC --> Get Care Content Version = " + getCareContentVersion);
        return getCareContentVersion;
    }

    @Override
    protected void checkDeviceSecurity(Activity activity) {

        try {
            final String ibtContentVersion = remoteConfig.getString("benefits_guide_version");
            // The version has to be stored in AppSession before isStoredIbtContentStale2 runs,
            // because that method reads its server version back from AppSession rather than from
            // the remote config.
            AppSession.setIbtContentVersion(Double.parseDouble(ibtContentVersion));

            FepLog.logDebug("--> Remote Config: ibtContentVersion: " + ibtContentVersion);
            if(AppSession.isEnableIbtTestingNextYear() || isStoredIbtContentStale2()) {
                LocalContentLoader.fetchIbtContent(getApiUrl());
            }
        } catch (NumberFormatException e) {
            // On a non-numeric remote value the version falls back to 1.0 and no IBT fetch is made
            // on this pass, since the parse throws before the staleness check.
            AppSession.setIbtContentVersion(1.0);
            FepLog.logDebugThrowableWithMessage(e, "Invalid IBT Content Version");
        }
    }

    @Override
    protected void checkNetworkAccess(Activity activity) {
        String frcVersion = remoteConfig.getString("enrollment_management_sso_links_version");
        FepLog.logDebug("--> Remote Config: checkEnrollmentHelpfulLinksContent(): frcEnrollmentHelpLinksVersion: " + frcVersion);
        // The links are requested on every pass with version "1.0". The remote version string is
        // only written to the log.
        LocalContentLoader.fetchEnrollmentSsoLinks("1.0", getApiUrl(), activity);
    }

    @Override
    protected void checkStorageSpace(Activity activity) {
        final String frcFaqContentVersion = remoteConfig.getString("mobile_faq_version");
        FepLog.logDebug("--> Remote Config: checkFaqContent(): frcFaqContentVersion: " + frcFaqContentVersion);
        // A fetch happens when the stored FAQ is missing or unsuccessful, or older than the remote
        // version, or when the remote version is not numeric.
        if(isStoredFaqVersionStale2(frcFaqContentVersion)) {
            LocalContentLoader.fetchFaq("1.0", getApiUrl(), activity);
        }
    }

    @Override
    protected void checkSessionTimeout(Activity activity) {
        // A fetch happens when no successful stored Get Care content exists or when the stored
        // version is below the remote one.
        if(isGetCareContentStale()) {
            LocalContentLoader.fetchCareContentDefault(getApiUrl(), activity);
        }
    }

    @Override
    protected void checkAppVersion(Activity activity) {
        {
            try {
                final String medicalVersion = remoteConfig.getString("medical_claims_glossary_version");
                // The medical and pharmacy blocks each have their own try, so a bad medical
                // version does not stop the pharmacy glossary check. Each version is stored before
                // its staleness check because that check reads it from AppSession.
                AppSession.setMedicalGlossaryVersion(Double.parseDouble(medicalVersion));
                FepLog.logDebug("--> Remote Config: medicalGlossaryVersion: " + medicalVersion);
                if(isStoredMedicalGlossaryVersionStale2()) {
                    LocalContentLoader.fetchGlossaryContent(activity, getApiUrl(), "MEDICAL_CLAIMS_GLOSSARY");
                }
            } catch (NumberFormatException e) {
                AppSession.setMedicalGlossaryVersion(1.0d);
                FepLog.logDebugThrowableWithMessage(e, "Invalid Medical Glossary Version");
            }
        }

        {
            try {
                final String pharmacyVersion = remoteConfig.getString("pharmacy_claims_glossary_version");
                AppSession.setPharmacyGlossaryVersion(Double.parseDouble(pharmacyVersion));

                FepLog.logDebug("--> Remote Config: pharmacyGlossaryVersion: " + pharmacyVersion);
                if(isStoredPharmacyGlossaryVersionStale2()) {
                    LocalContentLoader.fetchGlossaryContent(activity, getApiUrl(), "PHARMACY_CLAIMS_GLOSSARY");
                }
            } catch (NumberFormatException e) {
                AppSession.setPharmacyGlossaryVersion(1.0d);
                FepLog.logDebugThrowableWithMessage(e, "Invalid PharmacyData Glossary Version");
            }
        }
    }

    @Override
    protected void checkPermissions(Activity activity) {
        final String frcIbtHelpLinksVersion = remoteConfig.getString("benefits_guide_helpful_options_version");
        FepLog.logDebug("--> Remote Config: checkIbtHelpfulLinksContent(): frcIbtHelpLinksVersion: " + frcIbtHelpLinksVersion);
        if(isStoredIbtHelpfulLinksVersionStale2(frcIbtHelpLinksVersion)) {
            LocalContentLoader.fetchIbtHelpfulLinks("1.0", getApiUrl(), activity);
        }

    }

    @Override
    protected void checkLocale(Activity activity) {
        final String frcIncentiveContentVersion = remoteConfig.getString("incentives_content_version");
        FepLog.logDebug("--> Remote Config: checkIncentivesContent(): frcIncentiveContentVersion: " + frcIncentiveContentVersion);
        // Because of the +1.0 offset in the check, a remote incentives version must exceed the
        // stored one by more than 1.0 to trigger a fetch, unless nothing valid is stored.
        if(isStoredIncentiveContentVersionStale(frcIncentiveContentVersion)) {
            LocalContentLoader.fetchIncentivesContent("1.0", getApiUrl(), activity);
        }
    }

    @Override
    protected void checkBiometrics(Activity activity) {
        LocalContentLoader.fetchMyPlanContent(getApiUrl(), activity);
    }

    @Override
    protected void checkNotifications(Activity activity) {
        if(!new ProductTourRepository(new ProductTourStorage()).isProductTourDataCurrent()) {
            ProductTourLoader.loadProductTour(getApiUrl(), activity);
        }
    }

    @Override
    protected void checkTermsAcceptance(Activity activity) {
        final String frcRxCostToolContentVersion = remoteConfig.getString("incentives_content_version");
        FepLog.logDebug("--> Remote Config: checkRxCostToolContent(): FRC_RX_COST_TOOL_CONTENT_VERSION: " + frcRxCostToolContentVersion);

    }

    @Override
    protected void checkDataIntegrity(Activity activity) {
        final String frcInquiryTypesVersion = remoteConfig.getString("inquiry_types_version");
        FepLog.logDebug("--> Remote Config: checkSmcTypeContent(): frcInquiryTypesVersion: " + frcInquiryTypesVersion);
        // The fetch uses "1.0" as its version argument whatever the remote inquiry_types_version
        // says.
        if(isStoredInquiryTypeVersionStale(frcInquiryTypesVersion)) {
            LocalContentLoader.fetchSmcInquiryTypes("1.0", getApiUrl(), activity);
        }
    }

    @Override
    protected void checkServerStatus(Activity activity) {
        // Care and Security are checked independently, and each fetches only its own content.
        if(isVirtualDoctorContentStale("virtualDoctor.Care")) {
            LocalContentLoader.fetchVirtualDoctorConditions(getApiUrl());
        }
        if(isVirtualDoctorContentStale("virtualDoctor.Security")) {
            LocalContentLoader.fetchVirtualDoctorSecurity(getApiUrl());
        }
    }

    @Override
    protected void resetCheckState() {
        if(this.remoteConfig == null) {
            remoteConfig = FirebaseRemoteConfig.getInstance();
        }

        // Set developer mode for fetching from FRC
        FepLog.logDebug("--> Remote Config: developerModeEnabled: " + false);
        final FirebaseRemoteConfigSettings remoteConfigSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setDeveloperModeEnabled(false)
                        .build();

        remoteConfig.setConfigSettings(remoteConfigSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    @Override
    protected void checkRemoteConfig(Activity activity) {
        // Cache for approx 6 hours unless developer mode is enabled.
        long cacheExpiration = 21600;

        if(remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            // With developer mode enabled, an expiration of 0 makes every call fetch from the
            // server.
            cacheExpiration = 0;
        }

        FepLog.logDebug("--> Remote Config: cacheExpiration: " + cacheExpiration);
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        FepLog.logDebug("--> Remote Config: Fetch Succeeded");
                        remoteConfig.activateFetched();
                    } else {
                        FepLog.logDebug("--> Remote Config: Fetch Failed: " + task.getException());
                    }
                });
    }
}
