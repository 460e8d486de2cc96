package app.base;

import app.mvp.base.LifecycleHandler;

/**
 * Members injector of PresenterFragment, in the shape Dagger generates.
 */
public final class PresenterFragmentSetter {

    private PresenterFragmentSetter() {
    }

    public static <P extends LifecycleHandler> void setPresenter(PresenterFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
