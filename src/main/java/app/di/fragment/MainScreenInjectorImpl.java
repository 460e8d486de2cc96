package app.di.fragment;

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
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.pelvotro.fepblue.mainscreen.MainScreenModule;
import com.pelvotro.fepblue.mainscreen.MainScreenModule_ProvidePresenterFactory;
import com.pelvotro.fepblue.mainscreen.MainScreenView;
import com.pelvotro.fepblue.memberroster.MemberRosterFragment;
import com.pelvotro.fepblue.myplan.MyPlanFragment;
import com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice.RememberDeviceFragment;
import com.pelvotro.fepblue.registration.steps.finalsteps.tnc.TermsAndConditionsFragment;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

/**
 * Injects a MainScreenActivity. The activity gets a fragment injector covering 29 fragment classes
 * and a presenter built from the module and activity captured at construction.
 */
final class MainScreenInjectorImpl implements MainScreenActivitySubcomponent {

    private MainScreenModule presenter;

    private MainScreenActivity activity;

    final AppComponent appComponent;

    /**
     * Each call builds a new map and a new dispatching injector. Every injected activity therefore
     * gets its own instance, while the per-class providers stay shared through appComponent.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return dagger.android.e_2.a(fragmentInjectorMap());
    }

    /**
     * Entry point for injection; all the work happens in injectActivity.
     */
    @Override
    public void a(MainScreenActivity arg) {
        injectActivity(arg);
    }

    /**
     * Keys are fragment classes, so a fragment type missing here has nothing to dispatch to. The
     * provider fields are read from appComponent each time the map is built, not once at
     * construction.
     */
    private Map<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>> fragmentInjectorMap() {
        // 29 equals the number of entries added below. Keep the two equal when a fragment is added
        // or removed.
        d.a.e_2<Class<? extends Fragment>, h.a.a_2<dagger.android.c_2<? extends Fragment>>> mapBuilder = d.a.e_2.b(29);
        mapBuilder.c(PersonalInfoFragment.class, appComponent.personalInjectorProvider);
        mapBuilder.c(VerifyIdentityFragment.class, appComponent.verifyIdentityInjectorProvider);
        mapBuilder.c(VerificationOptionsFragment.class, appComponent.verifyIdOptionsInjectorProvider);
        mapBuilder.c(CsrVerificationFragment.class, appComponent.csrVerificationInjectorProvider);
        mapBuilder.c(EobVerificationFragment.class, appComponent.eobVerificationInjectorProvider);
        mapBuilder.c(MailPinVerificationFragment.class, appComponent.mailPinInjectorProvider);
        mapBuilder.c(VerifyEmailFragment.class, appComponent.emailInjectorProvider);
        mapBuilder.c(CreateUserFragment.class, appComponent.userInjectorProvider);
        mapBuilder.c(FinalStepsFragment.class, appComponent.finalStepsInjectorProvider);
        mapBuilder.c(TermsAndConditionsFragment.class, appComponent.tcInjectorProvider);
        mapBuilder.c(RememberDeviceFragment.class, appComponent.rememberDeviceInjectorProvider);
        // Getcare:
        mapBuilder.c(FindProviderFragment.class, appComponent.findProvInjectorProvider);
        mapBuilder.c(VirtualDoctorFragment.class, appComponent.vdInjectorProvider);
        mapBuilder.c(GetCareFragment.class, appComponent.getCareInjectorProvider);
        mapBuilder.c(VirtualDoctorContentFragment.class, appComponent.vdFragmentInjectorProvider);
        // Benefits tool:
        mapBuilder.c(BenefitsToolFragment.class, appComponent.ibtFragmentInjectorProvider);
        mapBuilder.c(BenefitsToolMainFragment.class, appComponent.ibtMainInjectorProvider);
        mapBuilder.c(BenefitsSearchListFragment.class, appComponent.ibtListInjectorProvider);
        mapBuilder.c(BenefitsToolDetailFragment.class, appComponent.ibtDetailInjectorProvider);
        mapBuilder.c(MemberRosterFragment.class, appComponent.memberRosterFragmentInjectorProvider);
        mapBuilder.c(BenefitsToolResultFragment.class, appComponent.ibtResultInjectorProvider);
        // Enrollment Information:
        mapBuilder.c(EnrollmentInfoFragment.class, appComponent.enrollmentInfoInjectorProvider);
        // FAQ:
        mapBuilder.c(FaqEntryFragment.class, appComponent.faqInjectorProvider);
        // My Plan:
        mapBuilder.c(MyPlanFragment.class, appComponent.myPlanInjectorProvider);
        // Communications:
        mapBuilder.c(MessagesFragment.class, appComponent.messagesInjectorProvider);
        mapBuilder.c(NotificationsFragment.class, appComponent.notificationsInjectorProvider);
        // Incentives:
        mapBuilder.c(IncentivesFragment.class, appComponent.incentivesInjectorProvider);
        mapBuilder.c(IncentivesDetailFragment.class, appComponent.incentivesDetailInjectorProvider);
        // Rx Cost Calculator:
        mapBuilder.c(RxCostCalculatorFragment.class, appComponent.rxCostCalcInjectorProvider);
        return mapBuilder.a();
    }

    /**
     * Uses the module and activity stored by initialize(), not the instance passed to a(). They
     * match only when the builder was given that same activity.
     */
    private MainScreenView createPresenter() {
        return MainScreenModule_ProvidePresenterFactory.providePresenter(presenter, activity);
    }

    /**
     * Copies the builder's fields as they are, nulls included; nothing is checked here.
     */
    private void initialize(MainScreenActivitySubcomponentBuilder builder) {
        this.presenter = builder.mainScreenModule;
        this.activity = builder.activity;
    }

    /**
     * The injector is set before the presenter. The same instance is returned unchanged.
     */
    private MainScreenActivity injectActivity(MainScreenActivity instance) {
        ActivityInjectorSetter.setInjector(instance, fragmentInjector());
        PresenterActivitySetter.setPresenter(instance, createPresenter());
        return instance;
    }

    /**
     * The stored module and activity are set only here and never reassigned afterwards.
     */
    MainScreenInjectorImpl(AppComponent appComponent, MainScreenActivitySubcomponentBuilder builder) {
        this.appComponent = appComponent;

        initialize(builder);
    }
}
