package app.di.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.di.BaseFragment_MembersInjector;
import app.di.PresenterFragment_MembersInjector;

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
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * Injector for one NotificationsFragment. It keeps the module and fragment taken from its builder,
 * and each inject call sets the context, a child fragment injector and the presenter.
 */
final class NotificationsInjector implements NotificationsFragmentSubcomponent {
  /**
   * Taken from the builder, whose build() puts in a default instance when none was set, so this is
   * not null after a normal build.
   */
  private com.pelvotro.fepblue.communication.notifications.NotificationsPresenterFactory notificationsModule;

  private NotificationsFragment notificationsFragment;

  final AppComponent component;

  /** Injector that dispatches to the fragment subcomponent builders of {@link #fragmentInjectorMap()} */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    // A new map and dispatching injector are built on every call, so each injected fragment gets
    // its own child injector; this class caches none.
    return dagger.android.e_2.a(fragmentInjectorMap());
  }

  /** Map from each fragment class to the provider of its subcomponent builder */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
  fragmentInjectorMap() {

    // The size hint of 29 matches the 29 put calls below; keep the two in step when a fragment is
    // added or removed. Values are the component's providers, not builders, so a builder is only
    // obtained when a child fragment is looked up.
    return MapBuilder
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            newMapBuilder(29)
        .put(PersonalInfoFragment.class, component.personalInfoFragmentProvider)
        .put(VerifyIdentityFragment.class, component.verifyIdentityFragmentProvider)
        .put(VerificationOptionsFragment.class, component.verificationOptionsFragmentProvider)
        .put(CsrVerificationFragment.class, component.csrVerificationFragmentProvider)
        .put(EobVerificationFragment.class, component.eobVerificationFragmentProvider)
        .put(MailPinVerificationFragment.class, component.mailPinVerificationFragmentProvider)
        .put(VerifyEmailFragment.class, component.verifyEmailFragmentProvider)
        .put(CreateUserFragment.class, component.createUserFragmentProvider)
        .put(FinalStepsFragment.class, component.finalStepsFragmentProvider)
        .put(TermsAndConditionsFragment.class, component.termsAndConditionsFragmentProvider)
        .put(RememberDeviceFragment.class, component.rememberDeviceFragmentProvider)
        .put(FindProviderFragment.class, component.findProviderFragmentProvider)
        .put(VirtualDoctorFragment.class, component.virtualDoctorFragmentProvider)
        .put(GetCareFragment.class, component.getCareFragmentProvider)
        .put(VirtualDoctorContentFragment.class, component.virtualDoctorContentFragmentProvider)
        .put(BenefitsToolFragment.class, component.benefitsToolFragmentProvider)
        .put(BenefitsToolMainFragment.class, component.benefitsToolMainFragmentProvider)
        .put(BenefitsSearchListFragment.class, component.benefitsSearchListFragmentProvider)
        .put(BenefitsToolDetailFragment.class, component.benefitsToolDetailFragmentProvider)
        .put(MemberRosterFragment.class, component.memberRosterFragmentProvider)
        .put(BenefitsToolResultFragment.class, component.benefitsToolResultFragmentProvider)
        .put(EnrollmentInfoFragment.class, component.enrollmentInfoFragmentProvider)
        .put(FaqEntryFragment.class, component.faqEntryFragmentProvider)
        .put(MyPlanFragment.class, component.myPlanFragmentProvider)
        .put(MessagesFragment.class, component.messagesFragmentProvider)
        .put(NotificationsFragment.class, component.notificationsFragmentProvider)
        .put(IncentivesFragment.class, component.incentivesFragmentProvider)
        .put(IncentivesDetailFragment.class, component.incentivesDetailFragmentProvider)
        .put(RxCostCalculatorFragment.class, component.rxCostCalculatorFragmentProvider)
        .build();
  }

  /**
   * Reads module and fragment out of the builder once; later changes to the builder do not reach
   * this injector.
   */
  NotificationsInjector(
      AppComponent component,
      NotificationsBuilder builder) {
    this.component = component;
    initialize(builder);
  }

  /** Creates the value handed to the fragment as its presenter from the module and the fragment. */
  private com.pelvotro.fepblue.communication.notifications.NotificationsPresenterModule createNotificationsModule() {
    // Both arguments date from build time, so the presenter uses the seeded fragment, not the one
    // passed to inject; inject only the fragment this injector was built for.
    return com.pelvotro.fepblue.communication.notifications.NotificationsPresenterModuleFactory.create(notificationsModule, notificationsFragment);
  }

  private void initialize(final NotificationsBuilder builder) {
    this.notificationsModule = builder.notificationsModule;
    this.notificationsFragment = builder.notificationsFragment;
  }

  @Override
  public void inject(NotificationsFragment fragment) {
    injectNotificationsFragment(fragment);
  }

  private NotificationsFragment injectNotificationsFragment(
      NotificationsFragment instance) {
    // The provided value is cast to Context; any other type throws ClassCastException before any
    // member is set. Members are set in this order: context, child injector, presenter.
    BaseFragment_MembersInjector.setContext(instance, (Context) component.provideContextProvider.get());
    BaseFragment_MembersInjector.setAndroidSupportFragmentInjector(instance, fragmentInjector());
    PresenterFragment_MembersInjector.setPresenter(instance, createNotificationsModule());
    return instance;
  }
}
