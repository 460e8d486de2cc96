package app.network;

import i.b1;
import i.d1;
import i.y1;

import java.io.IOException;

/**
 * Adds the User-Agent header to all outgoing HTTP requests.
 */
public class UserAgentInterceptor implements d1 {

    /**
     * Sets a fixed User-Agent on every request before passing it on, and returns the response
     * unchanged.
     */
    @Override
    public y1 a(b1 chain) throws IOException {
        y1 originalResponse = chain.a(
            chain.b()
                .h()
                .c("User-Agent", "Android SampleApp 1.23.5")
                .a()
        );

        return originalResponse;
    }
}
