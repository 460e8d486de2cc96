/*
 * Injector contract for PreEffectiveMemberPrimerActivity; its single inject method comes from
 * AndroidInjector.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.preeffective.primer.PreEffectiveMemberPrimerActivity;

public interface PreEffectiveMemberPrimerActivitySubcomponent extends AndroidInjector<PreEffectiveMemberPrimerActivity> {
}
