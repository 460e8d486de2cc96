package app.mvp.base;

import android.os.Bundle;

/**
 * Interface for a Lifecycle handler. support onStart, onCreate, onResume, onPause, onSaveInstanceState.
 */

public interface LifecycleHandler {

    /**
     * Only these five steps are modelled. There is no stop or destroy callback.
     */
    void onStart();

    void onResume();

    void onCreate(Bundle savedInstanceState);

    void onPause();

    void onSaveInstanceState(Bundle outState);
}
