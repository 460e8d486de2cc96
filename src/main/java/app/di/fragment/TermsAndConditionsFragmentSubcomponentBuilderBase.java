/*
 * Builder base for TermsAndConditionsFragment injectors: create(fragment) runs seedInstance, then
 * build.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;

public abstract class TermsAndConditionsFragmentSubcomponentBuilderBase extends AndroidInjector.Builder<TermsAndConditionsFragment> {
}
