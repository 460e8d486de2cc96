/*
 * Shows the signed-in member's roster as a vertical list, an empty-state text or a retry panel.
 * onViewCreated builds the adapter and asks MemberRosterPresenter to load. The presenter reads the
 * stored roster state and calls back showErrorState and showMembers, which decide which view is
 * visible. The retry button requests the roster again through MemberServiceHelper with this
 * fragment as callback, and onDataLoaded then runs the presenter's load again.
 */
package com.pelvotro.fepblue.memberroster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base.PresenterFragment;
import app.response.ApiResponse;
import app.member.roster.MemberRosterInfo;
import app.stepup.BaseActivity;
import app.api.MemberServiceHelper;
import app.oauth.OAuthUtils;
import app.member.state.AppSession;
import app.member.state.RosterState;

import com.pelvotro.fepblue.R;

import java.util.List;

public class MemberRosterFragment extends PresenterFragment<MemberRosterPresenter> implements MemberRosterView {

    @BindView(R.id.memberRosterEmptyState)
    TextView emptyState;

    @BindView(R.id.llMemberRosterFailedService)
    LinearLayout errorState;

    @BindView(R.id.rvMemberRoster)
    RecyclerView rvMemberRoster;

    RosterAdapter rosterAdapter;

    /**
     * Takes no parameters, so the argument Bundle stays empty.
     */
    public static MemberRosterFragment newInstance() {
        Bundle args = new Bundle();
        MemberRosterFragment fragment = new MemberRosterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the request from session state: the fifth field of the token parsed by OAuthUtils,
     * the member and contract ids, and the fixed "1.0" argument.
     */
    private void onRetryClick(final View v) {
        final String fifth = OAuthUtils.parseFifthField(AppSession.getToken());
        final String memberId = AppSession.getMemberId();
        final String contractId = AppSession.getContractId();
        MemberServiceHelper.getMemberRosterAsync(getActivity(), this, memberId, contractId, fifth, "1.0");
    }

    @Override
    public void onDataLoaded(ApiResponse response) {
        // Ignores the response argument and rereads roster state through the presenter, so the
        // result reaches the screen through showErrorState and showMembers.
        presenter.loadRoster();
    }

    protected String getTitle() {
        return getString(R.string.member_roster_title);
    }

    public void showEmptyState(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        emptyState.setVisibility(visibility);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final View v = getView();
        // The retry button is looked up by id rather than bound by ButterKnife, and is wired only
        // when a view exists.
        if(v != null){
            final View btnTryAgain = v.findViewById(R.id.btnTryAgainMemberRoster);
            btnTryAgain.setOnClickListener(v1 -> MemberRosterFragment.this.onRetryClick(v1));
        }
    }

    @Override
    public void showErrorState(boolean show) {
        // Skips setVisibility when the panel already matches the request, for example show=true
        // while it is VISIBLE.
        if (show && errorState.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!show && errorState.getVisibility() == View.GONE) {
            return;
        }
        int visibility = show ? View.VISIBLE : View.GONE;
        this.errorState.setVisibility(visibility);
    }

    @Override
    public void showMembers(List<MemberRosterInfo> members) {
        // Error wins when the list is null or the stored response is missing or unsuccessful, even
        // if members has entries; otherwise a non-empty list fills the adapter and an empty list
        // shows the empty text.
        if (members == null || RosterState.getRosterResponse() == null || !RosterState.getRosterResponse().isSuccessful()) {
            showErrorState(true);
        } else if (!members.isEmpty()) {
            rvMemberRoster.setVisibility(View.VISIBLE);
            rosterAdapter.setMembers(members);
        } else {
            showEmptyState(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding here sets the three view fields before onViewCreated and any presenter callback
        // use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvMemberRoster.setLayoutManager(mLayoutManager);
        rvMemberRoster.setItemAnimator(new DefaultItemAnimator());
        // The adapter must exist before loadRoster below, because that call reaches showMembers,
        // and so rosterAdapter.setMembers, directly.
        rosterAdapter = new RosterAdapter(getActivity());
        rvMemberRoster.setAdapter(rosterAdapter);

        presenter.loadRoster();

        ( (BaseActivity) getActivity()).setTitleText(this.getTitle());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.member_roster_fragment;
    }

}
