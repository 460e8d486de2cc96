package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;

final class CreateUserFragmentBuilder extends CreateUserFragmentBuilderBase {
    CreateUserFragment fragment;

    final AppComponent appComponent;

    CreateUserFragmentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * seedInstance() must run first. Without a fragment this throws IllegalStateException instead of building
     * an injector.
     */
    @Override
    public CreateUserInjectorFactory build() {
        if (fragment == null) {
            throw new IllegalStateException(CreateUserFragment.class.getCanonicalName() + " must be set");
        }
        return new CreateUserInjectorImpl(appComponent, this);
    }

    /**
     * Stores the fragment that build() checks for and that CreateUserInjectorImpl later reads.
     */
    @Override
    public void seedInstance(CreateUserFragment arg) {
        this.fragment = Preconditions.checkNotNull(arg);
    }
}
