package com.pelvotro.fepblue.mainscreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.PresenterActivity;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.member.state.MessageState;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.communication.CommunicationActivity;
import com.pelvotro.fepblue.communication.CommunicationManager;
import com.pelvotro.fepblue.fragment.HomeFragment;
import com.pelvotro.fepblue.fragment.MoreFragment;
import com.pelvotro.fepblue.fragment.MyPlanLoggedOutFragment;
import com.pelvotro.fepblue.getcare.GetCareFragment;
import com.pelvotro.fepblue.incentives.IncentivesFragment;
import com.pelvotro.fepblue.myplan.MyPlanFragment;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Objects;

public class MainScreenActivity extends PresenterActivity<MainScreenView> implements MainScreenMvpView, CommunicationManager.MessageCountListener, CommunicationManager.IncentivesTabListener {

    TextView messageCountView;
    BottomNavigationItemView bottomNavigationContainer;

    public static BottomNavigationView bottomNavigationView;

    private boolean onNavigationItemSelected(MenuItem menuItem) {
        Fragment tempFragment;
        String fragmentTag = "home";
        switch (menuItem.getItemId()) {
            case R.id.navigation_home:
                tempFragment = HomeFragment.newInstance();
                break;
            case R.id.navigation_benefits:
                if (AppSession.isLoggedIn()) {
                    tempFragment = MyPlanFragment.newInstance();
                    fragmentTag =  "my_plans";
                }
                else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("from_home", true);
                    bundle.putBoolean("notLoggedIn", true);

                    tempFragment = MyPlanLoggedOutFragment.newInstance(bundle);
                    fragmentTag =  "my_plan_logged_out";
                }
                break;
            case R.id.navigation_get_care:
                tempFragment = GetCareFragment.newInstance();
                fragmentTag =  "get_care";
                break;

            case R.id.navigation_incentives:
                if (AppSession.isLoggedIn()) {
                    tempFragment = IncentivesFragment.newInstance();
                    fragmentTag =  "wellness_incentives";
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("from_home", true);
                    bundle.putBoolean("notLoggedIn", true);

                    tempFragment = IncentivesFragment.newInstance();
                    fragmentTag =  "wellness_incentives_logged_out";
                }
                break;
            case R.id.navigation_more:
                tempFragment = MoreFragment.create();
                fragmentTag =  "more";
                break;
            default:
                tempFragment = HomeFragment.newInstance();
                break;
        }

        FepLog.logDebug("Fragment: " + tempFragment.getClass().getSimpleName() + " / tag: " + fragmentTag);
        UiUtils.replaceFragmentClearingBackStack(getSupportFragmentManager(), tempFragment, R.id.fragmentContainer, fragmentTag);

        return true;
    }

    @Override
    public void hideIncentivesTab() {
        bottomNavigationView.getMenu().removeItem(R.id.navigation_incentives);
    }

    private final BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = this::onNavigationItemSelected;

    public void updateMessageCount(TextView messageCount, BottomNavigationItemView bottomNavigationContainer) {
        long count = MessageState.getTotalUnreadCount();
        if (count > 0) {
            messageCount.setText(count > 99 ? "99+" : String.valueOf(count));
	    } else {
            BottomNavigationItemView viewGroup = bottomNavigationContainer.findViewById(R.id.navigation_home);
            if (viewGroup.getChildCount() == 0) {
                viewGroup.removeViewAt(2);
            }
            messageCount.setVisibility(View.INVISIBLE);
        }
    }

    public void setupMessageCountView() {
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        bottomNavigationContainer = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(0);

        View newCount = LayoutInflater.from(this)
                .inflate(R.layout.comm_message_count, bottomNavigationContainer, true);

        messageCountView = newCount.findViewById(R.id.tvCommunicationCounts);
        updateMessageCount(messageCountView, bottomNavigationContainer);
    }

    public void openCommunication() {
        if (AppSession.isLoggedIn()) {
            final Intent intent = new Intent(this, CommunicationActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void refreshMessageCount() {
        updateMessageCount(messageCountView, bottomNavigationContainer);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommunicationManager.getInstance().addMessageCountListener(this);
        CommunicationManager.getInstance().addIncentivesTabListener(this);

        bottomNavigationView = findViewById(R.id.navigation_fep);
        bottomNavigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        // On recreation the tab and its fragment come back from saved state.
        if (savedInstanceState == null) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
            bottomNavigationView.setSelected(true);
        }

        if(!AppSession.isLoggedIn() || ("D".equalsIgnoreCase(AppSession.refreshMemberType()) && AppSession.isUnder18())){
            bottomNavigationView.getMenu().removeItem(R.id.navigation_incentives);
        }

        setupMessageCountView();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Resume the fragment shown in the container whenever the back stack changes.
        fragmentManager.addOnBackStackChangedListener(() -> {
                    Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
                    Objects.requireNonNull(fragment).onResume();
                }
        );
    }

    @Override
    protected void onDestroy() {
        CommunicationManager.getInstance().removeMessageCountListener(this);
        CommunicationManager.getInstance().removeIncentivesTabListener(this);
        super.onDestroy();
    }
}
