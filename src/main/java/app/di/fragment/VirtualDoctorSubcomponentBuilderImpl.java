/*
 * Holds the VirtualDoctorFragment passed to seedInstance and builds a
 * VirtualDoctorFragmentSubcomponentImpl from it and the shared AppComponent.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment;

final class VirtualDoctorSubcomponentBuilderImpl extends VirtualDoctorSubcomponentBuilder {
  final AppComponent component;
  VirtualDoctorFragment fragment;

  VirtualDoctorSubcomponentBuilderImpl(final AppComponent component) {
    this.component = component;
  }

  @Override
  public VirtualDoctorFragmentSubcomponent build() {
    // Calling build before seedInstance throws an IllegalStateException naming the fragment class;
    // seedInstance itself rejects null through Preconditions.checkNotNull.
    if (fragment == null) {
      throw new IllegalStateException(VirtualDoctorFragment.class.getCanonicalName() + " must be set");
    }
    return new VirtualDoctorFragmentSubcomponentImpl(component, this);
  }

  @Override
  public void seedInstance(final VirtualDoctorFragment fragment) {
    this.fragment = Preconditions.checkNotNull(fragment);
  }
}
