/*
 * Abstract builder for VirtualDoctorContentFragment injectors; callers seed the fragment, then
 * call build.
 */
package app.di.fragment;

import com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentFragment;

import dagger.android.AndroidInjector;

public abstract class VirtualDoctorContentFragmentSubcomponent extends AndroidInjector.Builder<VirtualDoctorContentFragment> {
}
