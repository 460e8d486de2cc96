package app.di.fragment;

import com.pelvotro.fepblue.ibt.BenefitsToolFragment;

/**
 * Fixes the generic type to BenefitsToolFragment and declares no members.
 */
public abstract class BenefitsToolFragmentSubcomponentBuilder2 extends dagger.android.b_2<BenefitsToolFragment> {}
