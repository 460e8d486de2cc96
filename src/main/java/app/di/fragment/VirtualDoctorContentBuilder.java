package app.di.fragment;

import com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentFragment;

import dagger.android.AndroidInjector;

/** Injects the members of a {@link VirtualDoctorContentFragment}. */
public interface VirtualDoctorContentBuilder extends AndroidInjector<VirtualDoctorContentFragment> {
}
