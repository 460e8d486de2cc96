package app.network;

import okhttp3.OkHttpClient;

/**
 * Provides the shared pre-configured HTTP client.
 */
abstract class ClientProvider {

    /**
     * Returns the client cached in HttpClientHolder, building it on first use.
     */
    public static OkHttpClient getClient() {
        return HttpClientHolder.buildClient();
    }
}
