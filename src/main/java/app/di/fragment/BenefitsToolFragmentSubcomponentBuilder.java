package app.di.fragment;

import com.pelvotro.fepblue.ibt.BenefitsToolFragment;

final class BenefitsToolFragmentSubcomponentBuilder
    extends BenefitsToolFragmentSubcomponentBuilder2 {
  final AppComponent component;
  BenefitsToolFragment fragment;

  BenefitsToolFragmentSubcomponentBuilder(AppComponent component) {
    super();
    this.component = component;
  }

  @Override
  public BenefitsToolFragmentSubcomponentFactory b() {
    // c must set the fragment first; otherwise b throws IllegalStateException naming
    // BenefitsToolFragment's canonical class name.
    if (fragment == null) {
      throw new IllegalStateException(BenefitsToolFragment.class.getCanonicalName()
          + " must be set");
    }
    return new BenefitsToolInjector(component, this);
  }

  @Override
  public void c(BenefitsToolFragment instance) {
    this.fragment = d.a.f_2.b(instance);
  }
}
