/*
 * Abstract AndroidInjector builder for PreEffectiveMemberPrimerActivity; subclasses supply
 * seedInstance and build.
 */
package app.di.fragment;

import com.pelvotro.fepblue.preeffective.primer.PreEffectiveMemberPrimerActivity;

import dagger.android.AndroidInjector;

public abstract class PreEffectiveMemberPrimerBuilder extends AndroidInjector.Builder<PreEffectiveMemberPrimerActivity> {}
