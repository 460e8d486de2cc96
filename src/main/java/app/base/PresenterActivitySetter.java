package app.base;

import app.mvp.base.LifecycleHandler;

/**
 * Members injector of PresenterActivity, in the shape Dagger generates.
 */
public final class PresenterActivitySetter {

    private PresenterActivitySetter() {
    }

    public static <P extends LifecycleHandler> void setPresenter(PresenterActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
