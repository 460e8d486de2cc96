package app.di.fragment;

import com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment;

/**
 * Typed to BenefitsToolMainFragment; declares no members of its own.
 */
public interface BenefitsToolMainSubcomponentFactory extends dagger.android.d_2<BenefitsToolMainFragment> {
}
