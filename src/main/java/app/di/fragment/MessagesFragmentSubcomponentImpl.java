package app.di.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base.BaseFragmentSetter;
import app.base.PresenterFragmentSetter;
import com.pelvotro.fepblue.communication.messages.MessagesFragment;
import com.pelvotro.fepblue.communication.messages.MessagesPresenter;
import com.pelvotro.fepblue.communication.messages.MessagesPresenterModule;
import com.pelvotro.fepblue.communication.messages.MessagesPresenterModule_ProvidePresenterFactory;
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
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import h.a.a_2;

import java.util.Map;

/**
 * Injects one MessagesFragment. It gives the fragment the app context, an injector for its child
 * fragments, and a presenter built from the seeded module and fragment.
 */
final class MessagesFragmentSubcomponentImpl implements MessagesBuilder {
  /**
   * Holds the MessagesPresenterModule taken from the builder, despite the field name. It is passed
   * to the presenter factory and is not a presenter itself.
   */
  private MessagesPresenterModule presenter;

  private MessagesFragment fragment;

  /**
   * The builder must already hold the module and fragment. Both are copied once here and never
   * reassigned afterwards.
   */
  MessagesFragmentSubcomponentImpl(AppComponent appComponent,
      MessagesSubcomponentBuilderImpl builder) {
    this.appComponent = appComponent;
    initialize(builder);
  }

  /**
   * A new injector and map are built on every call. Each injected fragment gets its own child
   * injector over the same builder providers held by appComponent.
   */
  private DispatchingAndroidInjector<Fragment> childInjector() {
    return dagger.android.e_2.a(fragmentInjectorMap());
  }

  /**
   * Each call builds a new presenter from the stored module and the seeded fragment.
   */
  private MessagesPresenter createPresenter() {
    return MessagesPresenterModule_ProvidePresenterFactory.providePresenter(presenter, fragment);
  }

  /**
   * Maps each fragment class to the matching builder provider held by appComponent. The 29 passed
   * to b equals the number of c entries below, so adding or removing a fragment means changing
   * both. The raw a_2 casts let providers of different builder types share this map's single value
   * type.
   */
  private Map<Class<? extends Fragment>, a_2<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap(
      ) {
    return d.a.e_2
        .<Class<? extends Fragment>, a_2<AndroidInjector.Factory<? extends Fragment>>>
            b(29)
        .c(PersonalInfoFragment.class, ((a_2) appComponent.personalInfoFragmentBuilder))
        .c(VerifyIdentityFragment.class, ((a_2) appComponent.verifyIdentityFragmentBuilder))
        .c(VerificationOptionsFragment.class,
            ((a_2) appComponent.verificationOptionsFragmentBuilder))
        .c(CsrVerificationFragment.class,
            ((a_2) appComponent.csrVerificationFragmentBuilder))
        .c(EobVerificationFragment.class,
            ((a_2) appComponent.eobVerificationFragmentBuilder))
        .c(MailPinVerificationFragment.class,
            ((a_2) appComponent.mailPinVerificationFragmentBuilder))
        .c(VerifyEmailFragment.class, ((a_2) appComponent.verifyEmailFragmentBuilder))
        .c(CreateUserFragment.class, ((a_2) appComponent.createUserFragmentBuilder))
        .c(FinalStepsFragment.class, ((a_2) appComponent.finalStepsFragmentBuilder))
        .c(TermsAndConditionsFragment.class,
            ((a_2) appComponent.termsAndConditionsFragmentBuilder))
        .c(RememberDeviceFragment.class, ((a_2) appComponent.rememberDeviceFragmentBuilder))
        .c(FindProviderFragment.class, ((a_2) appComponent.findProviderFragmentBuilder))
        .c(VirtualDoctorFragment.class, ((a_2) appComponent.virtualDoctorFragmentBuilder))
        .c(GetCareFragment.class, ((a_2) appComponent.getCareFragmentFactory))
        .c(VirtualDoctorContentFragment.class,
            ((a_2) appComponent.virtualDoctorContentFragmentBuilder))
        .c(BenefitsToolFragment.class, ((a_2) appComponent.benefitsToolFragmentBuilder))
        .c(BenefitsToolMainFragment.class, ((a_2) appComponent.benefitsToolMainFragmentBuilder))
        .c(BenefitsSearchListFragment.class,
            ((a_2) appComponent.benefitsSearchListFragmentFactory))
        .c(BenefitsToolDetailFragment.class,
            ((a_2) appComponent.benefitsToolDetailFragmentBuilder))
        .c(MemberRosterFragment.class, ((a_2) appComponent.memberRosterFragmentBuilder))
        .c(BenefitsToolResultFragment.class,
            ((a_2) appComponent.benefitsToolResultFragmentBuilder))
        .c(EnrollmentInfoFragment.class, ((a_2) appComponent.enrollmentInfoFragmentBuilder))
        .c(FaqEntryFragment.class, ((a_2) appComponent.faqEntryFragmentBuilder))
        .c(MyPlanFragment.class, ((a_2) appComponent.myPlanFragmentBuilder))
        .c(MessagesFragment.class, ((a_2) appComponent.messagesFragmentBuilder))
        .c(NotificationsFragment.class, ((a_2) appComponent.notificationsFragmentBuilder))
        .c(IncentivesFragment.class, ((a_2) appComponent.incentivesFragmentBuilder))
        .c(IncentivesDetailFragment.class, ((a_2) appComponent.incentivesDetailFragmentBuilder))
        .c(RxCostCalculatorFragment.class,
            ((a_2) appComponent.rxCostCalculatorFragmentBuilder))
        .a();
  }

  /**
   * Copies the builder state without any checks, so whatever the builder accepted is used as is.
   */
  private void initialize(final MessagesSubcomponentBuilderImpl builder) {
    this.presenter = builder.module;
    this.fragment = builder.fragment;
  }

  /**
   * Sets the context, the child injector and the presenter on the given instance, then returns
   * that same instance.
   */
  private MessagesFragment injectFragment(MessagesFragment instance) {
    BaseFragmentSetter.setContext(instance, (Context) appComponent.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, childInjector());
    // The presenter is built from the fragment seeded into the builder, not from the instance
    // argument.
    PresenterFragmentSetter.setPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * Entry point of the injector contract. The value returned by injectFragment is dropped.
   */
  @Override
  public void inject(MessagesFragment fragment) {
    injectFragment(fragment);
  }

  private final AppComponent appComponent;
}
