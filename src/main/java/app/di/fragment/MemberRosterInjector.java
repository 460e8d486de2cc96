/*
 * Injects one MemberRosterFragment for dagger.android. Construction copies a presenter module and
 * the seeded fragment out of the builder. Each inject call then gives the instance three things: a
 * Context from the shared AppComponent, a freshly built DispatchingAndroidInjector over 29
 * fragment classes, and a presenter that MemberRosterModule makes from that module and fragment.
 * The component is shared and only read; the module and fragment are fixed for this object's life,
 * and no injector or presenter is kept between calls.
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
import com.pelvotro.fepblue.ibt.BenefitsToolFragment;
import com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment;
import com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment;
import com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment;
import com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment;
import com.pelvotro.fepblue.incentives.IncentivesFragment;
import com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment;
import com.pelvotro.fepblue.memberroster.MemberRosterFragment;
import com.pelvotro.fepblue.memberroster.MemberRosterModule;
import com.pelvotro.fepblue.memberroster.MemberRosterPresenter;
import com.pelvotro.fepblue.memberroster.MemberRosterPresenterModule;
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

final class MemberRosterInjector implements MemberRosterBuilder {
  /**
   * Application graph supplying the builder providers for the table and the Context provider; it
   * is never reassigned here.
   */
  final AppComponent component;

  /**
   * Builds a new map and wraps it in a new DispatchingAndroidInjector each time, so no injector
   * object is shared between injections.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
  }

  /**
   * Looks up a fragment's subcomponent builder by the fragment's class. A fragment type absent
   * from this table has no builder through the resulting injector.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> injectorMap() {
    // There are 29 put calls, each with a different class, matching the size hint. The raw
    // (Provider) casts store each component field under the map's one value type through an
    // unchecked conversion.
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
   * Module object taken from the builder and passed unchanged to
   * MemberRosterModule.provideMemberRosterPresenter on every injection.
   */
  private MemberRosterPresenterModule rosterModule;
  /**
   * Fragment seeded into the builder; rosterDependencies reads it, not the instance given to
   * inject.
   */
  private MemberRosterFragment fragment;

  /**
   * Calls the static provider with the held module and the seeded fragment. When this object comes
   * from AndroidInjector.Builder.create(instance), the seeded fragment is the same object later
   * passed to inject, so the presenter is made for the fragment being injected.
   */
  private MemberRosterPresenter rosterDependencies() {
    return MemberRosterModule.provideMemberRosterPresenter(rosterModule, fragment);
  }

  /**
   * Copies both values before any inject can run; skipping it would leave rosterModule and
   * fragment null when rosterDependencies reads them.
   */
  private void initialize(final MemberRosterFragmentBuilder builder) {
    this.rosterModule = builder.rosterModule;
    this.fragment = builder.fragment;
  }

  /**
   * Fresh values are obtained at each call. Example: builder seeded with fragment R and module M,
   * then inject(R): R gets the component's Context, an injector covering 29 classes, and the
   * result of provideMemberRosterPresenter(M, R). Returns the instance it was given.
   */
  private MemberRosterFragment injectMember(final MemberRosterFragment instance) {
    // The provider result is cast to Context, so a non-Context value fails here with
    // ClassCastException.
    BaseFragmentSetter.setContext(instance, (Context) component.contextProvider.get());
    BaseFragmentSetter.setInjector(instance, fragmentInjector());
    PresenterFragmentSetter.setPresenter(instance, rosterDependencies());
    return instance;
  }

  /**
   * dagger.android entry point; delegates to injectMember and discards its return value.
   */
  @Override
  public void inject(final MemberRosterFragment instance) {
    injectMember(instance);
  }

  /**
   * Assigns the component first, then pulls the module and fragment from the builder; the builder
   * itself is not kept.
   */
  MemberRosterInjector(final AppComponent component, final MemberRosterFragmentBuilder builder) {
    this.component = component;
    initialize(builder);
  }
}
