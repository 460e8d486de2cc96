/*
 * Dagger-style members injector for the pre-effective primer activity, built from a parent
 * AppComponent and a subcomponent builder. The constructor stores the component, then pulls the
 * activity out of the builder through setModule. After that, inject goes through injectActivity,
 * which gets three values from helpers and writes them into the activity through setter classes.
 * The provider fields of the parent component are read when inject runs, not at construction.
 * Nothing is cached between inject calls, so the fragment map, its dispatching injector and the
 * presenter are rebuilt each time.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import javax.inject.Provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base.ActivityInjectorSetter;
import app.base.PresenterActivitySetter;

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
import com.pelvotro.fepblue.preeffective.primer.PreEffectiveMemberPrimerActivity;
import com.pelvotro.fepblue.preeffective.primer.PreEffectiveMemberPrimerInjector;
import com.pelvotro.fepblue.preeffective.primer.PreEffectiveMemberPrimerPresenter;
import com.pelvotro.fepblue.preeffective.primer.PreEffectiveMemberPrimerPresenterProvider;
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
 * Wires a PreEffectiveMemberPrimerActivity. Each inject(...) call gives the activity a fragment
 * injector, a new presenter and the app Context. The activity that the presenter is built from
 * comes from the builder, once, at construction.
 */
final class PrimerMembersInjector
implements PreEffectiveMemberPrimerActivitySubcomponent {

    /**
     * Set only by setModule during construction and read by createPresenterFactory; the activity
     * argument given to inject does not replace it.
     */
    private PreEffectiveMemberPrimerActivity activity;

    /**
     * Parent component whose provider fields supply every fragment factory and the application
     * Context; package-visible and never reassigned.
     */
    final AppComponent appComponent;

    /**
     * Wraps a freshly built fragment map in a new DispatchingAndroidInjector, so each inject call
     * gives the activity its own injector over the same providers.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Holds 29 entries, one per put, and the builder capacity of 29 matches that count. Keys are
     * fragment classes and values are provider fields of appComponent, read at call time. The raw
     * cast to Map bridges the raw Provider type used while building to the declared generic return
     * type. A fragment class not listed here gets no factory from this activity's injector.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
        return (Map) MapBuilder.<Class<? extends Fragment>, Provider>newMapBuilder(29).put(PersonalInfoFragment.class, appComponent.personalInfoFragmentBuilder).put(VerifyIdentityFragment.class, appComponent.verifyIdentityFragmentBuilder).put(VerificationOptionsFragment.class, appComponent.verificationOptionsFragmentBuilder).put(CsrVerificationFragment.class, appComponent.csrVerificationFragmentBuilder).put(EobVerificationFragment.class, appComponent.eobVerificationFragmentBuilder).put(MailPinVerificationFragment.class, appComponent.mailPinVerificationFragmentBuilder).put(VerifyEmailFragment.class, appComponent.verifyEmailFragmentBuilder).put(CreateUserFragment.class, appComponent.createUserFragmentBuilder).put(FinalStepsFragment.class, appComponent.finalStepsFragmentBuilder).put(TermsAndConditionsFragment.class, appComponent.termsAndConditionsFragmentBuilder).put(RememberDeviceFragment.class, appComponent.rememberDeviceFragmentBuilder).put(FindProviderFragment.class, appComponent.findProviderFragmentBuilder).put(VirtualDoctorFragment.class, appComponent.virtualDoctorFragmentBuilder).put(GetCareFragment.class, appComponent.getCareFragmentFactory).put(VirtualDoctorContentFragment.class, appComponent.virtualDoctorContentFragmentBuilder).put(BenefitsToolFragment.class, appComponent.benefitsToolFragmentBuilder).put(BenefitsToolMainFragment.class, appComponent.benefitsToolMainFragmentBuilder).put(BenefitsSearchListFragment.class, appComponent.benefitsSearchListFragmentFactory).put(BenefitsToolDetailFragment.class, appComponent.benefitsToolDetailFragmentBuilder).put(MemberRosterFragment.class, appComponent.memberRosterFragmentBuilder).put(BenefitsToolResultFragment.class, appComponent.benefitsToolResultFragmentBuilder).put(EnrollmentInfoFragment.class, appComponent.enrollmentInfoFragmentBuilder).put(FaqEntryFragment.class, appComponent.faqEntryFragmentBuilder).put(MyPlanFragment.class, appComponent.myPlanFragmentBuilder).put(MessagesFragment.class, appComponent.messagesFragmentBuilder).put(NotificationsFragment.class, appComponent.notificationsFragmentBuilder).put(IncentivesFragment.class, appComponent.incentivesFragmentBuilder).put(IncentivesDetailFragment.class, appComponent.incentivesDetailFragmentBuilder).put(RxCostCalculatorFragment.class, appComponent.rxCostCalculatorFragmentBuilder).build();
    }

    /**
     * Builds a new presenter on every call, from the builder's activity held in the activity
     * field.
     */
    private PreEffectiveMemberPrimerPresenter createPresenterFactory() {
        return PreEffectiveMemberPrimerPresenterProvider.providePresenter(activity);
    }

    /**
     * Runs once from the constructor, so activity is set before any inject call can reach
     * createPresenterFactory.
     */
    private void setModule(PreEffectiveMemberPrimerSubcomponentBuilder y) {
        activity = y.primerActivity;
    }

    /**
     * The fragment injector is set first, then the presenter, then the Context, which is cast from
     * the result of appComponent.contextProvider. The same instance is returned, changed in place.
     */
    private PreEffectiveMemberPrimerActivity injectActivity(PreEffectiveMemberPrimerActivity activity) {
        ActivityInjectorSetter.setInjector(activity, dispatchingFragmentInjector());
        PresenterActivitySetter.setPresenter(activity, createPresenterFactory());
        PreEffectiveMemberPrimerInjector.injectContext(activity, (Context) appComponent.contextProvider.get());
        return activity;
    }

    @Override
    public void inject(PreEffectiveMemberPrimerActivity activity) {
        // The returned activity is ignored, since injectActivity changes the passed instance
        // directly.
        injectActivity(activity);
    }

    /**
     * Keeps the parent component and copies the activity from y; neither is changed afterwards.
     */
    PrimerMembersInjector(AppComponent s, PreEffectiveMemberPrimerSubcomponentBuilder y) {
        appComponent = s;
        setModule(y);
    }
}
