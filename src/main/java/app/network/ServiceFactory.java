package app.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Generic factory for creating Retrofit service stubs against a
 * given host. Uses an RxJava2 call adapter.
 */
public abstract class ServiceFactory {

    /**
     * Creates a Retrofit service stub for the given interface and base URL.
     */
    public static <T> T createService(Class<T> serviceClass, String host) {
        // A new Retrofit instance is built on every call; only the HTTP client underneath is
        // shared.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(host)
                .client(ClientProvider.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(serviceClass);
    }

    /**
     * Creates a Retrofit service for the given host. The emulator and
     * localhost hosts use http://; all others use https://.
     */
    public static <T> T createServiceForHost(Class<T> serviceClass, String hostname) {
        String url;

        if ("10.0.2.2:8080".equals(hostname) || "localhost:8080".equals(hostname.toLowerCase())) {
            // The base URL ends in "/" so that relative paths such as "invoke" resolve under
            // /api/jsonws/.
            url = String.format("http://%s/api/jsonws/", hostname);
        } else {
            url = String.format("https://%s/api/jsonws/", hostname);
        }

        return createService(serviceClass, url);
    }
}
