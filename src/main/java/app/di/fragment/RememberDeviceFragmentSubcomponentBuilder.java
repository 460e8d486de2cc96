/*
 * Collects the RememberDeviceFragment to inject and turns itself into a RememberDeviceInjector
 * bound to the app component.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;

final class RememberDeviceFragmentSubcomponentBuilder
    extends RememberDeviceFragmentSubcomponentBuilder2 {
  final AppComponent component;
  RememberDeviceFragment fragment;

  RememberDeviceFragmentSubcomponentBuilder(AppComponent component) {
    super();
    this.component = component;
  }

  @Override
  public RememberDeviceSubcomponentFactory build() {
    // Guards against build before seedInstance; the message is the fragment's canonical class name
    // plus " must be set".
    if (fragment == null) {
      throw new IllegalStateException(RememberDeviceFragment.class.getCanonicalName()
          + " must be set");
    }
    return new RememberDeviceInjector(component, this);
  }

  @Override
  public void seedInstance(RememberDeviceFragment instance) {
    this.fragment = Preconditions.checkNotNull(instance);
  }
}
