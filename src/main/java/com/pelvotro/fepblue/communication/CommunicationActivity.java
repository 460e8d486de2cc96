/*
 * Hosts the member's communications in a two-page pager with a tab strip. The adapter makes each
 * tab's fragment on demand and reads its title from MessageState or AppSession every time the tabs
 * are rebuilt. showUnreadCount, called by the presenter and the messages tab, triggers that
 * rebuild so the titles follow the current counts.
 */
package com.pelvotro.fepblue.communication;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.PresenterActivity;
import app.member.state.AppSession;
import app.member.state.MessageState;
import app.mvp.contract.MvpView;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.communication.messages.MessagesFragment;
import com.pelvotro.fepblue.communication.notifications.NotificationsFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The member's communications in two tabs, Messages and Notifications, each titled with its
 * unread count. The intent's "selectedTab" extra "Notifications" opens the second tab.
 */
public class CommunicationActivity extends PresenterActivity<CommunicationPresenter> implements MvpView {

  private CommunicationPagerAdapter pagerAdapter;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_communication;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewPager pager = findViewById(R.id.vpCommunication);
    TabLayout tabLayout = findViewById(R.id.tlCommunication);

    pagerAdapter = new CommunicationPagerAdapter(getSupportFragmentManager());
    pager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(pager);

    // Only on a first creation; after a recreation the pager keeps the page it restored instead of
    // jumping back to Notifications.
    if (savedInstanceState == null && "Notifications".equals(getIntent().getStringExtra("selectedTab"))) {
      pager.setCurrentItem(1);
    }
  }

  /**
   * Titles the tabs again with the current unread counts.
   */
  public void showUnreadCount() {
    // setupWithViewPager made the tab strip observe this adapter, so this change notice rebuilds
    // the tabs and calls getPageTitle again.
    pagerAdapter.notifyDataSetChanged();
  }

  private static class CommunicationPagerAdapter extends FragmentPagerAdapter {

    CommunicationPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Position 0 is Messages; any other position, which can only be 1 since getCount is 2, is
      // Notifications.
      return position == 0 ? new MessagesFragment() : NotificationsFragment.newInstance();
    }

    @Override
    public int getCount() {
      return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return position == 0
        ? withCount("Messages", MessageState.getUnreadCount2())
        : withCount("Notifications", AppSession.getUnreadAlertCount());
    }

    /**
     * A count of zero or less leaves the bare title; 3 unread gives "Messages (3)".
     */
    private static String withCount(String title, long unreadCount) {
      return unreadCount > 0 ? title + " (" + unreadCount + ")" : title;
    }
  }
}
