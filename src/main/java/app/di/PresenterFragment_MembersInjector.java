package app.di;

import app.base.PresenterFragment;
import app.base.PresenterFragmentSetter;
import app.mvp.base.LifecycleHandler;

/**
 * The same members injection as PresenterFragmentSetter, under the name Dagger generates.
 */
public final class PresenterFragment_MembersInjector {

    private PresenterFragment_MembersInjector() {
    }

    public static <P extends LifecycleHandler> void setPresenter(PresenterFragment<P> instance, P presenter) {
        PresenterFragmentSetter.setPresenter(instance, presenter);
    }
}
