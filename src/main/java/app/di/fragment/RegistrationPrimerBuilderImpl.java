/*
 * Collects the RegistrationPrimerActivity to inject and builds a
 * RegistrationPrimerActivityInjectorImpl from this builder, refusing to build until an activity is
 * set.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.primer.RegistrationPrimerActivity;

import dagger.internal.Preconditions;

final class RegistrationPrimerBuilderImpl extends RegistrationPrimerActivitySubcomponentBuilder {
  final AppComponent component;
  RegistrationPrimerActivity activity;

  RegistrationPrimerBuilderImpl(AppComponent component) {
    this.component = component;
  }

  @Override
  public RegistrationPrimerActivitySubcomponentFactory build() {

    // Building without a prior seedInstance throws IllegalStateException naming the activity
    // class. seedInstance(null) already throws NullPointerException through checkNotNull.
    if (activity == null) {
      throw new IllegalStateException(RegistrationPrimerActivity.class.getCanonicalName() + " must be set");
    }
    return new RegistrationPrimerActivityInjectorImpl(component, this);
  }

  @Override
  public void seedInstance(RegistrationPrimerActivity instance) {
    this.activity = Preconditions.checkNotNull(instance);
  }
}
