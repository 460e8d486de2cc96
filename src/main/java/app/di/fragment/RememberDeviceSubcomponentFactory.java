package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;

/**
 * Typed to RememberDeviceFragment; declares no members of its own.
 */
public interface RememberDeviceSubcomponentFactory extends dagger.android.d_2<RememberDeviceFragment> {
}
