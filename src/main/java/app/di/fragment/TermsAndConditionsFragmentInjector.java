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

/**
 * Injects a TermsAndConditionsFragment with its context, a child-fragment injector and a
 * presenter. The fragment is taken from the builder once and never reassigned.
 */
final class TermsAndConditionsFragmentInjector implements TermsAndConditionsFragmentBuilder {
  private TermsAndConditionsFragment fragment;

  final AppComponent component;

  /**
   * Every call creates a fresh injector over a fresh map, so repeated injections share nothing
   * through this method.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return dagger.android.e_2.a(injectorMap());
  }

  // Injector factory providers for every child fragment type
  private Map<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>> injectorMap() {
    // The 29 given here equals the count of entries that follow; keep them in step when the list
    // changes.
    return d.a.e_2.<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>>b(29)
      .c(PersonalInfoFragment.class, component.personalInfoProvider)
      .c(VerifyIdentityFragment.class, component.verifyIdentityProvider)
      .c(VerificationOptionsFragment.class, component.verificationOptionsProvider)
      .c(CsrVerificationFragment.class, component.csrVerificationProvider)
      .c(EobVerificationFragment.class, component.eobVerificationProvider)
      .c(MailPinVerificationFragment.class, component.mailPinVerificationProvider)
      .c(VerifyEmailFragment.class, component.verifyEmailProvider)
      .c(CreateUserFragment.class, component.createUserProvider)
      .c(FinalStepsFragment.class, component.finalStepsProvider)
      .c(TermsAndConditionsFragment.class, component.termsAndConditionsProvider)
      .c(RememberDeviceFragment.class, component.rememberDeviceProvider)
      .c(FindProviderFragment.class, component.findProviderProvider)
      .c(VirtualDoctorFragment.class, component.virtualDoctorProvider)
      .c(GetCareFragment.class, component.getCareProvider)
      .c(VirtualDoctorContentFragment.class, component.virtualDoctorContentProvider)
      .c(BenefitsToolFragment.class, component.benefitsToolProvider)
      .c(BenefitsToolMainFragment.class, component.benefitsToolMainProvider)
      .c(BenefitsSearchListFragment.class, component.benefitsSearchListProvider)
      .c(BenefitsToolDetailFragment.class, component.benefitsToolDetailProvider)
      .c(MemberRosterFragment.class, component.memberRosterProvider)
      .c(BenefitsToolResultFragment.class, component.benefitsToolResultProvider)
      .c(EnrollmentInfoFragment.class, component.enrollmentInfoProvider)
      .c(FaqEntryFragment.class, component.faqEntryProvider)
      .c(MyPlanFragment.class, component.myPlanProvider)
      .c(MessagesFragment.class, component.messagesProvider)
      .c(NotificationsFragment.class, component.notificationsProvider)
      .c(IncentivesFragment.class, component.incentivesProvider)
      .c(IncentivesDetailFragment.class, component.incentivesDetailProvider)
      .c(RxCostCalculatorFragment.class, component.rxCostCalculatorProvider)
      .a();
  }

  /**
   * Uses the fragment held since construction, not the instance passed to injection, so both must
   * refer to the same fragment.
   */
  private TermsAndConditionsPresenter presenter() {
    return TermsAndConditionsModule.providePresenter(fragment);
  }

  /**
   * Copies the fragment out of the builder; no other builder state is kept.
   */
  private void initialize(final TermsAndConditionsFragmentSubcomponentBuilder builder)  {
    this.fragment = builder.fragment;
  }

  /**
   * Context, child injector and presenter are set in this order on the same instance, which is
   * returned. The context comes from the provider on every call.
   */
  private TermsAndConditionsFragment injectMembers(TermsAndConditionsFragment instance) {
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, fragmentInjector());
    PresenterFragmentSetter.setPresenter(instance, presenter());
    return instance;
  }

  /**
   * Interface entry point; the returned instance is ignored.
   */
  @Override
  public void a(TermsAndConditionsFragment instance) {
    injectMembers(instance);
  }

  /**
   * component must be assigned before injection runs; initialize itself touches only the builder.
   */
  TermsAndConditionsFragmentInjector(AppComponent component,
      TermsAndConditionsFragmentSubcomponentBuilder builder) {
    this.component = component;
    initialize(builder);
  }
}
