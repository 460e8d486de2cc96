/*
 * Collects a CommunicationActivity and a CommunicationModule and turns them into the activity's
 * injector. seedInstance must run before build, and build supplies a default module when none was
 * assigned.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

final class CommunicationActivitySubcomponentBuilder extends CommunicationActivitySubcomponentBuilderBase {
  com.pelvotro.fepblue.communication.CommunicationModule communicationModule;

  com.pelvotro.fepblue.communication.CommunicationActivity activity;

  final app.di.fragment.AppComponent component;

  CommunicationActivitySubcomponentBuilder(app.di.fragment.AppComponent component) {
    this.component = component;
  }

  @Override
  public void seedInstance(com.pelvotro.fepblue.communication.CommunicationActivity activity) {
    // checkNotNull throws NullPointerException on null, so the activity field is either unset or
    // non-null when build runs.
    this.activity = Preconditions.checkNotNull(activity);
  }

  @Override
  public CommunicationActivityBuilder build() {
    // The module field is package-visible, so a module assigned beforehand is kept; only a missing
    // one is replaced by a new default.
    if (communicationModule == null) {
      this.communicationModule = new com.pelvotro.fepblue.communication.CommunicationModule();
    }
    if (activity == null) {
      throw new IllegalStateException(com.pelvotro.fepblue.communication.CommunicationActivity.class.getCanonicalName() + " must be set");
    }
    return new CommunicationActivitySubcomponentImpl(component, this);
  }
}
