package app.network;

import i.n1;

/**
 * Provides the shared pre-configured HTTP client.
 */
abstract class ClientProvider {

    /**
     * Returns the client cached in HttpClientHolder, building it on first use.
     */
    public static n1 getClient() {
        return HttpClientHolder.buildClient();
    }
}
