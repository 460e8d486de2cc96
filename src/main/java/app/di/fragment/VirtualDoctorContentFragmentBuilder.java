package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentFragment;

final class VirtualDoctorContentFragmentBuilder extends VirtualDoctorContentFragmentSubcomponent {
    VirtualDoctorContentFragment fragment;

    final AppComponent appComponent;

    VirtualDoctorContentFragmentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * seedInstance() must run first. Without a fragment this throws IllegalStateException instead of building
     * an injector.
     */
    @Override
    public VirtualDoctorContentBuilder build() {
        if (fragment == null) {
            throw new IllegalStateException(VirtualDoctorContentFragment.class.getCanonicalName() + " must be set");
        }
        return new VirtualDoctorContentInjector(appComponent, this);
    }

    /**
     * Stores the fragment that build() checks for before it creates the injector.
     */
    @Override
    public void seedInstance(VirtualDoctorContentFragment arg) {
        this.fragment = Preconditions.checkNotNull(arg);
    }
}
