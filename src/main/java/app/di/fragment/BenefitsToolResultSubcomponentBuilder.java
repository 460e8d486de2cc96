package app.di.fragment;

import com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment;

/**
 * Typed to BenefitsToolResultFragment; declares nothing beyond what it inherits.
 */
public abstract class BenefitsToolResultSubcomponentBuilder extends dagger.android.b_2<BenefitsToolResultFragment> {
}
