package app.di.fragment;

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
import com.pelvotro.fepblue.memberroster.MemberRosterModule;
import com.pelvotro.fepblue.memberroster.MemberRosterPresenter;
import com.pelvotro.fepblue.memberroster.MemberRosterPresenterModule;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Injects a MemberRosterFragment with a context, a fragment injector and a presenter. The
 * component is shared, while the presenter module and the fragment come from one builder and stay
 * fixed for this injector's lifetime.
 */
final class MemberRosterInjector implements MemberRosterBuilder {
  final AppComponent component;

  /**
   * Wraps a newly assembled map on every call, so each injected fragment gets its own dispatching
   * injector. DispatchingAndroidInjector chooses the factory by the exact runtime class of the
   * fragment it is asked to inject.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
  }

  /**
   * Keys are concrete fragment classes. A child fragment whose class is not listed cannot be
   * injected through the injector handed to this fragment. The same 29 classes are listed in the
   * other fragment injectors, so a new fragment has to be added to each list.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> injectorMap() {
    // The raw Provider casts let each specific builder provider fill the wildcard value type. The
    // compiler does not check the pairing, so every key must sit next to the provider for that
    // same class.
    return d.a.e_2.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>b(29)
        .c(PersonalInfoFragment.class, (Provider) component.personalInfoFragmentBuilderProvider)
        .c(VerifyIdentityFragment.class, (Provider) component.verifyIdentityFragmentBuilderProvider)
        .c(VerificationOptionsFragment.class, (Provider) component.verificationOptionsFragmentBuilderProvider)
        .c(CsrVerificationFragment.class, (Provider) component.csrVerificationFragmentBuilderProvider)
        .c(EobVerificationFragment.class, (Provider) component.eobVerificationFragmentBuilderProvider)
        .c(MailPinVerificationFragment.class, (Provider) component.mailPinVerificationFragmentBuilderProvider)
        .c(VerifyEmailFragment.class, (Provider) component.verifyEmailFragmentBuilderProvider)
        .c(CreateUserFragment.class, (Provider) component.createUserFragmentBuilderProvider)
        .c(FinalStepsFragment.class, (Provider) component.finalStepsFragmentBuilderProvider)
        .c(TermsAndConditionsFragment.class, (Provider) component.termsAndConditionsFragmentBuilderProvider)
        .c(RememberDeviceFragment.class, (Provider) component.rememberDeviceFragmentBuilderProvider)
        .c(FindProviderFragment.class, (Provider) component.findProviderFragmentBuilderProvider)
        .c(VirtualDoctorFragment.class, (Provider) component.virtualDoctorFragmentBuilderProvider)
        .c(GetCareFragment.class, (Provider) component.getCareFragmentBuilderProvider)
        .c(VirtualDoctorContentFragment.class, (Provider) component.virtualDoctorContentFragmentBuilderProvider)
        .c(BenefitsToolFragment.class, (Provider) component.benefitsToolFragmentBuilderProvider)
        .c(BenefitsToolMainFragment.class, (Provider) component.benefitsToolMainFragmentBuilderProvider)
        .c(BenefitsSearchListFragment.class, (Provider) component.benefitsSearchListFragmentBuilderProvider)
        .c(BenefitsToolDetailFragment.class, (Provider) component.benefitsToolDetailFragmentBuilderProvider)
        .c(MemberRosterFragment.class, (Provider) component.memberRosterFragmentBuilderProvider)
        .c(BenefitsToolResultFragment.class, (Provider) component.benefitsToolResultFragmentBuilderProvider)
        .c(EnrollmentInfoFragment.class, (Provider) component.enrollmentInfoFragmentBuilderProvider)
        .c(FaqEntryFragment.class, (Provider) component.faqEntryFragmentBuilderProvider)
        .c(MyPlanFragment.class, (Provider) component.myPlanFragmentBuilderProvider)
        .c(MessagesFragment.class, (Provider) component.messagesFragmentBuilderProvider)
        .c(NotificationsFragment.class, (Provider) component.notificationsFragmentBuilderProvider)
        .c(IncentivesFragment.class, (Provider) component.incentivesFragmentBuilderProvider)
        .c(IncentivesDetailFragment.class, (Provider) component.incentivesDetailFragmentBuilderProvider)
        .c(RxCostCalculatorFragment.class, (Provider) component.rxCostCalculatorFragmentBuilderProvider)
        .a();
  }

  private MemberRosterPresenterModule rosterModule;
  private MemberRosterFragment fragment;

  /**
   * Builds the presenter from the fragment captured from the builder, not from the instance passed
   * to inject. If inject is given another fragment, the presenter is still made for the seeded
   * one.
   */
  private MemberRosterPresenter rosterDependencies() {
    return MemberRosterModule.provideMemberRosterPresenter(rosterModule, fragment);
  }

  /**
   * Copies both references once. Later reassignment of the builder's fields does not reach this
   * injector.
   */
  private void initialize(final MemberRosterFragmentBuilder builder) {
    this.rosterModule = builder.rosterModule;
    this.fragment = builder.fragment;
  }

  private MemberRosterFragment injectMember(final MemberRosterFragment instance) {
    // The context comes from the app-wide component provider, not from the fragment's own host.
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, fragmentInjector());
    PresenterFragmentSetter.setPresenter(instance, rosterDependencies());
    return instance;
  }

  /**
   * Returns nothing. The fragment passed in is updated in place through the setters.
   */
  @Override
  public void inject(final MemberRosterFragment instance) {
    injectMember(instance);
  }

  MemberRosterInjector(final AppComponent component, final MemberRosterFragmentBuilder builder) {
    this.component = component;
    initialize(builder);
  }
}
