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
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrPresenterProvider;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationPresenter;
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
 * Injects a CsrVerificationFragment. The presenter depends only on the fragment seeded into the
 * builder, while the context and child injectors come from the shared component.
 */
final class CsrVerificationInjectorImpl implements CsrVerificationFragmentSubcomponent {
  final AppComponent component;

  /**
   * Reads the captured fragment, not the instance passed to inject. A different instance would get
   * a presenter made for the seeded one. The provider is called again on every injection.
   */
  private CsrVerificationPresenter csrDependencies() {
    return CsrPresenterProvider.providePresenter(fragment);
  }

  /**
   * Builds a new dispatching injector from a newly assembled map each time. Dispatch goes by the
   * child fragment's exact runtime class.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
  }

  /**
   * Child fragments whose class is missing here cannot be injected through this fragment's
   * injector. The same 29 classes are repeated in the other fragment injectors and must be kept in
   * step.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> injectorMap() {
    // The raw Provider casts fit each builder provider into the wildcard value type without a
    // compile-time check. Each class must therefore stay paired with its own provider.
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

  private CsrVerificationFragment fragment;

  private void initialize(final CsrVerificationSubcomponentBuilderImpl builder) {
    this.fragment = builder.fragment;
  }

  /**
   * Sets context, child injector and presenter on the given instance in place, then returns that
   * same instance.
   */
  private CsrVerificationFragment injectMember(final CsrVerificationFragment instance) {
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, fragmentInjector());
    PresenterFragmentSetter.setPresenter(instance, csrDependencies());
    return instance;
  }

  @Override
  public void inject(final CsrVerificationFragment instance) {
    injectMember(instance);
  }

  /**
   * The builder's build() calls this only after a fragment has been seeded, so initialize copies a
   * non-null fragment on that path.
   */
  CsrVerificationInjectorImpl(final AppComponent component,
      final CsrVerificationSubcomponentBuilderImpl builder) {
    this.component = component;
    initialize(builder);
  }
}
