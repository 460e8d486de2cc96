/*
 * Injects a MainScreenActivity from the shared AppComponent. The constructor copies a
 * MainScreenModule and an activity from a MainScreenActivitySubcomponentBuilder. inject() passes
 * the activity to injectActivity(), which first hands it a DispatchingAndroidInjector. That
 * injector is backed by a 29-entry table mapping fragment classes to AppComponent builder
 * providers. injectActivity() then sets a MainScreenView produced from the stored module and
 * activity. Unlike the fragment injectors, this class sets no context. Each inject() call rebuilds
 * the table, the dispatching injector and the presenter.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import javax.inject.Provider;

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
 * Activity-level injector that supplies only a fragment injector and a presenter, and keeps the
 * builder's values for the life of the instance.
 */
final class MainScreenInjectorImpl implements MainScreenActivitySubcomponent {

    /**
     * Despite its name, this field holds the MainScreenModule from the builder; createPresenter()
     * passes it to the provider factory as the module argument.
     */
    private MainScreenModule presenter;

    /**
     * Activity captured at construction and paired with the module whenever a presenter is
     * produced.
     */
    private MainScreenActivity activity;

    /**
     * Source of every fragment builder provider placed in the table.
     */
    final AppComponent appComponent;

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        // Creates a new dispatching injector on each call, over a table that fragmentInjectorMap()
        // builds fresh.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    @Override
    public void inject(MainScreenActivity arg) {
        // The return value of injectActivity() is discarded because the activity is updated
        // through the setters.
        injectActivity(arg);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
        // 29 is the size hint and matches the put() calls below, which are the same entries as in
        // the fragment injectors; keep the number in step when the list changes.
        MapBuilder<Class<? extends Fragment>, Provider> mapBuilder = MapBuilder.newMapBuilder(29);
        mapBuilder.put(PersonalInfoFragment.class, appComponent.personalInfoFragmentBuilder);
        mapBuilder.put(VerifyIdentityFragment.class, appComponent.verifyIdentityFragmentBuilder);
        mapBuilder.put(VerificationOptionsFragment.class, appComponent.verificationOptionsFragmentBuilder);
        mapBuilder.put(CsrVerificationFragment.class, appComponent.csrVerificationFragmentBuilder);
        mapBuilder.put(EobVerificationFragment.class, appComponent.eobVerificationFragmentBuilder);
        mapBuilder.put(MailPinVerificationFragment.class, appComponent.mailPinVerificationFragmentBuilder);
        mapBuilder.put(VerifyEmailFragment.class, appComponent.verifyEmailFragmentBuilder);
        // Registration fragments such as CreateUserFragment are listed here as well, so this
        // activity's injector can dispatch them too.
        mapBuilder.put(CreateUserFragment.class, appComponent.createUserFragmentBuilder);
        mapBuilder.put(FinalStepsFragment.class, appComponent.finalStepsFragmentBuilder);
        mapBuilder.put(TermsAndConditionsFragment.class, appComponent.termsAndConditionsFragmentBuilder);
        mapBuilder.put(RememberDeviceFragment.class, appComponent.rememberDeviceFragmentBuilder);
        // Getcare:
        mapBuilder.put(FindProviderFragment.class, appComponent.findProviderFragmentBuilder);
        mapBuilder.put(VirtualDoctorFragment.class, appComponent.virtualDoctorFragmentBuilder);
        // GetCareFragment uses a field named getCareFragmentFactory, and
        // BenefitsSearchListFragment below uses one named ...Factory; both are stored the same way
        // as the builder fields.
        mapBuilder.put(GetCareFragment.class, appComponent.getCareFragmentFactory);
        mapBuilder.put(VirtualDoctorContentFragment.class, appComponent.virtualDoctorContentFragmentBuilder);
        // Benefits tool:
        mapBuilder.put(BenefitsToolFragment.class, appComponent.benefitsToolFragmentBuilder);
        mapBuilder.put(BenefitsToolMainFragment.class, appComponent.benefitsToolMainFragmentBuilder);
        mapBuilder.put(BenefitsSearchListFragment.class, appComponent.benefitsSearchListFragmentFactory);
        mapBuilder.put(BenefitsToolDetailFragment.class, appComponent.benefitsToolDetailFragmentBuilder);
        mapBuilder.put(MemberRosterFragment.class, appComponent.memberRosterFragmentBuilder);
        mapBuilder.put(BenefitsToolResultFragment.class, appComponent.benefitsToolResultFragmentBuilder);
        // Enrollment Information:
        mapBuilder.put(EnrollmentInfoFragment.class, appComponent.enrollmentInfoFragmentBuilder);
        // FAQ:
        mapBuilder.put(FaqEntryFragment.class, appComponent.faqEntryFragmentBuilder);
        // My Plan:
        mapBuilder.put(MyPlanFragment.class, appComponent.myPlanFragmentBuilder);
        // Communications:
        mapBuilder.put(MessagesFragment.class, appComponent.messagesFragmentBuilder);
        mapBuilder.put(NotificationsFragment.class, appComponent.notificationsFragmentBuilder);
        // Incentives:
        mapBuilder.put(IncentivesFragment.class, appComponent.incentivesFragmentBuilder);
        mapBuilder.put(IncentivesDetailFragment.class, appComponent.incentivesDetailFragmentBuilder);
        // Rx Cost Calculator:
        mapBuilder.put(RxCostCalculatorFragment.class, appComponent.rxCostCalculatorFragmentBuilder);
        // The raw Map cast bridges the raw Provider values to the wildcard-typed return; it is
        // unchecked, so a mistyped provider fails only when it is looked up.
        return (Map) mapBuilder.build();
    }

    /**
     * Uses the module and activity stored by initialize(), not the instance passed to inject(). They
     * match only when the builder was given that same activity.
     */
    private MainScreenView createPresenter() {
        return MainScreenModule_ProvidePresenterFactory.providePresenter(presenter, activity);
    }

    private void initialize(MainScreenActivitySubcomponentBuilder builder) {
        // Both values are read once here, so a later reassignment of the builder's fields does not
        // reach this instance.
        this.presenter = builder.mainScreenModule;
        this.activity = builder.activity;
    }

    private MainScreenActivity injectActivity(MainScreenActivity instance) {
        // No context setter runs for the activity; only the injector and the presenter are
        // assigned.
        ActivityInjectorSetter.setInjector(instance, fragmentInjector());
        PresenterActivitySetter.setPresenter(instance, createPresenter());
        return instance;
    }

    /**
     * Constructed with the builder whose mainScreenModule and activity fields initialize() copies;
     * this class does no null check of its own.
     */
    MainScreenInjectorImpl(AppComponent appComponent, MainScreenActivitySubcomponentBuilder builder) {
        this.appComponent = appComponent;

        initialize(builder);
    }
}
