/*
 * Rewrites each request passing through the OkHttp chain so it carries a fixed User-Agent,
 * replacing any existing one, and returns the downstream response unchanged.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/**
 * Adds the User-Agent header to all outgoing HTTP requests.
 */
public class UserAgentInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(
            chain.request()
                .newBuilder()
                .header("User-Agent", "Android SampleApp 1.23.5")
                .build()
        );

        return originalResponse;
    }
}
