/*
 * Injects a BenefitsToolResultFragment with a Context, a dispatching injector for child fragments
 * and a presenter. The constructor copies the fragment already seeded in the builder. inject()
 * then runs injectMembers(), which reads the shared AppComponent for the Context and the per-type
 * injector factory providers, and builds the presenter from the copied fragment. Nothing is
 * cached: every inject() call builds a new map, a new dispatching injector and a new presenter.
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
import com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultModule;
import com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultPresenter;
import com.pelvotro.fepblue.incentives.IncentivesFragment;
import com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment;
import com.pelvotro.fepblue.memberroster.MemberRosterFragment;
import com.pelvotro.fepblue.myplan.MyPlanFragment;
import com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;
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

final class BenefitsToolResultFragmentInjector implements BenefitsToolResultFragmentSubcomponentBuilder2 {
  /**
   * Copied from the builder at construction and read only by presenter(). It can differ from the
   * instance later passed to inject(), which is the object the setters actually change.
   */
  private BenefitsToolResultFragment fragment;

  final AppComponent component;

  /**
   * Calls the module's static provider afresh on each use, always with the seeded fragment rather
   * than the injected instance.
   */
  private BenefitsToolResultPresenter presenter() {
    return BenefitsToolResultModule.providePresenter(fragment);
  }

  /**
   * Wraps the map from injectorMap() in a new DispatchingAndroidInjector. That injector picks the
   * factory whose key is the class of the fragment it is asked to inject, so a class missing from
   * the map cannot be injected through it.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
  }

  // Injector factory providers for every child fragment type
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> injectorMap() {
    // Sized for 29 entries, matching the put() calls below. The builder uses raw Provider values
    // and the result is cast to a raw Map to fit the generic return type, so the compiler does not
    // check that each provider yields a factory for its key class. BenefitsToolResultFragment is
    // itself a key.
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
   * Keeps only the fragment, not the builder, so a later seedInstance() on that builder does not
   * reach this object.
   */
  private void initialize(final BenefitsToolResultFragmentSubcomponentBuilder builder) {
    this.fragment = builder.fragment;
  }

  /**
   * Applies the setters in the order context, child injector, presenter, and returns the same
   * instance; inject() ignores the return value.
   */
  private BenefitsToolResultFragment injectMembers(BenefitsToolResultFragment instance) {
    // contextProvider is read at every injection; the cast throws ClassCastException if it yields
    // something that is not a Context.
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, fragmentInjector());
    PresenterFragmentSetter.setPresenter(instance, presenter());
    return instance;
  }

  /**
   * dagger.android calls this with the fragment to fill; the fragment is changed in place.
   */
  @Override
  public void inject(BenefitsToolResultFragment instance) {
    injectMembers(instance);
  }

  /**
   * The builder must already hold the fragment, because initialize() copies it at once. Storing
   * the component first is not needed by initialize(), which never reads it.
   */
  BenefitsToolResultFragmentInjector(AppComponent component,
      BenefitsToolResultFragmentSubcomponentBuilder builder) {
    this.component = component;
    initialize(builder);
  }
}
