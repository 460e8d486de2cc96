package app.di.fragment;

import com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentFragment;

final class VirtualDoctorContentFragmentBuilder extends VirtualDoctorContentFragmentSubcomponent {
    VirtualDoctorContentFragment fragment;

    final AppComponent appComponent;

    VirtualDoctorContentFragmentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * c() must run first. Without a fragment this throws IllegalStateException instead of building
     * an injector.
     */
    @Override
    public VirtualDoctorContentBuilder b() {
        if (fragment == null) {
            throw new IllegalStateException(VirtualDoctorContentFragment.class.getCanonicalName() + " must be set");
        }
        return new VirtualDoctorContentInjector(appComponent, this);
    }

    /**
     * Stores the fragment that b() checks for before it creates the injector.
     */
    @Override
    public void c(VirtualDoctorContentFragment arg) {
        this.fragment = d.a.f_2.b(arg);
    }
}
