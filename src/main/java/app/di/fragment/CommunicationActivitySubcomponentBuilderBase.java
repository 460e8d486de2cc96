/*
 * Base for activity injector builders; dagger's create(instance) calls seedInstance and then
 * build.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.communication.CommunicationActivity;

public abstract class CommunicationActivitySubcomponentBuilderBase extends AndroidInjector.Builder<CommunicationActivity> {
}
