/*
 * Abstract AndroidInjector.Builder whose seed and build target are fixed to VirtualDoctorFragment.
 */
package app.di.fragment;

import com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment;

import dagger.android.AndroidInjector;

public abstract class VirtualDoctorSubcomponentBuilder extends AndroidInjector.Builder<VirtualDoctorFragment> {
}
