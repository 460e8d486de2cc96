package app.network;

import app.logging.FepLog;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * Lazily builds and caches the shared {@link OkHttpClient} instance with
 * the User-Agent header, HTTP logging and 60-second timeouts.
 */
abstract class HttpClientHolder {

    /**
     * Volatile so that once one thread stores the built client, other threads see the finished
     * instance; every later call returns it.
     */
    private static volatile OkHttpClient client;

    public static OkHttpClient buildClient() {
        if (client == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> FepLog.tag("REST Service").debug(message));
            // Request line and status only, so Authorization headers and bodies stay out of the log
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();

            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            // Three 60-second timeouts are set on the builder, as the class comment states.
            okBuilder.connectTimeout(60, TimeUnit.SECONDS);
            okBuilder.readTimeout(60, TimeUnit.SECONDS);
            okBuilder.writeTimeout(60, TimeUnit.SECONDS);
            // The User-Agent interceptor is added before the logging interceptor; swapping these
            // two calls changes the order in which they see each request.
            okBuilder.addInterceptor(userAgentInterceptor);
            okBuilder.addInterceptor(loggingInterceptor);
            client = okBuilder.build();
        }
        return client;
    }
}
