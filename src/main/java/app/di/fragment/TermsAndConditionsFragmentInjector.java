/*
 * Fills a TermsAndConditionsFragment with a Context, a dispatching injector for child fragments
 * and a TermsAndConditionsPresenter. The constructor stores the shared AppComponent and copies the
 * fragment seeded in the builder. inject() then applies the three setters through injectMembers(),
 * drawing the Context and the per-type factory providers from the component. Every injection
 * builds its own map, dispatcher and presenter; only the component and the copied fragment
 * persist.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import javax.inject.Provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base.BaseFragmentSetter;
import app.base.PresenterFragmentSetter;

import com.pelvotro.fepblue.communication.messages.MessagesFragment;
import com.pelvotro.fepblue.communication.notifications.NotificationsFragment;
import com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment;
import com.pelvotro.fepblue.faq.FaqEntryFragment;
import com.pelvotro.fepblue.getcare.GetCareFragment;
import com.pelvotro.fepblue.getcare.findprovider.FindProviderFragment;
import com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment;
import com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentFragment;
import com.pelvotro.fepblue.ibt.BenefitsToolFragment;
import com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment;
import com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment;
import com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment;
import com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment;
import com.pelvotro.fepblue.incentives.IncentivesFragment;
import com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment;
import com.pelvotro.fepblue.memberroster.MemberRosterFragment;
import com.pelvotro.fepblue.myplan.MyPlanFragment;
import com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsModule;
import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsPresenter;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

final class TermsAndConditionsFragmentInjector implements TermsAndConditionsFragmentBuilder {
  /**
   * Set once in initialize() and passed only to the presenter provider. The instance given to
   * inject() receives the setters, and it need not be this same object.
   */
  private TermsAndConditionsFragment fragment;

  final AppComponent component;

  /**
   * Creates a new DispatchingAndroidInjector from injectorMap() on every call. Lookups use the
   * injected fragment's class as the key, so types not listed in the map cannot be injected
   * through it.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
  }

  // Injector factory providers for every child fragment type
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> injectorMap() {
    // Initial size 29 equals the number of put() calls below. The raw Provider value type and the
    // raw Map cast bridge to the declared generic return type, so the compiler does not verify
    // that each provider matches its key. TermsAndConditionsFragment is itself one of the keys.
    return (Map) MapBuilder.<Class<? extends Fragment>, Provider>newMapBuilder(29)
      .put(PersonalInfoFragment.class, component.personalInfoFragmentBuilder)
      .put(VerifyIdentityFragment.class, component.verifyIdentityFragmentBuilder)
      .put(VerificationOptionsFragment.class, component.verificationOptionsFragmentBuilder)
      .put(CsrVerificationFragment.class, component.csrVerificationFragmentBuilder)
      .put(EobVerificationFragment.class, component.eobVerificationFragmentBuilder)
      .put(MailPinVerificationFragment.class, component.mailPinVerificationFragmentBuilder)
      .put(VerifyEmailFragment.class, component.verifyEmailFragmentBuilder)
      .put(CreateUserFragment.class, component.createUserFragmentBuilder)
      .put(FinalStepsFragment.class, component.finalStepsFragmentBuilder)
      .put(TermsAndConditionsFragment.class, component.termsAndConditionsFragmentBuilder)
      .put(RememberDeviceFragment.class, component.rememberDeviceFragmentBuilder)
      .put(FindProviderFragment.class, component.findProviderFragmentBuilder)
      .put(VirtualDoctorFragment.class, component.virtualDoctorFragmentBuilder)
      .put(GetCareFragment.class, component.getCareFragmentFactory)
      .put(VirtualDoctorContentFragment.class, component.virtualDoctorContentFragmentBuilder)
      .put(BenefitsToolFragment.class, component.benefitsToolFragmentBuilder)
      .put(BenefitsToolMainFragment.class, component.benefitsToolMainFragmentBuilder)
      .put(BenefitsSearchListFragment.class, component.benefitsSearchListFragmentFactory)
      .put(BenefitsToolDetailFragment.class, component.benefitsToolDetailFragmentBuilder)
      .put(MemberRosterFragment.class, component.memberRosterFragmentBuilder)
      .put(BenefitsToolResultFragment.class, component.benefitsToolResultFragmentBuilder)
      .put(EnrollmentInfoFragment.class, component.enrollmentInfoFragmentBuilder)
      .put(FaqEntryFragment.class, component.faqEntryFragmentBuilder)
      .put(MyPlanFragment.class, component.myPlanFragmentBuilder)
      .put(MessagesFragment.class, component.messagesFragmentBuilder)
      .put(NotificationsFragment.class, component.notificationsFragmentBuilder)
      .put(IncentivesFragment.class, component.incentivesFragmentBuilder)
      .put(IncentivesDetailFragment.class, component.incentivesDetailFragmentBuilder)
      .put(RxCostCalculatorFragment.class, component.rxCostCalculatorFragmentBuilder)
      .build();
  }

  /**
   * Calls the module's static providePresenter() with the copied fragment, yielding a new
   * presenter per call.
   */
  private TermsAndConditionsPresenter presenter() {
    return TermsAndConditionsModule.providePresenter(fragment);
  }

  /**
   * Copies only the fragment; the builder is not stored, so later changes to it do not affect this
   * object.
   */
  private void initialize(final TermsAndConditionsFragmentSubcomponentBuilder builder)  {
    this.fragment = builder.fragment;
  }

  /**
   * Sets context, then child injector, then presenter, and returns the same instance, which
   * inject() ignores.
   */
  private TermsAndConditionsFragment injectMembers(TermsAndConditionsFragment instance) {
    // contextProvider is queried per injection, and the cast throws ClassCastException if the
    // provider yields something other than a Context.
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, fragmentInjector());
    PresenterFragmentSetter.setPresenter(instance, presenter());
    return instance;
  }

  /**
   * Invoked by dagger.android; all work happens in injectMembers(), which changes the fragment in
   * place.
   */
  @Override
  public void inject(TermsAndConditionsFragment instance) {
    injectMembers(instance);
  }

  /**
   * The builder must already hold its fragment, since initialize() reads it during construction.
   */
  TermsAndConditionsFragmentInjector(AppComponent component,
      TermsAndConditionsFragmentSubcomponentBuilder builder) {
    this.component = component;
    initialize(builder);
  }
}
