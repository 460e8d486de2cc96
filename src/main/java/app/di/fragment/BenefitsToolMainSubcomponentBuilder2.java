package app.di.fragment;

import com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment;

/**
 * Typed to BenefitsToolMainFragment; declares nothing beyond what it inherits.
 */
public abstract class BenefitsToolMainSubcomponentBuilder2 extends dagger.android.b_2<BenefitsToolMainFragment> {
}
