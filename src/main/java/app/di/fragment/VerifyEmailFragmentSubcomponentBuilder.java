/*
 * Collects a VerifyEmailFragment and turns it into a VerifyEmailInjectorImpl. Unlike the activity
 * builders it has no module to default, so build only checks that seedInstance ran.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

final class VerifyEmailFragmentSubcomponentBuilder extends VerifyEmailFragmentBuilderBase {
  com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment fragment;

  final app.di.fragment.AppComponent component;

  VerifyEmailFragmentSubcomponentBuilder(app.di.fragment.AppComponent component) {
    this.component = component;
  }

  @Override
  public void seedInstance(com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment fragment) {
    // A null fragment fails here with NullPointerException instead of later in build.
    this.fragment = Preconditions.checkNotNull(fragment);
  }

  @Override
  public VerifyEmailInjectorFactory build() {
    if (fragment == null) {
      throw new IllegalStateException(com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment.class.getCanonicalName() + " must be set");
    }
    return new VerifyEmailInjectorImpl(component, this);
  }
}
