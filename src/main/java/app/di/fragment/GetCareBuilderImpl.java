/*
 * Collects the GetCareFragment to inject and builds a GetCareFragmentInjectorImpl from this
 * builder, failing if nothing was seeded.
 */
package app.di.fragment;

import com.pelvotro.fepblue.getcare.GetCareFragment;

import dagger.internal.Preconditions;

final class GetCareBuilderImpl extends GetCareFragmentSubcomponentFactory {
  final AppComponent component;
  GetCareFragment fragment;

  GetCareBuilderImpl(AppComponent component) {
    this.component = component;
  }

  @Override
  public GetCareSubcomponent build() {

    // Without a prior seedInstance, build throws IllegalStateException here. seedInstance(null)
    // fails earlier with NullPointerException from checkNotNull.
    if (fragment == null) {
      throw new IllegalStateException(GetCareFragment.class.getCanonicalName() + " must be set");
    }
    return new GetCareFragmentInjectorImpl(component, this);
  }

  @Override
  public void seedInstance(GetCareFragment instance) {
    this.fragment = Preconditions.checkNotNull(instance);
  }
}
