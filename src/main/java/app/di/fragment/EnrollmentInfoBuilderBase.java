/*
 * Abstract AndroidInjector.Builder type for EnrollmentInfoFragment; a concrete subclass implements
 * seedInstance and build.
 */
package app.di.fragment;

import com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment;

import dagger.android.AndroidInjector;

public abstract class EnrollmentInfoBuilderBase
    extends AndroidInjector.Builder<EnrollmentInfoFragment> {
}
