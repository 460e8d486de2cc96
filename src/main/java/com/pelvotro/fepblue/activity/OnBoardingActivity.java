/*
 * Runs a swipeable series of welcome pages, each built from a drawable in pageImages plus the
 * matching entries of two string-array resources, with a row of dot indicators and Back/Next
 * buttons. onCreate loads the arrays, attaches the pager adapter and creates one dot per title.
 * onPageSelected then keeps the dots, the Back button's visibility and the Next label in step with
 * the current page. Next on the final page writes the first-run flag to SharedPreferences, opens
 * the login screen and finishes the activity.
 */
package com.pelvotro.fepblue.activity;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.stepup.BaseActivity;
import app.member.state.AppSession;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

public class OnBoardingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Drawables shown on the pages, indexed by the same page position as welcomeTitles and
     * welcomeAnswers in getItem.
     */
    private final int[] pageImages =
            {R.drawable.fep_blue_logo_white,
                    R.drawable.ic_onboarding_security,
                    R.drawable.ic_onboarding_share,
                    R.drawable.ic_onboarding_location};

    private String[] welcomeTitles;
    private String[] welcomeAnswers;
    private ImageView[] dotViews;
    private ViewPager viewPager;
    private Button backButton;
    private Button nextButton;
    /**
     * Number of titles; it sets how many dots are built and which index counts as the last page.
     */
    private int pageCount;
    private SharedPreferences prefs;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_onboarding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state is only present when the activity is recreated, so the screen view is
        // reported once per real visit.
        if (savedInstanceState == null) {
            AnalyticsTracker.setCurrentScreen(this, "Onboarding Screen");
        }
        welcomeTitles = getResources().getStringArray(R.array.WelcomeTitles);
        welcomeAnswers = getResources().getStringArray(R.array.WelcomeAnswers);
        OnBoardingPagerAdapter adapter = new OnBoardingPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        final LinearLayout llPagerCounts = findViewById(R.id.llPagerCounts);
        backButton = findViewById(R.id.btnBack);
        // The pager starts on page 0, where there is nothing to go back to.
        backButton.setVisibility(View.INVISIBLE);
        nextButton = findViewById(R.id.btnNext);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        pageCount = welcomeTitles.length;
        dotViews = new ImageView[pageCount];

        for (int i = 0; i < pageCount; i++) {
            dotViews[i] = new ImageView(this);
            dotViews[i].setImageDrawable(ContextCompat.getDrawable(OnBoardingActivity.this, R.drawable.welcome_default_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so each dot has 8 px on its left and right.
            params.setMargins(8, 0, 8, 0);
            llPagerCounts.addView(dotViews[i], params);
        }
        // Highlights the first dot to match page 0; an empty title array would make this index
        // throw.
        dotViews[0].setImageDrawable(ContextCompat.getDrawable(OnBoardingActivity.this, R.drawable.welcome_selected_dot));

        // Stores false for this session key each time onboarding is created.
        AppSession.putBooleanPref("showNormeTro", false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case (R.id.btnBack):
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                break;
            case (R.id.btnNext):
                int pageIndex = viewPager.getCurrentItem();
                // With four pages (indexes 0 to 3), Next on pages 0 to 2 advances one page, and
                // only on page 3 does it take the else branch.
                if (pageIndex < pageCount - 1) {
                    viewPager.setCurrentItem(pageIndex + 1, true);
                } else {
                    // prefs is only assigned here, and markFirstRunDone reads it, so this line
                    // must stay before that call.
                    prefs = getSharedPreferences("FEPBluePrefs", MODE_PRIVATE);
                    markFirstRunDone();
                    openLoginScreen();
                    // Finishing removes onboarding from the back stack, so Back from login does
                    // not return here.
                    finish();
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Resets every dot before highlighting the selected one, so at most one dot shows as
        // selected.
        for (int index = 0; index < pageCount; index++) {
            dotViews[index].setImageDrawable(ContextCompat.getDrawable(OnBoardingActivity.this, R.drawable.welcome_default_dot));
        }
        dotViews[i].setImageDrawable(ContextCompat.getDrawable(OnBoardingActivity.this, R.drawable.welcome_selected_dot));
        backButton.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);

        // This runs before the label is changed below, so the text still reads login only when
        // leaving the last page; with four pages, moving from 3 to 2 fades the button in as it
        // turns back into Next.
        if (i == pageCount - 2 && nextButton.getText().equals(getString(R.string.welcome_btn_login))) {
            fadeInNextButton();
        }

        // Arriving on the last page fades the button in as its label becomes login.
        if (i + 1 == pageCount) {
            fadeInNextButton();
        }

        nextButton.setText(i + 1 == pageCount ? R.string.welcome_btn_login : R.string.welcome_btn_next);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Depends on prefs having been set in onClick; apply() writes to disk asynchronously.
     */
    private void markFirstRunDone() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("DataService.appFirstRun", false);
        editor.apply();
    }

    /**
     * Runs alpha from 0 to 1 over 700 ms, so the button jumps to transparent and then fades in on
     * each call.
     */
    private void fadeInNextButton() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(nextButton, "alpha", 0f, 1f);
        animator.setDuration(700);
        animator.start();
    }

    /**
     * Page data travels in the arguments bundle, which fragments keep when they are recreated, so
     * pages can be rebuilt without the activity's arrays.
     */
    public static class OnBoardingItemFragment extends Fragment {
        static OnBoardingItemFragment newInstance(int id, String welcomeTitle, String welcomeContent) {
            OnBoardingItemFragment fragment = new OnBoardingItemFragment();
            Bundle args = new Bundle();
            args.putInt("res_id", id);
            args.putString("title", welcomeTitle);
            args.putString("content", welcomeContent);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_onboarding_item, container, false);
            Bundle args = getArguments();
            // If there are no arguments, the inflated layout is returned unchanged.
            if (args != null) {
                TextView tvWelcomeTitle = view.findViewById(R.id.tvWelcomeTitle);
                tvWelcomeTitle.setText(args.getString("title"));

                TextView tvWelcomeContent = view.findViewById(R.id.tvWelcomeContent);
                tvWelcomeContent.setText(args.getString("content"));

                ImageView ivWelcomeImage = view.findViewById(R.id.ivWelcomeImage);
                ivWelcomeImage.setImageResource(args.getInt("res_id"));
            }
            return view;
        }
    }

    /**
     * Inner class, so it reads the activity's arrays directly; FragmentPagerAdapter calls getItem
     * only for positions that have no fragment in the manager yet.
     */
    private class OnBoardingPagerAdapter extends FragmentPagerAdapter {
        OnBoardingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count comes from the answers array, while the dots and last-page check use the
            // titles length.
            return welcomeAnswers.length;
        }

        @Override
        public Fragment getItem(int position) {
            return OnBoardingItemFragment.newInstance(pageImages[position], welcomeTitles[position], welcomeAnswers[position]);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No titles are given for the pages.
            return null;
        }
    }
}
