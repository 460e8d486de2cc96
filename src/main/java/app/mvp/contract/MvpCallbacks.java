package app.mvp.contract;

import app.response.ApiResponse;

/**
 * Interface intended for callbacks from an MVP presenter to an MVP view, whatever is used to
 * retrieve data asynchronously from a presenter to a view should use extend this.
 * Some data callbacks are provided as default implementations, if this is undesirable they can be
 * overridden and left unimplemented.
 */
public interface MvpCallbacks extends MvpView {

    /**
     * All defaults do nothing. An implementer that overrides none of them silently drops loaded,
     * updated and refreshed data.
     */
    default void onDataLoaded(ApiResponse data) {}
    default void onDataUpdated(ApiResponse data) {}
    default void onDataRefreshed(ApiResponse data) {}

    /**
     * Failures are ignored too unless this is overridden.
     */
    default void onFailure (Throwable throwable) {}


}
