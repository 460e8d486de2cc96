/*
 * Abstract AndroidInjector.Builder specialised to MessagesFragment; a concrete subclass implements
 * seedInstance and build.
 */
package app.di.fragment;

import com.pelvotro.fepblue.communication.messages.MessagesFragment;

import dagger.android.AndroidInjector;

public abstract class MessagesBuilderBase
    extends AndroidInjector.Builder<MessagesFragment> {
}
