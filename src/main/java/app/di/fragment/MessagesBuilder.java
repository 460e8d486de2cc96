package app.di.fragment;

import com.pelvotro.fepblue.communication.messages.MessagesFragment;

import dagger.android.AndroidInjector;

/** Injects the members of a {@link MessagesFragment}. */
public interface MessagesBuilder extends AndroidInjector<MessagesFragment> {
}
