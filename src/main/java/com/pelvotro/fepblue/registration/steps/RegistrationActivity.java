/*
 * Runs registration as a five-page pager with paging disabled, so steps change through
 * goToNextPage and goToPreviousPage. Each page selection repaints the numbered indicators and sets
 * the title from pageTitles. Like the indicator list and the adapter's count, pageTitles has one
 * entry per step. Back first lets the identity step (page 1) and the final step (page 4) unwind
 * their child fragment back stacks. Failing that, it steps back one page, and only on page 0 does
 * it hand back to the superclass.
 */
package com.pelvotro.fepblue.registration.steps;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Action;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ViewCollections;

import app.base.PresenterActivity;
import app.base.PresenterFragment;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.UnSwipableViewPager;
import com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment;
import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;
import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;

import java.util.List;

public class RegistrationActivity extends PresenterActivity<RegistrationStepsPresenter>
        implements RegistrationStepsView, ViewPager.OnPageChangeListener {

    /**
     * Applied to every indicator to reset its style; the index argument is not used.
     */
    static final Action<TextView> INACTIVE_INDICATOR =
            (view, index) -> view.setTextAppearance(R.style.RegistrationPageIndicator_PageNumber_Inactive);

    @BindView(R.id.nrViewPager) UnSwipableViewPager registrationViewPager;
    @BindView(R.id.screen_title) TextView mTitle;
    @BindView(R.id.nr_screen_title) TextView mScreenTitle;
    @BindView(R.id.nrHeader) View nrHeader;

    @BindViews({R.id.page_1, R.id.page_2, R.id.page_3, R.id.page_4, R.id.page_5})
    List<TextView> pageIndicators;

    /**
     * Indexed by pager position, so it needs exactly getCount() entries; positions 2 and 3 reuse
     * the title of position 0.
     */
    private String[] pageTitles =
            new String[] { "Create An Account", "Verify Identity", "Create An Account", "Create An Account", "Terms And Conditions"};

    /**
     * With no support action bar, neither the action bar nor nrHeader changes.
     */
    public void setHeaderVisible(boolean isVisible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (!isVisible) {
                actionBar.hide();
                nrHeader.setVisibility(View.GONE);
            } else {
                actionBar.show();
                nrHeader.setVisibility(View.VISIBLE);
            }
        }
    }

    public void highlightPageIndicator(int pageIndicatorNumber) {

        // Every indicator is reset first so only the chosen one stays active; the argument is a
        // zero-based index into pageIndicators and must be 0 to 4, or get throws.
        ViewCollections.run(pageIndicators, INACTIVE_INDICATOR);

        TextView textView = pageIndicators.get(pageIndicatorNumber);
        textView.setTextAppearance(R.style.RegistrationPageIndicator_PageNumber_Active);
    }

    public void goToPreviousPage() {

        // Does nothing on page 0.
        if (registrationViewPager.getCurrentItem() > 0) {
            registrationViewPager.setCurrentItem(registrationViewPager.getCurrentItem() - 1);
        }
    }

    public void goToNextPage() {

        // 4 is the last index of the five pages getCount reports; on that page the call does
        // nothing.
        if (registrationViewPager.getCurrentItem() < 4) {
            registrationViewPager.setCurrentItem(registrationViewPager.getCurrentItem() + 1);
        }
    }

    public void setScreenTitle(SpannableString stringTitle) {

        mScreenTitle.setText(stringTitle);
    }

    @Override
    public void onBackPressed() {

        // inside the identity step, unwind its child back stack before leaving the step
        if (registrationViewPager.getCurrentItem() == 1 &&
                VerifyIdentityFragment.canResume()){

            // The pager's step fragments are added to the support fragment manager, so the visible
            // step is found among these.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment frag : fragments) {
                FepLog.logDebug("***** Fragment: " + frag.getClass().getSimpleName());
                if (frag.isVisible()) {
                    // Back entries recorded inside a step fragment live in its child manager, not
                    // the activity's.
                    FragmentManager childFm =
                            frag.getChildFragmentManager();
                    int backStackCount = childFm.getBackStackEntryCount();
                    FepLog.logDebug("***** child back stack count: " + backStackCount);

                    if (backStackCount > 1) {
                        // Runs backStackCount - 1 times; a count of 4 calls popBackStack() three times. onResume is
                        // then called and back is consumed.
                        for (int i = backStackCount; i > 1; i--) {
                            // Each call only enqueues a pop, which the fragment manager applies
                            // later.
                            childFm.popBackStack();
                            FepLog.logDebug("***** back stack popped: " + backStackCount);
                        }
                        frag.onResume();
                        return;
                    }
                }
            }
        }

        // Same search for the visible fragment on the final step, page 4, with its own rule per
        // back stack count.
        if (registrationViewPager.getCurrentItem() == 4 &&
                FinalStepsFragment.canResume()){

            FepLog.logDebug("&&&&&& Inside Final Steps");

            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment frag : fragments) {
                FepLog.logDebug("&&&&&& Fragment: " + frag.getClass().getSimpleName());
                if (frag.isVisible()) {
                    FragmentManager childFm =
                            frag.getChildFragmentManager();
                    int backStackCount = childFm.getBackStackEntryCount();
                    FepLog.logDebug("&&&&&& child back stack count: " + backStackCount);

                    // A count of 2 calls popBackStack() once and a count of 3 or more calls nothing; both
                    // consume back. A count of 1 calls popBackStack() and falls through to the previous page.
                    if (backStackCount > 1) {
                        if(backStackCount < 3){
                            childFm.popBackStack();
                        }
                        FepLog.logDebug("&&&&&& back stack popped: " + backStackCount);
                        return;
                    }else if(backStackCount == 1){
                        // After this pop the loop goes on and control reaches the page step below,
                        // so from page 4 back also moves to page 3.
                        childFm.popBackStack();
                    }
                }
            }
        }

        // Reached when no step consumed back: from page 2 this moves to page 1, and on page 0 the
        // superclass handles it.
        if (registrationViewPager.getCurrentItem() > 0) {
            goToPreviousPage();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The behavior value 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode,
        // so only the shown step reaches the resumed state.
        RegistrationPagerAdapter adapter = new RegistrationPagerAdapter(getSupportFragmentManager(), 1);
        registrationViewPager.setAdapter(adapter);
        registrationViewPager.setPagingEnabled(false);
        registrationViewPager.addOnPageChangeListener(this);
        // Selecting page 0 while it is already current does not call onPageSelected, so the first
        // title is set directly below and highlightPageIndicator does not run for it here.
        registrationViewPager.setCurrentItem(0);

        setTitleText(pageTitles[0]);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // position indexes both pageIndicators and pageTitles, so both must hold five entries.
        highlightPageIndicator(position);
        setTitleText(pageTitles[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_registration;
    }

    /**
     * Builds a new step fragment whenever the pager asks for a position; as a state adapter it
     * destroys pages leaving its window and keeps their saved state.
     */
    public class RegistrationPagerAdapter extends FragmentStatePagerAdapter {

        RegistrationPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {

            PresenterFragment fragment;

            switch (position) {
                case 0:
                    fragment = PersonalInfoFragment.newInstance();
                    break;
                case 1:
                    fragment = VerifyIdentityFragment.newInstance();
                    break;
                case 2:
                    fragment = VerifyEmailFragment.newInstance();
                    break;
                case 3:
                    fragment = CreateUserFragment.newInstance();
                    break;
                case 4:
                    fragment = FinalStepsFragment.newInstance();
                    break;
                default:
                    // Any position outside 0 to 4 throws; the pager asks only for positions below
                    // getCount.
                    throw new IllegalArgumentException("No Steps Defined");
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Must agree with pageTitles, the five indicators and the bound of 4 in goToNextPage.
            return 5;
        }
    }
}
