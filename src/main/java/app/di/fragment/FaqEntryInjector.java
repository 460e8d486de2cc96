/*
 * Injects a FaqEntryFragment with a context, a dispatching injector for fragments and a FAQ
 * presenter. The constructor stores the app component and copies the module and fragment out of
 * the builder. The inject method then calls three static setters on the fragment in turn. Nothing
 * is cached between calls. Each injection asks the context provider again, rebuilds the 29-entry
 * class-to-provider map with a new dispatching injector around it, and requests a presenter from
 * the module.
 */
package app.di.fragment;

import dagger.internal.MapBuilder;
import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import app.base.BaseFragmentSetter;
import app.base.PresenterFragmentSetter;

import com.pelvotro.fepblue.communication.messages.MessagesFragment;
import com.pelvotro.fepblue.communication.notifications.NotificationsFragment;
import com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment;
import com.pelvotro.fepblue.faq.FaqEntryFragment;
import com.pelvotro.fepblue.faq.FaqModule;
import com.pelvotro.fepblue.faq.FaqModule_ProvidePresenterFactory;
import com.pelvotro.fepblue.faq.FaqPresenter;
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
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

final class FaqEntryInjector implements FaqEntryFragmentSubcomponent {
  /**
   * App component that supplies the context provider and every provider placed in the fragment
   * map; it is read at each injection.
   */
  final AppComponent component;

  /**
   * Copied from the builder by initialize and used only to provide the presenter.
   */
  private FaqModule faqModule;

  /**
   * The fragment the builder was seeded with. It is passed to the module when the presenter is
   * made, while the setters act on the instance given to inject.
   */
  private FaqEntryFragment faqEntryFragment;

  /**
   * Builds a new DispatchingAndroidInjector over a freshly built map. That injector finds a
   * fragment's injector by using the fragment's class as the lookup key.
   */
  private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
  }

  /**
   * Hands the stored module and fragment to FaqModule's provision method. Both are set in the
   * constructor before any inject call can happen.
   */
  private FaqPresenter faqPresenter() {
    return FaqModule_ProvidePresenterFactory.proxyProvidePresenter(faqModule, faqEntryFragment);
  }

  /**
   * Each of the 29 fragment classes maps to the app component's provider of its injector factory
   * or builder. The raw Provider type and the unchecked cast to Map mean the compiler does not
   * check that a provider's type matches its key.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      fragmentInjectors() {
    // The 29 passed in presizes the map and equals the number of put calls below. FaqEntryFragment
    // is among the keys, so a FaqEntryFragment reached through this map is served by the app
    // component's builder rather than by this instance.
    return (Map) MapBuilder
        .<Class<? extends Fragment>, Provider>newMapBuilder(29)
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
   * Runs once, from the constructor; after that the builder is not referenced again.
   */
  private void initialize(FaqEntryBuilder faqEntryBuilder) {
    this.faqModule = faqEntryBuilder.faqModule;
    this.faqEntryFragment = faqEntryBuilder.faqEntryFragment;
  }

  /**
   * Sets the context, then the dispatching injector, then the presenter, each produced during this
   * call, and returns the same instance it was given. Injecting one fragment twice therefore
   * builds a second map and injector and requests the presenter again.
   */
  private FaqEntryFragment injectFaqEntryFragment(FaqEntryFragment instance) {
    BaseFragmentSetter.setContext(instance, component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, dispatchingAndroidInjectorOfFragment());
    PresenterFragmentSetter.setPresenter(instance, faqPresenter());
    return instance;
  }

  @Override
  public void inject(FaqEntryFragment fragment) {
    // The returned instance is ignored because the fragment is changed in place.
    injectFaqEntryFragment(fragment);
  }

  FaqEntryInjector(AppComponent appComponent, FaqEntryBuilder faqEntryBuilder) {
    this.component = appComponent;
    initialize(faqEntryBuilder);
  }
}
