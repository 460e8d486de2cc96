/*
 * Turns a list of roster members into cards showing avatar, name, date of birth, relationship and
 * a star. The fragment passes the list in through setMembers, which redraws every row; until then
 * the list is null and no rows exist. Tapping a card for a member the user may view swaps
 * EnrollmentInfoFragment into the activity's fragment container. It then logs an analytics event
 * carrying the relationship and the plan.
 */
package com.pelvotro.fepblue.memberroster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ibt.IbtContent;
import app.member.roster.MemberRosterInfo;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.enrollmentinfo.EnrollmentInfoFragment;

import java.util.List;

public class RosterAdapter extends RecyclerView.Adapter<RosterAdapter.RosterViewHolder> {

    /**
     * Null until setMembers; getItemCount counts null as zero rows.
     */
    private List<MemberRosterInfo> members = null;
    /**
     * Activity whose support fragment manager opens the details screen; when it is null, card taps
     * do nothing.
     */
    private FragmentActivity fragment;

    public RosterAdapter(FragmentActivity fragment) {
        this.fragment = fragment;
    }

    private void trackRosterEvent(final MemberRosterInfo info) {
        final Bundle params = new Bundle();
        // param1 is "X" for a null member, else the camel-cased relationship description; param2
        // is the plan from IbtContent.
        params.putString("param1", info == null ? "X" : AnalyticsTracker.toCamelCase(info.getRelationshipDescription()));
        params.putString("param2", IbtContent.getUserPlan());
        AnalyticsTracker.logEventWithParams("roster", params);
    }

    //Show the roster details screen
    private void openMemberInfo(final MemberRosterInfo info, View v) {
        if (this.fragment != null) {
            UiUtils.replaceFragmentIfAbsent(this.fragment.getSupportFragmentManager(), EnrollmentInfoFragment.newInstance(info), R.id.fragmentContainer, "member_roster_info");
            trackRosterEvent(info);
        }
    }

    @Override
    public RosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_roster_item, parent, false);
        return new RosterViewHolder(itemView);
    }

    void setMembers(final List<MemberRosterInfo> members) {
        this.members = members;
        // Keeps the caller's list by reference and redraws all rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RosterViewHolder holder, final int position) {
        final MemberRosterInfo item = members.get(position);

        // A null entry leaves the holder's views as they were.
        if(item == null) {
            return;
        }

        // Adult takes precedence; otherwise only member type "D", in any case, gets a child icon,
        // and other types keep the holder's current avatar. Blue marks access to member info, grey
        // marks none.
        if (item.isAdult()) {
            if (item.isHasAccessToMemberInfo()) {
                holder.avatarImage.setImageResource(R.drawable.ic_adult_blue);
            } else {
                holder.avatarImage.setImageResource(R.drawable.ic_adult_grey);
            }
        } else if("D".equalsIgnoreCase(item.getMemberType())){
            if (item.isHasAccessToMemberInfo()) {
                holder.avatarImage.setImageResource(R.drawable.ic_child_blue);
            } else {
                holder.avatarImage.setImageResource(R.drawable.ic_child_grey);
            }
        }

        // getFullName must be non-null here or binding throws.
        holder.nameText.setText(item.getFullName().toUpperCase());

        // INVISIBLE rather than GONE keeps the star's space in the layout; only member type "C"
        // shows it.
        holder.starImage.setVisibility("C".equalsIgnoreCase(item.getMemberType()) ? View.VISIBLE : View.INVISIBLE);

        holder.dobText.setText(item.getDateOfBirth());

        // The trailing arrow on the date line marks a tappable row; without access all compound
        // drawables are cleared.
        if (item.isHasAccessToMemberInfo()) {
            holder.dobText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_show_next, 0);
        } else {
            holder.dobText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        if(item.getRelationship() != null) {
            // Unlike the member-type checks, this match is case-sensitive, so "c" gives "Unknown";
            // a null relationship leaves the current text.
            switch (item.getRelationship()) {
                case "C":
                    holder.typeText.setText("Dependent");
                    break;
                case "S":
                    holder.typeText.setText("Spouse");
                    break;
                case "O":
                    holder.typeText.setText("Contract Holder");
                    break;
                default:
                    holder.typeText.setText("Unknown");
                    break;
            }
        }

        final int pos = holder.getAdapterPosition();
        final MemberRosterInfo entry = members.get(pos);
        if (entry.isHasAccessToMemberInfo()) {//Show Member info
            holder.memberCard.setOnClickListener(view -> openMemberInfo(entry, view));
        } else {
            // Holders are recycled, so clearing the listener keeps a no-access card from holding
            // an earlier row's click handler.
            holder.memberCard.setOnClickListener(null);
        }
    }

    class RosterViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView starImage;
        TextView dobText;
        TextView typeText;
        ImageView avatarImage;
        LinearLayout memberCard;

        /**
         * Child views are found once per holder and reused on every bind.
         */
        RosterViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.iv_member_roster_image);
            nameText = itemView.findViewById(R.id.tv_member_roster_name);
            starImage = itemView.findViewById(R.id.iv_star_solid);
            dobText = itemView.findViewById(R.id.tv_member_roster_dob);
            typeText = itemView.findViewById(R.id.tv_member_roster_type);
            memberCard = itemView.findViewById(R.id.view_foreground_member_roster);
        }

    }

}
