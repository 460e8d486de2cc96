/*
 * Injector contract for FinalStepsFragment, adding nothing beyond AndroidInjector's inject method.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;

import dagger.android.AndroidInjector;

public interface RegistrationStepSubcomponent extends AndroidInjector<FinalStepsFragment> {
}
