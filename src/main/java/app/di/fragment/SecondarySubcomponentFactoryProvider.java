package app.di.fragment;

/**
 * Every get() returns a new MemberRosterFragmentBuilder over the same component.
 */
class SecondarySubcomponentFactoryProvider implements h.a.a_2<MemberRosterFragmentSubcomponent>
{
    final AppComponent component;

    @Override
    public MemberRosterFragmentSubcomponent get() { return new MemberRosterFragmentBuilder(component); }

    SecondarySubcomponentFactoryProvider(AppComponent component) { this.component=component; }
}
