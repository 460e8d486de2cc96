package app.di.fragment;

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
 * Wires a PreEffectiveMemberPrimerActivity. Each a(...) call gives the activity a fragment
 * injector, a new presenter and the app Context. The activity that the presenter is built from
 * comes from the builder, once, at construction.
 */
final class PrimerMembersInjector
implements PreEffectiveMemberPrimerSubcomponent {

    private PreEffectiveMemberPrimerActivity activity;

    final AppComponent appComponent;

    /**
     * Builds a new dispatching injector on every call, backed by a freshly built fragment map, so
     * each injected activity gets its own.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
        return dagger.android.e_2.a(fragmentInjectorMap());
    }

    /**
     * Maps each fragment class to the matching provider held by appComponent. A fragment class
     * left out here is not among the entries this injector is given. The 29 passed to b equals the
     * number of c(...) entries below.
     */
    private Map<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>> fragmentInjectorMap() {
        return d.a.e_2.<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>>b(29).c(PersonalInfoFragment.class, appComponent.personalInfoFragmentInjectorFactoryProvider).c(VerifyIdentityFragment.class, appComponent.verifyIdentityFragmentInjectorFactoryProvider).c(VerificationOptionsFragment.class, appComponent.verificationOptionsFragmentInjectorFactoryProvider).c(CsrVerificationFragment.class, appComponent.csrVerificationFragmentInjectorFactoryProvider).c(EobVerificationFragment.class, appComponent.eobVerificationFragmentInjectorFactoryProvider).c(MailPinVerificationFragment.class, appComponent.mailPinVerificationFragmentInjectorFactoryProvider).c(VerifyEmailFragment.class, appComponent.verifyEmailFragmentInjectorFactoryProvider).c(CreateUserFragment.class, appComponent.createUserFragmentInjectorFactoryProvider).c(FinalStepsFragment.class, appComponent.finalStepsFragmentInjectorFactoryProvider).c(TermsAndConditionsFragment.class, appComponent.termsAndConditionsFragmentInjectorFactoryProvider).c(RememberDeviceFragment.class, appComponent.rememberDeviceFragmentInjectorFactoryProvider).c(FindProviderFragment.class, appComponent.findProviderFragmentInjectorFactoryProvider).c(VirtualDoctorFragment.class, appComponent.virtualDoctorFragmentInjectorFactoryProvider).c(GetCareFragment.class, appComponent.getCareFragmentInjectorFactoryProvider).c(VirtualDoctorContentFragment.class, appComponent.virtualDoctorContentFragmentInjectorFactoryProvider).c(BenefitsToolFragment.class, appComponent.benefitsToolFragmentInjectorFactoryProvider).c(BenefitsToolMainFragment.class, appComponent.benefitsToolMainFragmentInjectorFactoryProvider).c(BenefitsSearchListFragment.class, appComponent.benefitsSearchListFragmentInjectorFactoryProvider).c(BenefitsToolDetailFragment.class, appComponent.benefitsToolDetailFragmentInjectorFactoryProvider).c(MemberRosterFragment.class, appComponent.memberRosterFragmentInjectorFactoryProvider).c(BenefitsToolResultFragment.class, appComponent.benefitsToolResultFragmentInjectorFactoryProvider).c(EnrollmentInfoFragment.class, appComponent.enrollmentInfoFragmentInjectorFactoryProvider).c(FaqEntryFragment.class, appComponent.faqEntryFragmentInjectorFactoryProvider).c(MyPlanFragment.class, appComponent.myPlanFragmentInjectorFactoryProvider).c(MessagesFragment.class, appComponent.messagesFragmentInjectorFactoryProvider).c(NotificationsFragment.class, appComponent.notificationsFragmentInjectorFactoryProvider).c(IncentivesFragment.class, appComponent.incentivesFragmentInjectorFactoryProvider).c(IncentivesDetailFragment.class, appComponent.incentivesDetailFragmentInjectorFactoryProvider).c(RxCostCalculatorFragment.class, appComponent.rxCostCalculatorFragmentInjectorFactoryProvider).a();
    }

    /**
     * Returns a presenter, not a factory, built from the activity field. It is called once per
     * injection. It relies on setModule having run, which the constructor guarantees.
     */
    private PreEffectiveMemberPrimerPresenter createPresenterFactory() {
        return PreEffectiveMemberPrimerPresenterProvider.providePresenter(activity);
    }

    /**
     * Runs from the constructor, so the activity field is set before any injection.
     */
    private void setModule(PreEffectiveMemberPrimerSubcomponentBuilder y) {
        activity = y.primerActivity;
    }

    /**
     * Steps run in this order: fragment injector, presenter, then Context. The parameter shadows
     * the field, so the presenter is built from the builder's activity, not from the one passed
     * in. Returns the same instance it was given.
     */
    private PreEffectiveMemberPrimerActivity injectActivity(PreEffectiveMemberPrimerActivity activity) {
        ActivityInjectorSetter.setInjector(activity, dispatchingFragmentInjector());
        PresenterActivitySetter.setPresenter(activity, createPresenterFactory());
        PreEffectiveMemberPrimerInjector.injectContext(activity, (Context) appComponent.contextProvider.get());
        return activity;
    }

    /**
     * Subcomponent entry point. The activity returned by injectActivity is discarded.
     */
    @Override
    public void a(PreEffectiveMemberPrimerActivity activity) {
        injectActivity(activity);
    }

    /**
     * appComponent supplies every provider used for the fragment map and the Context.
     */
    PrimerMembersInjector(AppComponent s, PreEffectiveMemberPrimerSubcomponentBuilder y) {
        appComponent = s;
        setModule(y);
    }
}
