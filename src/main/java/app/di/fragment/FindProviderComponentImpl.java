/*
 * Performs member injection for one FindProviderFragment. The builder seeds the fragment, the
 * constructor copies it in, and inject then gives the fragment a context, a child fragment
 * injector and a presenter built from the seeded fragment. Every fragment-to-builder binding is
 * read from fields of the shared AppComponent, so this class owns no factories of its own. The
 * child injector, its map and the presenter are all constructed anew on each inject call rather
 * than stored.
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
import com.pelvotro.fepblue.getcare.findprovider.FindProviderPresenter;
import com.pelvotro.fepblue.getcare.findprovider.FindProviderPresenterFactory;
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
 * Each instance serves the one fragment its builder was seeded with. It is created by
 * FindProviderFragmentBuilderImpl.build, which has already thrown if no fragment was seeded, so
 * fragment is non-null here.
 */
final class FindProviderComponentImpl implements FindProviderFragmentSubcomponent {
    /**
     * Parent graph whose builder-provider fields fill the child injector map and whose
     * contextProvider supplies the fragment's context.
     */
    final AppComponent component;
    /**
     * Fragment captured from the builder at construction. The presenter is always built from this
     * reference, not from the instance passed to inject.
     */
    private FindProviderFragment fragment;

    /**
     * Wraps a freshly built map in a new dispatching injector on every call. When given a
     * fragment, that injector looks up the fragment's exact runtime class in the map. A class with
     * no entry makes inject throw IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Delegates presenter creation to FindProviderPresenterFactory with the seeded fragment. When
     * injection comes through a dispatching injector, that fragment is the same object later
     * passed to inject, because the builder is seeded with it just before build.
     */
    private FindProviderPresenter findProviderInjector() {
        return FindProviderPresenterFactory.createPresenter(fragment);
    }

    /**
     * Maps each of the 29 fragment classes to the AppComponent provider that yields its
     * subcomponent builder or factory. Keys are whole classes, so a subclass of a listed fragment
     * finds no entry.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
        // The builder is typed with a raw Provider so that builders of differing types fit one
        // map. The raw Map cast then restores the declared generic signature, so a wrongly typed
        // value is not caught at compile time. The expected size 29 equals the number of put calls
        // below and presizes the backing map; adding a binding without raising it still works but
        // loses the presizing.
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
     * Receives a builder that build has already validated. initialize copies its state, so seeding
     * that builder again later does not change this instance.
     */
    FindProviderComponentImpl(AppComponent component,
                              FindProviderFragmentBuilderImpl builder) {
        this.component = component;
        initialize(builder);
    }

    /**
     * Keeps just the fragment reference; the builder itself is not retained.
     */
    private void initialize(final FindProviderFragmentBuilderImpl builder) {
        this.fragment = builder.fragment;
    }

    @Override
    public void inject(FindProviderFragment instance) {
        // Delegates to injectFragment and drops its return value, which is the same object passed
        // in.
        injectFragment(instance);
    }

    /**
     * Sets three members on the given instance in turn: context, child injector and presenter.
     * Each value is produced at call time. Injecting the same fragment twice therefore gives it a
     * new injector and a new presenter the second time.
     */
    private FindProviderFragment injectFragment(FindProviderFragment instance) {
        // Queries the component's context provider on each injection instead of holding a Context
        // in this class.
        BaseFragmentSetter.setContext(instance, component.contextProvider.get());
        // Each call builds a new dispatching injector over the 29 bindings, shared by nothing
        // else.
        BaseFragmentSetter.setInjector(instance, fragmentInjector());
        // Uses the builder-seeded fragment, not instance. The two are the same object on the
        // dispatching path, where the injected fragment is the one that seeded the builder.
        PresenterFragmentSetter.setPresenter(instance, findProviderInjector());
        return instance;
    }
}
