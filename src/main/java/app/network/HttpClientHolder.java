package app.network;

import app.logging.AppLog;

import i.h2.a_2;
import i.h2.e_2;
import i.l1;
import i.n1;

import java.util.concurrent.TimeUnit;

/**
 * Lazily builds and caches the shared {@link n1} instance with
 * the User-Agent header, HTTP logging and 60-second timeouts.
 */
abstract class HttpClientHolder {

    /**
     * Volatile so that once one thread stores the built client, other threads see the finished
     * instance; every later call returns it.
     */
    private static volatile n1 client;

    public static n1 buildClient() {
        if (client == null) {
            e_2 loggingInterceptor = new e_2(message -> AppLog.tag("REST Service").a(message));
            // Request line and status only, so Authorization headers and bodies stay out of the log
            loggingInterceptor.d(a_2.BASIC);

            UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();

            l1 okBuilder = new l1();
            // Three 60-second timeouts are set on the builder, as the class comment states.
            okBuilder.d(60, TimeUnit.SECONDS);
            okBuilder.I(60, TimeUnit.SECONDS);
            okBuilder.J(60, TimeUnit.SECONDS);
            // The User-Agent interceptor is added before the logging interceptor; swapping these
            // two calls changes the order in which they see each request.
            okBuilder.a(userAgentInterceptor);
            okBuilder.a(loggingInterceptor);
            client = okBuilder.b();
        }
        return client;
    }
}
