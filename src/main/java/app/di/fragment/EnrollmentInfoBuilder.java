package app.di.fragment;

import com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment;

import dagger.android.AndroidInjector;

/** Injects the members of an {@link EnrollmentInfoFragment}. */
public interface EnrollmentInfoBuilder extends AndroidInjector<EnrollmentInfoFragment> {
}
