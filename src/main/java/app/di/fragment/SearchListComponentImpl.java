package app.di.fragment;

import androidx.fragment.app.Fragment;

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
import com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListPresenter;
import com.pelvotro.fepblue.ibt.searchlist.SearchListModule;
import com.pelvotro.fepblue.ibt.searchlist.SearchListPresenterFactory;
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
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;

import app.base.BaseFragmentSetter;
import app.base.PresenterFragmentSetter;

import d.a.MapBuilder;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import h.a.Provider;

import java.util.Map;

/**
 * Injects one BenefitsSearchListFragment. The fragment and module are taken from the builder at
 * construction and reused for every presenter this component builds.
 */
final class SearchListComponentImpl implements BenefitsSearchListFragmentSubcomponent {
    final AppComponent component;
    private SearchListPresenterFactory module;
    private BenefitsSearchListFragment fragment;

    /**
     * Each call builds a new presenter from SearchListModule. It uses the seeded fragment rather
     * than the instance given to inject, so the two should be the same object.
     */
    private BenefitsSearchListPresenter searchListProvider() {
        return SearchListModule.providePresenter(module, fragment);
    }

    /**
     * Builds a new dispatching injector, and a new map, on every call. Nothing is shared between
     * injections.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return dagger.android.e_2.a(fragmentInjectorMap());
    }

    /**
     * Fragment class to builder provider. The 29 given to newMapBuilder equals the number of put
     * calls, so keep them equal when entries change. The same list appears in
     * FindProviderComponentImpl and RegistrationComponentImpl, so a new fragment has to be added
     * to each. Values are providers, so no builder is made until get is called on one.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
        return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(29)
                .put(PersonalInfoFragment.class, component.personalInfoFragmentBuilderProvider)
                .put(VerifyIdentityFragment.class, component.verifyIdentityFragmentBuilderProvider)
                .put(VerificationOptionsFragment.class, component.verificationOptionsFragmentBuilderProvider)
                .put(CsrVerificationFragment.class, component.csrVerificationFragmentBuilderProvider)
                .put(EobVerificationFragment.class, component.eobVerificationFragmentBuilderProvider)
                .put(MailPinVerificationFragment.class, component.mailPinVerificationFragmentBuilderProvider)
                .put(VerifyEmailFragment.class, component.verifyEmailFragmentBuilderProvider)
                .put(CreateUserFragment.class, component.createUserFragmentBuilderProvider)
                .put(FinalStepsFragment.class, component.finalStepsFragmentBuilderProvider)
                .put(TermsAndConditionsFragment.class, component.termsAndConditionsFragmentBuilderProvider)
                .put(RememberDeviceFragment.class, component.rememberDeviceFragmentBuilderProvider)
                .put(FindProviderFragment.class, component.findProviderFragmentBuilderProvider)
                .put(VirtualDoctorFragment.class, component.virtualDoctorFragmentBuilderProvider)
                .put(GetCareFragment.class, component.getCareFragmentBuilderProvider)
                .put(VirtualDoctorContentFragment.class, component.virtualDoctorContentFragmentBuilderProvider)
                .put(BenefitsToolFragment.class, component.benefitsToolFragmentBuilderProvider)
                .put(BenefitsToolMainFragment.class, component.benefitsToolMainFragmentBuilderProvider)
                .put(BenefitsSearchListFragment.class, component.benefitsSearchListFragmentBuilderProvider)
                .put(BenefitsToolDetailFragment.class, component.benefitsToolDetailFragmentBuilderProvider)
                .put(MemberRosterFragment.class, component.memberRosterFragmentBuilderProvider)
                .put(BenefitsToolResultFragment.class, component.benefitsToolResultFragmentBuilderProvider)
                .put(EnrollmentInfoFragment.class, component.enrollmentInfoFragmentBuilderProvider)
                .put(FaqEntryFragment.class, component.faqEntryFragmentBuilderProvider)
                .put(MyPlanFragment.class, component.myPlanFragmentBuilderProvider)
                .put(MessagesFragment.class, component.messagesFragmentBuilderProvider)
                .put(NotificationsFragment.class, component.notificationsFragmentBuilderProvider)
                .put(IncentivesFragment.class, component.incentivesFragmentBuilderProvider)
                .put(IncentivesDetailFragment.class, component.incentivesDetailFragmentBuilderProvider)
                .put(RxCostCalculatorFragment.class, component.rxCostCalculatorFragmentBuilderProvider)
                .build();
    }

    /**
     * The builder is only read here to copy its fields and is not kept.
     */
    SearchListComponentImpl(AppComponent component,
                            SearchListFragmentBuilderImpl builder) {
        this.component = component;
        initialize(builder);
    }

    /**
     * module is non-null because the builder defaults it. fragment is non-null because build
     * checks it.
     */
    private void initialize(final SearchListFragmentBuilderImpl builder) {
        this.module = builder.module;
        this.fragment = builder.fragment;
    }

    @Override
    public void inject(BenefitsSearchListFragment instance) {
        injectFragment(instance);
    }

    /**
     * Sets the application context from AppComponent's contextProvider, then the child fragment
     * injector, then a fresh presenter, and returns the same instance.
     */
    private BenefitsSearchListFragment injectFragment(BenefitsSearchListFragment instance) {
        BaseFragmentSetter.setContext(instance, component.contextProvider.get());
        BaseFragmentSetter.setInjector(instance, fragmentInjector());
        PresenterFragmentSetter.setPresenter(instance, searchListProvider());
        return instance;
    }
}
