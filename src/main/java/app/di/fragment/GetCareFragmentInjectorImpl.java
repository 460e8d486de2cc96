/*
 * Fills a GetCareFragment's dependencies: inject hands it to injectFragment, which sets the app
 * context, a dispatching fragment injector and a GetCarePresenter through static setter helpers.
 * The fragment the presenter is built from comes from the GetCareBuilderImpl passed to the
 * constructor and is copied once by initialize. The dispatching injector resolves child fragments
 * by class through a 29-entry map whose values are provider fields on the shared AppComponent, so
 * calls share those providers while the map itself is rebuilt each time.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import com.pelvotro.fepblue.communication.messages.MessagesFragment;
import com.pelvotro.fepblue.communication.notifications.NotificationsFragment;
import com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment;
import com.pelvotro.fepblue.faq.FaqEntryFragment;
import com.pelvotro.fepblue.getcare.GetCareFragment;
import com.pelvotro.fepblue.getcare.GetCarePresenter;
import com.pelvotro.fepblue.getcare.GetCarePresenterFactory;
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
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import app.base.BaseFragmentSetter;
import app.base.PresenterFragmentSetter;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

final class GetCareFragmentInjectorImpl implements GetCareSubcomponent {
  /**
   * Copied from the builder at construction and used only to build the presenter.
   */
  private GetCareFragment fragment;

  /**
   * A fresh map and dispatcher per call; nothing is cached between injections.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
  }

  /**
   * Creates a new presenter per call via GetCarePresenterFactory.create, bound to the stored
   * fragment, not to the argument of inject.
   */
  private GetCarePresenter presenter() {
    return GetCarePresenterFactory.create(fragment);
  }

  // Injector factories of every injectable fragment, keyed by fragment class.
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      injectorMap() {
    // 29 is the expected size for the 29 puts below. The raw Provider type argument makes the
    // builder yield a map of raw providers, so the raw Map cast turns it into the declared generic
    // type; erasure means no runtime check happens. The entries include GetCareFragment itself,
    // mapped to getCareFragmentFactory.
    return (Map) MapBuilder.<Class<? extends Fragment>, Provider>
      newMapBuilder(29)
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
   * No null check happens here; the value is used exactly as the builder holds it.
   */
  private void initialize(final GetCareBuilderImpl builder) {
      this.fragment = builder.fragment;
  }

  /**
   * Order is context, then dispatcher, then presenter; the same instance is returned.
   */
  private GetCareFragment injectFragment(GetCareFragment instance) {
    // The context is fetched from the provider at each injection rather than stored in this
    // object.
    BaseFragmentSetter.setContext(instance, component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, fragmentInjector());
    // presenter() builds its value from the stored fragment, so initialize must have run before
    // this point, which the constructor guarantees.
    PresenterFragmentSetter.setPresenter(instance, presenter());
    return instance;
  }

    @Override
    public void inject(GetCareFragment fragment) {
        // The result of injectFragment is ignored because the fragment is changed in place.
        injectFragment(fragment);
    }

    /**
     * Source of contextProvider and all provider fields read by injectorMap; set in the
     * constructor before initialize.
     */
    final AppComponent component;

    /**
     * Each instance serves one seeded fragment; the builder is read once and not retained.
     */
    GetCareFragmentInjectorImpl(final AppComponent c, GetCareBuilderImpl builder) {
      this.component = c;
      initialize(builder);
  }
}
