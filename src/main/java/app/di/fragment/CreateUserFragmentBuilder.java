package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;

final class CreateUserFragmentBuilder extends CreateUserFragmentBuilderBase {
    CreateUserFragment fragment;

    final AppComponent appComponent;

    CreateUserFragmentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * c() must run first. Without a fragment this throws IllegalStateException instead of building
     * an injector.
     */
    @Override
    public CreateUserInjectorFactory b() {
        if (fragment == null) {
            throw new IllegalStateException(CreateUserFragment.class.getCanonicalName() + " must be set");
        }
        return new CreateUserInjectorImpl(appComponent, this);
    }

    /**
     * Stores the fragment that b() checks for and that CreateUserInjectorImpl later reads.
     */
    @Override
    public void c(CreateUserFragment arg) {
        this.fragment = d.a.f_2.b(arg);
    }
}
