/*
 * Collects an EnrollmentInfoModule and the target EnrollmentInfoFragment, then builds the
 * subcomponent that injects that fragment; seedInstance must run before build.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment;
import com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoModule;

final class EnrollmentInfoFragmentSubcomponentBuilder extends EnrollmentInfoBuilderBase {
  EnrollmentInfoModule enrollmentInfoPresenter;

  EnrollmentInfoFragment fragment;

  EnrollmentInfoFragmentSubcomponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Falls back to a new EnrollmentInfoModule when none was set, but throws IllegalStateException,
   * naming the fragment's canonical class name, when seedInstance was never called.
   */
  @Override
  public EnrollmentInfoBuilder build() {
    if (enrollmentInfoPresenter == null) {
      this.enrollmentInfoPresenter = new EnrollmentInfoModule();
    }
    if (fragment == null) {
      throw new IllegalStateException(EnrollmentInfoFragment.class.getCanonicalName() + " must be set");
    }
    return new EnrollmentInfoFragmentSubcomponentImpl(appComponent, this);
  }

  /**
   * A later call overwrites the previously stored fragment.
   */
  @Override
  public void seedInstance(EnrollmentInfoFragment fragment) {
    // The fragment goes through Preconditions.checkNotNull before it is stored.
    this.fragment = Preconditions.checkNotNull(fragment);
  }

  final AppComponent appComponent;
}
