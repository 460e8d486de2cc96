/*
 * Shows one page of virtual doctor content as a single styled text view. newInstance stores the
 * content key in the arguments. onViewCreated sets the page title from that key and asks the
 * presenter to load the content, and the presenter calls showEntries back with the entries.
 * showEntries builds them into one spanned string in which each non-empty field is its own
 * paragraph followed by a blank line, and each link paragraph carries a clickable span.
 */
package com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import app.base.PresenterFragment;
import app.mvp.contract.MvpView;
import app.stepup.BaseActivity;

import com.pelvotro.fepblue.R;

import notice.NoticeEntry;

import java.util.List;

/**
 * One page of the virtual doctor content, "care for many conditions" or "secure and confidential",
 * chosen by the content key: the title, header, bullet points, footer, footnote and link of each
 * entry.
 */
public class VirtualDoctorContentFragment extends PresenterFragment<VirtualDoctorContentPresenter> implements MvpView {

    /**
     * The presenter and the title test compare only against KEY_SECURITY, so any other key,
     * including null, gets the care content and the care title.
     */
    static final String KEY_CARE = "virtualDoctor.Care";
    static final String KEY_SECURITY = "virtualDoctor.Security";
    private static final String ARG_CONTENT_KEY = "contentKey";

    private TextView content;

    public static VirtualDoctorContentFragment newInstance(String contentKey) {
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT_KEY, contentKey);
        VirtualDoctorContentFragment fragment = new VirtualDoctorContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_virtual_doctor_content;
    }

    private String getContentKey() {
        return requireArguments().getString(ARG_CONTENT_KEY);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // content must be assigned before loadContent runs below, because the presenter calls
        // showEntries synchronously and showEntries writes to this view.
        content = view.findViewById(R.id.virtualDoctorContent);
        ((BaseActivity) requireActivity()).setTitleText(getString(KEY_SECURITY.equals(getContentKey())
                ? R.string.virtual_doctor_security_title : R.string.virtual_doctor_care_title));
        presenter.loadContent(getContentKey());
    }

    /**
     * Writes the entries one after the other; the link text opens its URL in the browser.
     */
    void showEntries(List<NoticeEntry> entries) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (NoticeEntry entry : entries) {
            appendParagraph(text, entry.getTitle(), new StyleSpan(Typeface.BOLD));
            appendParagraph(text, entry.getHeader(), new StyleSpan(Typeface.BOLD));
            if (entry.getBulletPoints() != null) {
                for (String bulletPoint : entry.getBulletPoints()) {
                    // BulletSpan's int constructor takes the gap width in pixels between the
                    // bullet and its text.
                    appendParagraph(text, bulletPoint, new BulletSpan(16));
                }
            }
            appendParagraph(text, entry.getFooter(), null);
            appendParagraph(text, entry.getFootNote(), new StyleSpan(Typeface.ITALIC));
            if (!TextUtils.isEmpty(entry.getLinkUrl())) {
                // A link whose text is empty shows its URL as the clickable text, and an entry
                // without a URL gets no link paragraph at all.
                String linkText = TextUtils.isEmpty(entry.getLinkText()) ? entry.getLinkUrl() : entry.getLinkText();
                appendParagraph(text, linkText, new LinkSpan(entry.getLinkUrl()));
            }
        }
        content.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so the
        // LinkSpan paragraphs would not respond.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A null or empty paragraph adds nothing, not even the blank line, so missing fields leave no
     * gaps. For "Hi" appended to text of length 10, the span covers 10 to 12, and the following
     * "\n\n" falls outside it. The exclusive flags keep the span from growing onto text inserted
     * at either edge.
     */
    private static void appendParagraph(SpannableStringBuilder text, String paragraph, Object span) {
        if (TextUtils.isEmpty(paragraph)) {
            return;
        }
        int start = text.length();
        text.append(paragraph);
        if (span != null) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.append("\n\n");
    }

    /**
     * Opens the entry's link in the browser through the hosting activity.
     */
    private class LinkSpan extends ClickableSpan {
        private final String url;

        LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            BaseActivity activity = (BaseActivity) requireActivity();
            activity.openUrlInBrowser(url, "virtual_doctor_content", activity);
        }
    }
}
