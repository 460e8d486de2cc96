/*
 * Collects the detail fragment to inject; build passes itself and the app component to a new
 * BenefitsToolDetailFragmentSubcomponentImpl, which copies the fragment out of this field.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment;

final class BenefitsToolDetailFragmentSubcomponentBuilder extends BenefitsToolDetailSubcomponentBuilder {
	/**
	 * Package-private so the subcomponent can read it directly; stays null until seedInstance
	 * runs.
	 */
	BenefitsToolDetailFragment fragment;
	final AppComponent component;

	BenefitsToolDetailFragmentSubcomponentBuilder(AppComponent component) {
		super();
		this.component = component;
	}

	@Override
	public BenefitsToolDetailSubcomponent build() {
		// c must be called before b; otherwise b throws, e.g.
		// "com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment must be set".
		if (fragment == null) {
			throw new IllegalStateException(BenefitsToolDetailFragment.class.getCanonicalName()
					+ " must be set");
		}
		return new BenefitsToolDetailFragmentSubcomponentImpl(component, this);
	}

	@Override
	public void seedInstance(BenefitsToolDetailFragment instance) {
		// checkNotNull throws on a null instance, so seedInstance never stores null.
		this.fragment = Preconditions.checkNotNull(instance);
	}
}
