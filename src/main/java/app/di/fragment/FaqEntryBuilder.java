/*
 * Builds FaqEntryInjector for a FaqEntryFragment. build substitutes a new FaqModule when faqModule
 * is null, then requires a seeded fragment and throws IllegalStateException otherwise.
 * seedInstance rejects null through Preconditions.checkNotNull, so a completed build has both a
 * module and a fragment.
 */
package app.di.fragment;

import com.pelvotro.fepblue.faq.FaqEntryFragment;

import dagger.internal.Preconditions;

final class FaqEntryBuilder extends FaqEntryFragmentSubcomponentBuilder {

  com.pelvotro.fepblue.faq.FaqModule faqModule;

  FaqEntryFragment faqEntryFragment;

  final AppComponent component;

  FaqEntryBuilder(AppComponent component) {
    this.component = component;
  }

  @Override
  public FaqEntryFragmentSubcomponent build() {
    if (faqModule == null) {
      this.faqModule = new com.pelvotro.fepblue.faq.FaqModule();
    }
    if (faqEntryFragment == null) {
      throw new IllegalStateException(FaqEntryFragment.class.getCanonicalName() + " must be set");
    }
    return new FaqEntryInjector(component, this);
  }

  @Override
  public void seedInstance(FaqEntryFragment builderModuleBeingSet) {
    this.faqEntryFragment = Preconditions.checkNotNull(builderModuleBeingSet);
  }
}
