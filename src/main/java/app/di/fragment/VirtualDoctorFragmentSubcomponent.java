/*
 * Injector type for VirtualDoctorFragment; it declares nothing beyond AndroidInjector's inject.
 */
package app.di.fragment;

import com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment;

import dagger.android.AndroidInjector;

public interface VirtualDoctorFragmentSubcomponent extends AndroidInjector<VirtualDoctorFragment> {
}
