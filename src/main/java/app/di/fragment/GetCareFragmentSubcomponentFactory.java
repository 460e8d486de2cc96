package app.di.fragment;

import com.pelvotro.fepblue.getcare.GetCareFragment;

/**
 * Declares no members; it only fixes its base type to GetCareFragment.
 */
public abstract class GetCareFragmentSubcomponentFactory extends dagger.android.b_2<GetCareFragment> {

}
