package app.base;

import android.os.Bundle;

import app.mvp.base.LifecycleHandler;

/**
 * An injected screen with a presenter; the presenter follows the screen's lifecycle.
 */
public abstract class PresenterActivity<P extends LifecycleHandler> extends InjectableActivity {

    /**
     * Set by the activity's subcomponent during onCreate, before the content view exists.
     */
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }
}
