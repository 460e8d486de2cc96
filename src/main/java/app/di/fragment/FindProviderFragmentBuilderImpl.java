/*
 * Collects the FindProviderFragment to inject and turns it into a FindProviderComponentImpl,
 * refusing to build until a fragment is seeded.
 */
package app.di.fragment;

import com.pelvotro.fepblue.getcare.findprovider.FindProviderFragment;

import dagger.internal.Preconditions;

final class FindProviderFragmentBuilderImpl extends FindProviderFragmentBuilder {
  final AppComponent component;
  FindProviderFragment fragment;

  FindProviderFragmentBuilderImpl(AppComponent component) {
    this.component = component;
  }

  @Override
  public FindProviderFragmentSubcomponent build() {

    // Calling build before seedInstance throws IllegalStateException naming the fragment class.
    // seedInstance already rejects null, so this catches the never-seeded case.
    if (fragment == null) {
      throw new IllegalStateException(FindProviderFragment.class.getCanonicalName() + " must be set");
    }
    return new FindProviderComponentImpl(component, this);
  }

  @Override
  public void seedInstance(FindProviderFragment fragment) {
    this.fragment = Preconditions.checkNotNull(fragment);
  }
}
