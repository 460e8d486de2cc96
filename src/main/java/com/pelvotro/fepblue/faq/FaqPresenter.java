/*
 * Supplies the FAQ list, taking entries from the config in ConfigHolder first and otherwise from
 * FAQ content read locally with the application context.
 */
package com.pelvotro.fepblue.faq;

import app.content.LocalContentLoader;
import app.member.state.ConfigHolder;
import faq.FaqEntry;
import faq.FaqResponse;
import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;
import com.pelvotro.fepblue.application.MvpApp;

import java.util.ArrayList;
import java.util.List;

public class FaqPresenter extends BaseLifecycleHandler<FaqView> implements LifecycleHandler {

    public FaqPresenter(FaqView view)
    {
        super(view);
    }

    public List<FaqEntry> getFaqEntries() {

        // Stays empty when neither source has entries, so callers get an empty list rather than
        // null.
        List<FaqEntry> entries = new ArrayList<>();

        FaqResponse response = ConfigHolder.getConfig();
        // Each level is checked in turn, because the response, its data or its entries may be
        // null.
        if(response != null && response.getData() != null && response.getData().getEntries() != null)
        {
            entries = response.getData().getEntries();
        }
        else {
            // fall back to the locally read FAQ content
            FaqResponse faqResponse = LocalContentLoader.readFaqEntries(MvpApp.getInstance());
            // The local source gets the same three null checks before its entries are used.
            if(faqResponse != null && faqResponse.getData() != null && faqResponse.getData().getEntries() != null)
                entries =  faqResponse.getData().getEntries();
        }

        return entries;
    }
}
