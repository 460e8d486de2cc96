/*
 * Renders one care option with an icon, a title, a subtitle and an optional cost. It picks the
 * text by login state and the cost by the member's plan group in AppSession. bind is the entry
 * point: it fills the title and subtitle through titleFor and subtitleFor, then setCost hides the
 * cost line or formats it. setEnabled carries the enabled state down to the cost text and the
 * caret.
 */
package com.pelvotro.fepblue.custom.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.data.cost.CostEntry;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.ui.TextSpans;

import com.pelvotro.fepblue.R;

public class GetCareItemView extends LinearLayout {

	@BindView(R.id.getCareIcon) ImageView icon;
	@BindView(R.id.getCareTitle) TextView title;
	@BindView(R.id.getCareSubTitle) TextView subTitle;
	@BindView(R.id.getCareCost) TextView cost;
	@BindView(R.id.llGetCareCostContainer) View costContainer;
	@BindView(R.id.getCareCaret) ImageView ivGetCareCaret;

	public GetCareItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GetCareItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private String subtitleFor(CostEntry entry) {
		// The logged-out variant wins only when it is non-empty and no one is logged in; otherwise
		// the regular subtitle is used.
		if (!TextUtils.isEmpty(entry.getSubtitleNotLoggedIn()) && !AppSession.isLoggedIn()) {
			return entry.getSubtitleNotLoggedIn();
		}
		return entry.getSubtitle();
	}

	private String titleFor(CostEntry entry) {
		if (!TextUtils.isEmpty(entry.getTitleNotLoggedIn()) && !AppSession.isLoggedIn()) {
			return entry.getTitleNotLoggedIn();
		}
		return entry.getTitle();
	}

	private void initView() {
		inflate(getContext(), R.layout.custom_get_care_item_view, this);
		ButterKnife.bind(this);
	}

	private void setCost(CostEntry entry) {
		// Cost appears only for a logged-in member whose entry has cost data; in every other case
		// the container is hidden.
		if (entry.getCosts() != null && AppSession.isLoggedIn()) {
			String cost = "";
			if (AppSession.getCoreGroup().isStandard()) {
				cost = entry.getCosts().getStandard();

			} else if (AppSession.getCoreGroup().isBasic()) {
				cost = entry.getCosts().getBasic();

			} else if (AppSession.getCoreGroup().isFocus()) {
				// The focus group reads the third product's cost.
				cost = entry.getCosts().getThirdProduct();
			} else {
				// When no group matches, cost stays empty and the container is hidden below.
				FepLog.logDebug("--> GetCareItemView.setCost(): Can't set cost because didn't match any plan type.");
			}

			if (TextUtils.isEmpty(cost)) {
				costContainer.setVisibility(GONE);

			} else {
				SpannableString spannable;
				if (cost.contains("COPAY")) {
					FepLog.logDebug("Get care inside copay");
					// Only the first space becomes a line break, and the 14dp span covers the last
					// 5 characters: "$30 COPAY" becomes "$30\nCOPAY", and characters 4 to 9 hold
					// "COPAY".
					String copayText = cost.replaceFirst(" ", "\n");
					spannable = new SpannableString(copayText);
					FepLog.logDebug("Get care inside copay : " + copayText);
					spannable.setSpan(new AbsoluteSizeSpan(14, true), spannable.length() - 5, spannable.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else if (cost.contains("OF COST")) {
					FepLog.logDebug("Get care inside of cost");
					String copayText = cost.replaceFirst(" ", "\n");
					spannable = new SpannableString(copayText);
					FepLog.logDebug("Get care inside of cost : " + copayText);
					// Seven trailing characters match "OF COST": "30% OF COST" becomes "30%\nOF
					// COST", and those 7 characters are set to 14dp.
					spannable.setSpan(new AbsoluteSizeSpan(14, true), spannable.length() - 7, spannable.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					spannable = new SpannableString(cost);
				}
				this.cost.setText(spannable);
			}

		} else {
			costContainer.setVisibility(GONE);
		}
	}

	public void bind(CostEntry entry, int icon) {
		this.icon.setImageResource(icon);
		title.setText(titleFor(entry));
		// markRegisteredSymbols is applied to the chosen subtitle before it reaches the view.
		subTitle.setText(TextSpans.markRegisteredSymbols(subtitleFor(entry)));
		setCost(entry);
	}

	@Override public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		cost.setEnabled(enabled);
		ivGetCareCaret.setEnabled(enabled);
	}
}
