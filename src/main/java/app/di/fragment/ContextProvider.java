/*
 * Supplies an Android Context to the injection graph. It resolves the application through an
 * injected provider, hands it to StepsContextModule, and rejects a null result.
 */
package app.di.fragment;

import android.content.Context;

import com.pelvotro.fepblue.application.MvpApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProvider implements Factory<Context> {
    private final StepsContextModule module;
    private final Provider<MvpApp> applicationProvider;

    public ContextProvider(StepsContextModule module, Provider<MvpApp> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Resolves the application anew on every call. Nothing is cached here, so any reuse of the
     * same Context depends on the injected provider.
     */
    @Override
    public Context get() {
        return provideContextFromProvider(module, applicationProvider);
    }

    public static ContextProvider create(StepsContextModule module, Provider<MvpApp> applicationProvider) {
        return new ContextProvider(module, applicationProvider);
    }

    public static Context provideContextFromProvider(StepsContextModule module, Provider<MvpApp> applicationProvider) {
        return provideContextFromApp(module, applicationProvider.get());
    }

    public static Context provideContextFromApp(StepsContextModule module, MvpApp application) {
        // StepsContextModule returns its argument unchanged, so a provider that yields null leads
        // here. checkNotNull then throws NullPointerException with this message instead of passing
        // null on to injection targets.
        return Preconditions.checkNotNull(module.provideContext(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
