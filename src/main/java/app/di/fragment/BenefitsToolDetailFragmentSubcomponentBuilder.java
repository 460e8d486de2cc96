package app.di.fragment;

import com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment;

final class BenefitsToolDetailFragmentSubcomponentBuilder extends BenefitsToolDetailSubcomponentBuilder {
	BenefitsToolDetailFragment fragment;
	final AppComponent component;

	BenefitsToolDetailFragmentSubcomponentBuilder(AppComponent component) {
		super();
		this.component = component;
	}

	@Override
	public BenefitsToolDetailSubcomponent b() {
		// c must be called before b; otherwise b throws, e.g.
		// "com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment must be set".
		if (fragment == null) {
			throw new IllegalStateException(BenefitsToolDetailFragment.class.getCanonicalName()
					+ " must be set");
		}
		return new BenefitsToolDetailFragmentSubcomponentImpl(component, this);
	}

	@Override
	public void c(BenefitsToolDetailFragment instance) {
		this.fragment = d.a.f_2.b(instance);
	}
}
