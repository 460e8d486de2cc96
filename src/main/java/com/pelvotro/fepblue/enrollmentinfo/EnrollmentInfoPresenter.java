package com.pelvotro.fepblue.enrollmentinfo;

import android.os.Bundle;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;
import app.member.roster.HelpfulLink;
import app.member.roster.HelpfulLinksResponse;
import app.member.roster.MemberRosterInfo;
import app.member.state.AppSession;
import app.member.state.RosterState;

import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * memberInfo must be set through setMemberInfo before filterEntries handles "CH" or "S".
 */
public class EnrollmentInfoPresenter extends BaseLifecycleHandler<EnrollmentInfoMvpView> implements LifecycleHandler {

  private MemberRosterInfo memberInfo;

  public EnrollmentInfoPresenter(EnrollmentInfoMvpView mvpView) {
    super(mvpView);
  }

  /**
   * Returns the helpful link entries of the roster selection, filtered for the member type.
   * @return List<HelpfulLink>, empty when there are no entries
   */
  public List<HelpfulLink> getFilteredEntries() {
    List<HelpfulLink> filteredEntries = new ArrayList<>();
    HelpfulLinksResponse response = RosterState.getRosterSelection();

    // A missing response, data or entry list yields an empty list rather than null.
    if ((response == null) || (response.getData() == null) || (response.getData().getEntries() == null)) {
      return filteredEntries;
    }

    return filterEntries(response.getData().getEntries());
  }

  /**
   * Returns all entries when the member type "CH" or "S" matches the member's role.
   * A contract holder type without that role and any other type get only the first entry;
   * a spouse type without that role gets none.
   */
  public List<HelpfulLink> filterEntries(final List<HelpfulLink> entries) {
    List<HelpfulLink> filteredEntries = new ArrayList<>();
    String memberType = AppSession.refreshMemberType();

    switch(memberType) {
      case "CH":
        if (memberInfo.isContractHolder()) {
          // The passed list itself is returned, not a copy.
          filteredEntries = entries;
        } else {
          // An empty entries list yields no item on this path.
          if (!entries.isEmpty()) {
            filteredEntries.add(entries.get(0));
          }
        }
        break;
      case "S":
        if (memberInfo.isSpouse()) {
          filteredEntries = entries;
        }
        break;
      default:
        // An empty entries list yields no item on this branch.
        if (!entries.isEmpty()) {
          filteredEntries.add(entries.get(0));
        }
        break;
    }

    return filteredEntries;
  }

  /*
  * Data Analytics
  */

  public void trackEditInfo(String params) {

    Bundle bundle = new Bundle();
    // A null value is logged as "X", so the event always carries param1.
    if (params == null) {
      bundle.putString("param1", "X");
    }
    else {
      bundle.putString("param1", AnalyticsTracker.toCamelCase(params));
    }

    AnalyticsTracker.logEventWithParams("memberInfo_editInfo", bundle);
  }

  public void setMemberInfo(MemberRosterInfo memberInfo) {
    this.memberInfo = memberInfo;
  }
}
