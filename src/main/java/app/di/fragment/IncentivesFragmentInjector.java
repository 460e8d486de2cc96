/*
 * Supplies an IncentivesFragment with a Context, a child-fragment dispatching injector and an
 * IncentivesPresenter. The fragment used for the presenter is copied in the constructor from the
 * builder's fragment field. inject() then delegates to injectMembers(), which reads the
 * AppComponent's contextProvider and per-fragment builder providers. Each call rebuilds the map,
 * the dispatcher and the presenter, so no state carries over between injections except the copied
 * fragment and the component.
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

final class IncentivesFragmentInjector implements IncentivesFragmentBuilder {
  /**
   * Filled once by initialize() and used only to create the presenter; the setters act on whatever
   * instance inject() receives, which may be a different object.
   */
  private IncentivesFragment fragment;

  final AppComponent component;

  /**
   * Builds a new DispatchingAndroidInjector over injectorMap(). It resolves the factory by the
   * exact class of the fragment being injected, so a fragment type without a map entry cannot be
   * dispatched.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
  }

  /**
   * IncentivesPresenterFactory.create() runs on every call with the copied fragment, so each
   * injection gets its own presenter.
   */
  private IncentivesPresenter incentivesPresenter() {
    return IncentivesPresenterFactory.create(fragment);
  }

  // Injector factory providers for every child fragment type
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> injectorMap() {
    // Presized to 29, the number of put() calls that follow. Values come from the component's
    // provider fields as raw Provider, and the raw Map cast lets the declared generic type through
    // without a compile-time check of each provider's factory type. IncentivesFragment and
    // IncentivesDetailFragment both appear as keys.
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
   * Takes an IncentivesDetailFragmentSubcomponentBuilder and copies its fragment field into this
   * object's IncentivesFragment field. The builder itself is not retained, so seeding it again
   * later has no effect here.
   */
  private void initialize(final IncentivesDetailFragmentSubcomponentBuilder builder) {
    this.fragment = builder.fragment;
  }

  /**
   * Order of work is context, then child injector, then presenter; the same instance comes back
   * and the caller discards it.
   */
  private IncentivesFragment injectMembers(IncentivesFragment instance) {
    // The Context is fetched from the provider at every injection, and the cast fails with
    // ClassCastException if the provider yields another type.
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, fragmentInjector());
    PresenterFragmentSetter.setPresenter(instance, incentivesPresenter());
    return instance;
  }

  /**
   * dagger.android entry point; the fragment is updated in place, so no result is returned.
   */
  @Override
  public void inject(IncentivesFragment instance) {
    injectMembers(instance);
  }

  /**
   * The builder's fragment is read immediately via initialize(), so it must be seeded before this
   * constructor runs.
   */
  IncentivesFragmentInjector(AppComponent component,
      IncentivesDetailFragmentSubcomponentBuilder builder) {
    this.component = component;
    initialize(builder);
  }
}
