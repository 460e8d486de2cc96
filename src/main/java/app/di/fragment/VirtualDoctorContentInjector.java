/*
 * Injects one VirtualDoctorContentFragment for dagger.android. Construction stores the fragment
 * seeded into the builder. Each inject call sets three things on the given instance: a Context
 * from the shared AppComponent, a newly built DispatchingAndroidInjector over 29 fragment classes,
 * and a presenter from VirtualDoctorContentModule.providePresenter applied to the stored fragment.
 * The component is read but never changed, and each call rebuilds the injector table and requests
 * a presenter again rather than reusing earlier ones.
 */
package app.di.fragment;

import dagger.internal.MapBuilder;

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
import com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentModule;
import com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content.VirtualDoctorContentPresenter;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

final class VirtualDoctorContentInjector implements VirtualDoctorContentBuilder {
  /**
   * Shared application graph; read for the 29 builder providers and for contextProvider, never
   * reassigned.
   */
  final AppComponent component;

  /**
   * Every call produces a new map and a new DispatchingAndroidInjector, so each injected fragment
   * holds its own injector.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
  }

  /**
   * Maps each fragment class to the provider of its subcomponent builder. The dispatching injector
   * selects by a fragment's class, so a type missing here cannot be injected through it.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> injectorMap() {
    // The size hint 29 equals the number of put calls, each keyed by a different class. The raw
    // (Provider) casts fit every component field to the map's one value type through an unchecked
    // conversion.
    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(29)
        .put(PersonalInfoFragment.class, (Provider) component.personalInfoFragmentBuilder)
        .put(VerifyIdentityFragment.class, (Provider) component.verifyIdentityFragmentBuilder)
        .put(VerificationOptionsFragment.class, (Provider) component.verificationOptionsFragmentBuilder)
        .put(CsrVerificationFragment.class, (Provider) component.csrVerificationFragmentBuilder)
        .put(EobVerificationFragment.class, (Provider) component.eobVerificationFragmentBuilder)
        .put(MailPinVerificationFragment.class, (Provider) component.mailPinVerificationFragmentBuilder)
        .put(VerifyEmailFragment.class, (Provider) component.verifyEmailFragmentBuilder)
        .put(CreateUserFragment.class, (Provider) component.createUserFragmentBuilder)
        .put(FinalStepsFragment.class, (Provider) component.finalStepsFragmentBuilder)
        .put(TermsAndConditionsFragment.class, (Provider) component.termsAndConditionsFragmentBuilder)
        .put(RememberDeviceFragment.class, (Provider) component.rememberDeviceFragmentBuilder)
        .put(FindProviderFragment.class, (Provider) component.findProviderFragmentBuilder)
        .put(VirtualDoctorFragment.class, (Provider) component.virtualDoctorFragmentBuilder)
        .put(GetCareFragment.class, (Provider) component.getCareFragmentFactory)
        .put(VirtualDoctorContentFragment.class, (Provider) component.virtualDoctorContentFragmentBuilder)
        .put(BenefitsToolFragment.class, (Provider) component.benefitsToolFragmentBuilder)
        .put(BenefitsToolMainFragment.class, (Provider) component.benefitsToolMainFragmentBuilder)
        .put(BenefitsSearchListFragment.class, (Provider) component.benefitsSearchListFragmentFactory)
        .put(BenefitsToolDetailFragment.class, (Provider) component.benefitsToolDetailFragmentBuilder)
        .put(MemberRosterFragment.class, (Provider) component.memberRosterFragmentBuilder)
        .put(BenefitsToolResultFragment.class, (Provider) component.benefitsToolResultFragmentBuilder)
        .put(EnrollmentInfoFragment.class, (Provider) component.enrollmentInfoFragmentBuilder)
        .put(FaqEntryFragment.class, (Provider) component.faqEntryFragmentBuilder)
        .put(MyPlanFragment.class, (Provider) component.myPlanFragmentBuilder)
        .put(MessagesFragment.class, (Provider) component.messagesFragmentBuilder)
        .put(NotificationsFragment.class, (Provider) component.notificationsFragmentBuilder)
        .put(IncentivesFragment.class, (Provider) component.incentivesFragmentBuilder)
        .put(IncentivesDetailFragment.class, (Provider) component.incentivesDetailFragmentBuilder)
        .put(RxCostCalculatorFragment.class, (Provider) component.rxCostCalculatorFragmentBuilder)
        .build();
  }

  /**
   * Set once by initialize from the builder; contentDependencies reads this field rather than the
   * instance passed to inject.
   */
  private VirtualDoctorContentFragment fragment;

  /**
   * When this object is made through AndroidInjector.Builder.create(instance), the seeded fragment
   * and the injected instance are the same object, so the presenter belongs to the fragment being
   * injected.
   */
  private VirtualDoctorContentPresenter contentDependencies() {
    return VirtualDoctorContentModule.providePresenter(fragment);
  }

  /**
   * Has to run before inject, since contentDependencies would otherwise see a null fragment; the
   * constructor calls it after storing the component.
   */
  private void initialize(final VirtualDoctorContentFragmentBuilder builder) {
    this.fragment = builder.fragment;
  }

  /**
   * Values are fetched anew on each call. Example: builder seeded with fragment V, then inject(V):
   * V receives the component's Context, an injector over 29 classes, and
   * VirtualDoctorContentModule.providePresenter(V). The same instance is returned.
   */
  private VirtualDoctorContentFragment injectMember(final VirtualDoctorContentFragment instance) {
    // The provided value is cast to Context, so a value of another type fails here with
    // ClassCastException.
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, fragmentInjector());
    PresenterFragmentSetter.setPresenter(instance, contentDependencies());
    return instance;
  }

  /**
   * Called by dagger.android for this fragment; forwards to injectMember and ignores the returned
   * reference.
   */
  @Override
  public void inject(final VirtualDoctorContentFragment instance) {
    injectMember(instance);
  }

  /**
   * Retains the component and, via initialize, only the builder's fragment, not the builder.
   */
  VirtualDoctorContentInjector(final AppComponent component,
      final VirtualDoctorContentFragmentBuilder builder) {
    this.component = component;
    initialize(builder);
  }
}
