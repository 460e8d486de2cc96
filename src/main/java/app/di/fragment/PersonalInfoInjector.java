package app.di.fragment;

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
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoPresenter;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoPresenterFactory;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

/**
 * Injects one PersonalInfoFragment with context, a child fragment dispatcher and a presenter. It
 * is bound to the fragment its builder held when this object was constructed.
 */
final class PersonalInfoInjector implements PersonalInfoSubcomponent {
  final AppComponent component;

  /**
   * Set once in initialize from the builder. Later builder changes are not seen here.
   */
  private PersonalInfoFragment personalInfoFragment;

  /**
   * Rebuilds the map and dispatcher on every call with no caching, so two injections never share a
   * dispatcher.
   */
  private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
  }

  private Map<Class<? extends Fragment>, h.a.a_2<AndroidInjector.Factory<? extends Fragment>>>
      fragmentInjectors() {
    // Lists every fragment class this dispatcher can inject, each paired with the component's
    // builder provider. A fragment left out cannot be injected through this dispatcher, and the
    // same 29-entry list appears in the sibling injectors. The argument 29 equals the number of
    // entries chained below. PersonalInfoFragment appears in its own list, so a nested instance
    // gets a fresh subcomponent.
    return d.a.e_2
        .<Class<? extends Fragment>, h.a.a_2<AndroidInjector.Factory<? extends Fragment>>>b(29)
        .c(PersonalInfoFragment.class, component.personalInfoFragmentSubcomponentBuilderProvider)
        .c(VerifyIdentityFragment.class, component.verifyIdentityFragmentSubcomponentBuilderProvider)
        .c(VerificationOptionsFragment.class, component.verificationOptionsFragmentSubcomponentBuilderProvider)
        .c(CsrVerificationFragment.class, component.csrVerificationFragmentSubcomponentBuilderProvider)
        .c(EobVerificationFragment.class, component.eobVerificationFragmentSubcomponentBuilderProvider)
        .c(MailPinVerificationFragment.class, component.mailPinVerificationFragmentSubcomponentBuilderProvider)
        .c(VerifyEmailFragment.class, component.verifyEmailFragmentSubcomponentBuilderProvider)
        .c(CreateUserFragment.class, component.createUserFragmentSubcomponentBuilderProvider)
        .c(FinalStepsFragment.class, component.finalStepsFragmentSubcomponentBuilderProvider)
        .c(TermsAndConditionsFragment.class, component.termsAndConditionsFragmentSubcomponentBuilderProvider)
        .c(RememberDeviceFragment.class, component.rememberDeviceFragmentSubcomponentBuilderProvider)
        .c(FindProviderFragment.class, component.findProviderFragmentSubcomponentBuilderProvider)
        .c(VirtualDoctorFragment.class, component.virtualDoctorFragmentSubcomponentBuilderProvider)
        .c(GetCareFragment.class, component.getCareFragmentSubcomponentBuilderProvider)
        .c(VirtualDoctorContentFragment.class, component.virtualDoctorContentFragmentSubcomponentBuilderProvider)
        .c(BenefitsToolFragment.class, component.benefitsToolFragmentSubcomponentBuilderProvider)
        .c(BenefitsToolMainFragment.class, component.benefitsToolMainFragmentSubcomponentBuilderProvider)
        .c(BenefitsSearchListFragment.class, component.benefitsSearchListFragmentSubcomponentBuilderProvider)
        .c(BenefitsToolDetailFragment.class, component.benefitsToolDetailFragmentSubcomponentBuilderProvider)
        .c(MemberRosterFragment.class, component.memberRosterFragmentSubcomponentBuilderProvider)
        .c(BenefitsToolResultFragment.class, component.benefitsToolResultFragmentSubcomponentBuilderProvider)
        .c(EnrollmentInfoFragment.class, component.enrollmentInfoFragmentSubcomponentBuilderProvider)
        .c(FaqEntryFragment.class, component.faqEntryFragmentSubcomponentBuilderProvider)
        .c(MyPlanFragment.class, component.myPlanFragmentSubcomponentBuilderProvider)
        .c(MessagesFragment.class, component.messagesFragmentSubcomponentBuilderProvider)
        .c(NotificationsFragment.class, component.notificationsFragmentSubcomponentBuilderProvider)
        .c(IncentivesFragment.class, component.incentivesFragmentSubcomponentBuilderProvider)
        .c(IncentivesDetailFragment.class, component.incentivesDetailFragmentSubcomponentBuilderProvider)
        .c(RxCostCalculatorFragment.class, component.rxCostCalculatorFragmentSubcomponentBuilderProvider)
        .a();
  }

  /**
   * Takes no module, unlike the FAQ presenter. It receives the builder-seeded fragment rather than
   * the inject argument, and these match when AndroidInjector.Builder.create is used.
   */
  private PersonalInfoPresenter personalInfoPresenter() {
    return PersonalInfoPresenterFactory.create(personalInfoFragment);
  }

  private void initialize(PersonalInfoBuilder personalInfoBuilder) {
    this.personalInfoFragment = personalInfoBuilder.personalInfoFragment;
  }

  /**
   * Sets context first, then the dispatcher, then the presenter, so the presenter is created once
   * the base fields are in place.
   */
  private PersonalInfoFragment injectPersonalInfoFragment(PersonalInfoFragment instance) {
    // Asks the provider on every injection. Sharing of the context object depends on the
    // provider's scope.
    BaseFragmentSetter.setContext(instance, component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, dispatchingAndroidInjectorOfFragment());
    PresenterFragmentSetter.setPresenter(instance, personalInfoPresenter());
    return instance;
  }

  @Override
  public void inject(PersonalInfoFragment fragment) {
    injectPersonalInfoFragment(fragment);
  }

  /**
   * The presenter reads the field set by initialize, so construction must complete before inject.
   */
  PersonalInfoInjector(AppComponent appComponent, PersonalInfoBuilder personalInfoBuilder) {
    this.component = appComponent;
    initialize(personalInfoBuilder);
  }
}
