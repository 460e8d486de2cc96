/*
 * Provider whose get call creates a new MemberRosterFragmentBuilder bound to the stored
 * AppComponent, returned as a MemberRosterFragmentSubcomponent.
 */
package app.di.fragment;

import javax.inject.Provider;

class SecondarySubcomponentFactoryProvider implements Provider<MemberRosterFragmentSubcomponent>
{
    final AppComponent component;

    @Override
    public MemberRosterFragmentSubcomponent get() { return new MemberRosterFragmentBuilder(component); }

    SecondarySubcomponentFactoryProvider(AppComponent component) { this.component=component; }
}
