/*
 * Injects one BenefitsSearchListFragment. The builder supplies a SearchListPresenterFactory and
 * the seeded fragment, which the constructor copies. inject then sets the fragment's context, a
 * dispatching child fragment injector and a BenefitsSearchListPresenter obtained from
 * SearchListModule. Child bindings come from the 29 provider fields of the shared AppComponent.
 * The injector, its map and the presenter are all rebuilt on every inject call rather than cached.
 */
package app.di.fragment;

import dagger.android.DispatchingAndroidInjector_Factory;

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

import dagger.internal.MapBuilder;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import java.util.Map;

/**
 * Each instance belongs to the fragment seeded into the SearchListFragmentBuilderImpl that created
 * it. That builder has already supplied a default module and thrown if no fragment was seeded.
 */
final class SearchListComponentImpl implements BenefitsSearchListFragmentSubcomponent {
    /**
     * Parent graph providing the context and every fragment builder provider placed in the child
     * map.
     */
    final AppComponent component;
    /**
     * Passed as the first argument to SearchListModule.providePresenter. It is non-null after a
     * normal build, because the builder substitutes a new SearchListPresenterFactory when none was
     * set.
     */
    private SearchListPresenterFactory module;
    /**
     * Seeded fragment captured at construction. The presenter is made from this reference, not
     * from the instance handed to inject.
     */
    private BenefitsSearchListFragment fragment;

    /**
     * Returns a new presenter on each call, made by SearchListModule from the stored module and
     * fragment.
     */
    private BenefitsSearchListPresenter searchListProvider() {
        return SearchListModule.providePresenter(module, fragment);
    }

    /**
     * Creates a new dispatching injector over a freshly built map per call. That injector matches
     * a fragment by its exact runtime class and throws IllegalArgumentException for a class absent
     * from the map.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Maps 29 fragment classes to AppComponent providers of their subcomponent builders or
     * factories. BenefitsSearchListFragment itself is among them, mapped to
     * benefitsSearchListFragmentFactory, so a nested fragment of the same class is injectable
     * through this injector.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
        // Raw Provider values let builders of unrelated types share one map. The unchecked cast
        // back to the generic Map type means a wrongly typed value is not caught at compile time.
        // The expected size 29 equals the count of puts and presizes the backing map.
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
     * Takes a builder already checked by build. initialize copies the module and fragment
     * references so later reseeding of that builder leaves this instance unchanged.
     */
    SearchListComponentImpl(AppComponent component,
                            SearchListFragmentBuilderImpl builder) {
        this.component = component;
        initialize(builder);
    }

    /**
     * Copies both builder fields; the builder is not kept.
     */
    private void initialize(final SearchListFragmentBuilderImpl builder) {
        this.module = builder.module;
        this.fragment = builder.fragment;
    }

    @Override
    public void inject(BenefitsSearchListFragment instance) {
        // Delegates to injectFragment, discarding its return value, which is the instance passed
        // in.
        injectFragment(instance);
    }

    /**
     * Sets context, child injector and presenter on the given instance, in that order. Every value
     * is produced at call time. Injecting the same fragment twice therefore gives it a new
     * injector and a new presenter the second time.
     */
    private BenefitsSearchListFragment injectFragment(BenefitsSearchListFragment instance) {
        // Queries the component's context provider at injection time instead of holding a Context
        // in this class.
        BaseFragmentSetter.setContext(instance, component.contextProvider.get());
        // The fragment receives its own injector instance, shared with no other injection.
        BaseFragmentSetter.setInjector(instance, fragmentInjector());
        // The presenter comes from the builder-seeded fragment, not from instance. On the
        // dispatching path these are the same object, because the injected fragment is the one
        // that seeded the builder.
        PresenterFragmentSetter.setPresenter(instance, searchListProvider());
        return instance;
    }
}
