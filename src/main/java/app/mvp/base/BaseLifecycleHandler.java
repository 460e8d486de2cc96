/*
 * Lifecycle handler base whose five callbacks do nothing, so subclasses override only the ones
 * they need.
 */
package app.mvp.base;

import android.os.Bundle;

import app.mvp.contract.MvpView;

/**
 * Basic implementation of lifecycle handler for use when creating custom handler.
 */
public abstract class BaseLifecycleHandler<T extends MvpView> implements LifecycleHandler {
    /**
     * Set once by the constructor from the view passed in; public so callers can reach the view.
     */
    public final T view;

    protected BaseLifecycleHandler(T view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
