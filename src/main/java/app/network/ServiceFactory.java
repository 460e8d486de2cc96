package app.network;

import retrofit2.adapter.rxjava2.k_2;
import retrofit2.c2.a.a_2;
import retrofit2.t1;
import retrofit2.u1;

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
        u1 retrofit = new t1()
                .a(k_2.d())
                .c(host)
                .g(ClientProvider.getClient())
                .b(a_2.f())
                .e();

        return retrofit.b(serviceClass);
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
