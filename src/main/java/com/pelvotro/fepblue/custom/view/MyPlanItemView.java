/*
 * Shows one dashboard entry as an icon, a title and a subtitle in a layout inflated into itself
 * and bound with ButterKnife; bind fills all three.
 */
package com.pelvotro.fepblue.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.myplan.content.DashboardEntry;
import app.ui.TextSpans;

import com.pelvotro.fepblue.R;

public class MyPlanItemView extends LinearLayout {

	@BindView(R.id.myPlanIcon) ImageView icon;
	@BindView(R.id.myPlanTitle) TextView title;
	@BindView(R.id.myPlanSubTitle) TextView subTitle;

	public MyPlanItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyPlanItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.custom_my_plan_item_view, this);
		ButterKnife.bind(this);
	}

	public void bind(DashboardEntry entry, int icon) {
		this.icon.setImageResource(icon);
		title.setText(entry.getTitle());
		// A null subtitle becomes an empty string, which also clears text left from a previous
		// bind; otherwise registered symbols are marked through TextSpans.
		subTitle.setText(entry.getSubtitle() != null ? TextSpans.markRegisteredSymbols(entry.getSubtitle()) : "");
	}
}
