/*
 * Once its view exists, the fragment gets the FAQ entries from its presenter and shows them in a
 * vertical RecyclerView through FaqAdapter.
 */
package com.pelvotro.fepblue.faq;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import faq.FaqEntry;
import app.base.PresenterFragment;
import app.stepup.BaseActivity;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

/** Shows the scrollable list of FAQ entries. */
public class FaqEntryFragment extends PresenterFragment<FaqPresenter> implements FaqView{

    FaqAdapter adapter;
    List<FaqEntry> entries =  new ArrayList<>();

    @BindView(R.id.faq_RecyclerView) RecyclerView faqListView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_faq_content;
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reports this screen to analytics; the cast requires the host activity to be a
        // BaseActivity.
        AnalyticsTracker.setCurrentScreen((BaseActivity)getActivity(), "FAQ Screen");

        // Replaces the empty starting list with the presenter's list, which getFaqEntries never
        // returns as null.
        entries = presenter.getFaqEntries();
        adapter = new FaqAdapter(entries, getContext());
        faqListView.setAdapter(adapter);
        faqListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Asks the list to redraw with the entries just supplied.
        adapter.notifyDataSetChanged();
    }
}
