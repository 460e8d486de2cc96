/*
 * Holds the VerificationOptionsFragment needed to create its subcomponent; build() passes both the
 * shared AppComponent and this builder to that subcomponent.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;

final class VerificationOptionsSubcomponentBuilder
    extends VerificationOptionsFragmentSubcomponentBuilder {
  VerificationOptionsFragment fragment;

  /**
   * Shared component handed on unchanged to every subcomponent this builder creates.
   */
  final AppComponent component;

  VerificationOptionsSubcomponentBuilder(AppComponent component) {
    this.component = component;
  }

  /**
   * Fails with IllegalStateException naming VerificationOptionsFragment unless seedInstance() ran first. Each
   * call creates a new subcomponent that reads this builder.
   */
  @Override
  public VerificationOptionsSubcomponentFactory build() {
    if (fragment == null) {
      throw new IllegalStateException(VerificationOptionsFragment.class.getCanonicalName() + " must be set");
    }

    return new VerificationOptionsFragmentSubcomponentImpl(component, this);
  }

  @Override
  public void seedInstance(VerificationOptionsFragment instance) {
    // A null argument fails in checkNotNull with NullPointerException before the field changes;
    // seeding again overwrites the previous fragment.
    this.fragment = Preconditions.checkNotNull(instance);
  }
}
