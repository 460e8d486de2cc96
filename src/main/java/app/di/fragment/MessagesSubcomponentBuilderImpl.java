/*
 * Gathers a MessagesFragment and a MessagesPresenterModule, then builds the fragment's injector
 * subcomponent from them and the shared AppComponent.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.communication.messages.MessagesFragment;
import com.pelvotro.fepblue.communication.messages.MessagesPresenterModule;

final class MessagesSubcomponentBuilderImpl extends MessagesBuilderBase {
  final AppComponent component;
  MessagesPresenterModule module;
  MessagesFragment fragment;

  MessagesSubcomponentBuilderImpl(final AppComponent component) {
    this.component = component;
  }

  @Override
  public MessagesBuilder build() {
    // Unlike the fragment, the module is optional here; an unset one becomes a new
    // MessagesPresenterModule.
    if (module == null) {
      this.module = new MessagesPresenterModule();
    }
    // The fragment has no default, so build without seedInstance throws.
    if (fragment == null) {
      throw new IllegalStateException(MessagesFragment.class.getCanonicalName() + " must be set");
    }
    return new MessagesFragmentSubcomponentImpl(component, this);
  }

  @Override
  public void seedInstance(final MessagesFragment fragment) {
    this.fragment = Preconditions.checkNotNull(fragment);
  }
}
