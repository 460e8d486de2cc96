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

/**
 * Injects a BenefitsToolResultFragment with its context, a child-fragment injector and a
 * presenter. The fragment is set once from the builder and never changed afterwards.
 */
final class BenefitsToolResultFragmentInjector implements BenefitsToolResultFragmentSubcomponentBuilder2 {
  private BenefitsToolResultFragment fragment;

  final AppComponent component;

  /**
   * Built from the fragment stored at construction, not from the instance handed to injection, so
   * the two are expected to match.
   */
  private BenefitsToolResultPresenter presenter() {
    return BenefitsToolResultModule.providePresenter(fragment);
  }

  /**
   * A new injector and map are built on every call; no result is cached.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return dagger.android.e_2.a(injectorMap());
  }

  // Injector factory providers for every child fragment type
  private Map<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>> injectorMap() {
    // The count 29 matches the entries listed below; update it whenever one is added or removed.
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
   * Only the fragment is taken from the builder; the builder is not kept.
   */
  private void initialize(final BenefitsToolResultFragmentSubcomponentBuilder builder) {
    this.fragment = builder.fragment;
  }

  /**
   * Sets context, child injector and presenter, in that order, on the instance and returns it. The
   * context is fetched from the provider each time rather than held.
   */
  private BenefitsToolResultFragment injectMembers(BenefitsToolResultFragment instance) {
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, fragmentInjector());
    PresenterFragmentSetter.setPresenter(instance, presenter());
    return instance;
  }

  /**
   * Interface entry point; the value returned by injectMembers is dropped.
   */
  @Override
  public void a(BenefitsToolResultFragment instance) {
    injectMembers(instance);
  }

  /**
   * initialize reads only the builder; component is assigned here so that injection can use it
   * later.
   */
  BenefitsToolResultFragmentInjector(AppComponent component,
      BenefitsToolResultFragmentSubcomponentBuilder builder) {
    this.component = component;
    initialize(builder);
  }
}
