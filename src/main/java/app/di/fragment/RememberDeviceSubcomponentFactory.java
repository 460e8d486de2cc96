/*
 * Injector interface for RememberDeviceFragment that only inherits AndroidInjector's inject()
 * method.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;

public interface RememberDeviceSubcomponentFactory extends AndroidInjector<RememberDeviceFragment> {
}
