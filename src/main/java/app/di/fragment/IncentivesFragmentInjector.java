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
import com.pelvotro.fepblue.incentives.IncentivesPresenter;
import com.pelvotro.fepblue.incentives.IncentivesPresenterFactory;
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
 * Injects an IncentivesFragment with its context, an injector for child fragments and a presenter.
 * The fragment used for the presenter comes from the builder at construction and is never
 * reassigned afterwards.
 */
final class IncentivesFragmentInjector implements IncentivesFragmentBuilder {
  private IncentivesFragment fragment;

  final AppComponent component;

  /**
   * Builds a new injector and a new 29-entry map on every call; nothing is cached between
   * injections.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return dagger.android.e_2.a(injectorMap());
  }

  /**
   * Built from the stored fragment field, not from the instance being injected, so the presenter
   * follows the fragment the builder held.
   */
  private IncentivesPresenter incentivesPresenter() {
    return IncentivesPresenterFactory.provideIncentivesPresenter(fragment);
  }

  // Injector factory providers for every child fragment type
  private Map<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>> injectorMap() {
    // The argument 29 matches the number of entries listed below; change both together when a
    // fragment type is added or removed.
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
   * Only the fragment is copied out of the builder; the builder itself is not kept.
   */
  private void initialize(final IncentivesDetailFragmentSubcomponentBuilder builder) {
    this.fragment = builder.fragment;
  }

  /**
   * Sets context, child injector and presenter on the given instance, in that order, and returns
   * the same instance. The context is fetched from the provider on each call rather than stored.
   */
  private IncentivesFragment injectMembers(IncentivesFragment instance) {
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, fragmentInjector());
    PresenterFragmentSetter.setPresenter(instance, incentivesPresenter());
    return instance;
  }

  /**
   * Interface entry point; the instance returned by injectMembers is discarded.
   */
  @Override
  public void a(IncentivesFragment instance) {
    injectMembers(instance);
  }

  /**
   * initialize reads only the builder, so assigning component first is not needed by it, but it
   * must be set before any injection.
   */
  IncentivesFragmentInjector(AppComponent component,
      IncentivesDetailFragmentSubcomponentBuilder builder) {
    this.component = component;
    initialize(builder);
  }
}
