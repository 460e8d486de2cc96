/*
 * Injects a CommunicationActivity with two values. The first is a fragment dispatcher built from
 * the per-fragment injector builder providers that AppComponent holds. The second is a
 * CommunicationPresenter made from the module and activity taken from the builder. The builder's
 * build() makes sure both are set before constructing this object, the constructor copies them in
 * through initialize, and inject then runs injectActivity. Each inject call assembles a new
 * 29-entry map and a new dispatcher; only the module, the activity and the component reference
 * persist between calls.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import app.base.ActivityInjectorSetter;
import app.base.PresenterActivitySetter;

import com.pelvotro.fepblue.communication.CommunicationPresenter;
import com.pelvotro.fepblue.communication.CommunicationPresenterFactory;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

final class CommunicationActivitySubcomponentImpl implements CommunicationActivityBuilder {
  /**
   * Non-null when constructed through CommunicationActivitySubcomponentBuilder.build, which
   * creates a default module if the caller left it unset.
   */
  private com.pelvotro.fepblue.communication.CommunicationModule communicationModule;

  /**
   * The activity seeded into the builder; build() throws before constructing this object if it is
   * missing.
   */
  private com.pelvotro.fepblue.communication.CommunicationActivity activity;

  /**
   * The same AppComponent the builder held; its provider fields fill the dispatch map.
   */
  final app.di.fragment.AppComponent component;

  CommunicationActivitySubcomponentImpl(app.di.fragment.AppComponent component,
      app.di.fragment.CommunicationActivitySubcomponentBuilder builder) {
    this.component = component;

    initialize(builder);

  }

  private DispatchingAndroidInjector<Fragment> androidInjector() {
    // The returned dispatcher picks a factory by the exact runtime class of the fragment it is
    // asked to inject, so a fragment class with no entry in the map gets no injector from it.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
  }

  // Maps every fragment class to the provider of its injector builder.
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap(
      ) {
    // The raw Map cast bridges MapBuilder's raw Provider values to the declared generic type, and
    // 29 is the expected size, matching the 29 put calls. The same 29 entries appear in
    // MailPinVerificationFragmentSubcomponentImpl and VerificationOptionsFragmentSubcomponentImpl,
    // so a new fragment type needs a put in each of them for all three dispatchers to handle it.
    return (Map) MapBuilder.<Class<? extends Fragment>, Provider>newMapBuilder(29).put(com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment.class, component.personalInfoFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment.class, component.verifyIdentityFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment.class, component.verificationOptionsFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment.class, component.csrVerificationFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment.class, component.eobVerificationFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment.class, component.mailPinVerificationFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment.class, component.verifyEmailFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.user.CreateUserFragment.class, component.createUserFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment.class, component.finalStepsFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment.class, component.termsAndConditionsFragmentBuilder).put(com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment.class, component.rememberDeviceFragmentBuilder).put(com.pelvotro.fepblue.getcare.findprovider.FindProviderFragment.class, component.findProviderFragmentBuilder).put(com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment.class, component.virtualDoctorFragmentBuilder).put(com.pelvotro.fepblue.getcare.GetCareFragment.class, component.getCareFragmentFactory).put(com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentFragment.class, component.virtualDoctorContentFragmentBuilder).put(com.pelvotro.fepblue.ibt.BenefitsToolFragment.class, component.benefitsToolFragmentBuilder).put(com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment.class, component.benefitsToolMainFragmentBuilder).put(com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment.class, component.benefitsSearchListFragmentFactory).put(com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment.class, component.benefitsToolDetailFragmentBuilder).put(com.pelvotro.fepblue.memberroster.MemberRosterFragment.class, component.memberRosterFragmentBuilder).put(com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment.class, component.benefitsToolResultFragmentBuilder).put(com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment.class, component.enrollmentInfoFragmentBuilder).put(com.pelvotro.fepblue.faq.FaqEntryFragment.class, component.faqEntryFragmentBuilder).put(com.pelvotro.fepblue.myplan.MyPlanFragment.class, component.myPlanFragmentBuilder).put(com.pelvotro.fepblue.communication.messages.MessagesFragment.class, component.messagesFragmentBuilder).put(com.pelvotro.fepblue.communication.notifications.NotificationsFragment.class, component.notificationsFragmentBuilder).put(com.pelvotro.fepblue.incentives.IncentivesFragment.class, component.incentivesFragmentBuilder).put(com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment.class, component.incentivesDetailFragmentBuilder).put(com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment.class, component.rxCostCalculatorFragmentBuilder).build();
  }

  private CommunicationPresenter communicationHelper() {
    // Passes the module and activity stored by initialize. This is called once per injectActivity,
    // so each injection asks the factory for its own presenter.
    return CommunicationPresenterFactory.create(communicationModule, activity);
  }

  private void initialize(
      final app.di.fragment.CommunicationActivitySubcomponentBuilder builder) {
    // Only the values are copied, not the builder itself, so reassigning the builder's fields
    // afterwards does not reach this subcomponent.
    this.communicationModule = builder.communicationModule;
    this.activity = builder.activity;
  }

  private com.pelvotro.fepblue.communication.CommunicationActivity injectActivity(com.pelvotro.fepblue.communication.CommunicationActivity instance) {
    // Both setters receive the instance passed to inject. A new dispatcher and a new presenter are
    // built on every call, so injecting the same activity twice hands it fresh ones each time.
    ActivityInjectorSetter.setInjector(instance, androidInjector());
    PresenterActivitySetter.setPresenter(instance, communicationHelper());
    return instance;
  }

  @Override
  public void inject(com.pelvotro.fepblue.communication.CommunicationActivity activity) {
    // The instance returned by injectActivity is the argument itself, so dropping it loses
    // nothing.
    injectActivity(activity);
  }

}
