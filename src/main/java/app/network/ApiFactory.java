package app.network;

import app.api.ApiService;
import app.member.state.AppSession;
import app.mobile.client.data.smc.SmcInquiryApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Factory for {@link ApiService} and {@link SmcInquiryApi} instances
 * bound to the configured server host.
 */
public abstract class ApiFactory {

    /**
     * The host is read from AppSession on each call, so a changed server host applies to the next
     * API created.
     */
    public static ApiService createApi() {
        String envHost = AppSession.getServerHost();
        return createApiForHost(envHost);
    }

    /**
     * Creates an API instance for the given host.
     */
    private static ApiService createApiForHost(String qaHost) {
        return buildRetrofit(qaHost).create(ApiService.class);
    }

    /**
     * Determines the correct base URL scheme and host for Retrofit.
     * The emulator and localhost hosts use http://; all others use https://.
     */
    private static Retrofit buildRetrofit(String qaHost) {
        String qaUrl;

        if ("10.0.2.2:8080".equals(qaHost) || "localhost:8080".equals(qaHost.toLowerCase())) {
            qaUrl = String.format("http://%s/api/jsonws/", qaHost);
        } else {
            qaUrl = String.format("https://%s/api/jsonws/", qaHost);
        }

        // Only the converter is registered here; the call adapter that
        // ServiceFactory.createService adds is not.
        return new Retrofit.Builder()
                .baseUrl(qaUrl)
                .client(ClientProvider.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * This shares buildRetrofit with createApi, so both APIs use the same host, scheme and HTTP
     * client.
     */
    public static SmcInquiryApi createDataApi() {
        String envHost = AppSession.getServerHost();
        return createDataApiForHost(envHost);
    }

    /**
     * Creates a {@link SmcInquiryApi} instance for the given host.
     */
    private static SmcInquiryApi createDataApiForHost(String qaHost) {
        return buildRetrofit(qaHost).create(SmcInquiryApi.class);
    }
}
