package com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content;

/**
 * Provides the presenter of a virtual doctor content page.
 */
public abstract class VirtualDoctorContentModule {

    /**
     * Each call builds a new presenter bound to the given fragment.
     */
    public static VirtualDoctorContentPresenter providePresenter(VirtualDoctorContentFragment fragment) {
        return new VirtualDoctorContentPresenter(fragment);
    }
}
