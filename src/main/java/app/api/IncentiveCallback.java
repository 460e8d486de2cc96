/*
 * Listener that IncentiveStatusCallback notifies after storing a successful incentive status.
 */
package app.api;

public interface IncentiveCallback {
    void notifyComplete();
}
