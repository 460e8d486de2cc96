package com.pelvotro.fepblue.getcare.virtualdoctor.dynamic.content;

import app.member.state.AppSession;
import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

import notice.NoticeEntry;
import notice.NoticeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the virtual doctor content the page shows from the session: the security details for
 * "virtualDoctor.Security", the care conditions for any other key.
 */
public class VirtualDoctorContentPresenter extends BaseLifecycleHandler<VirtualDoctorContentFragment> implements LifecycleHandler {

    VirtualDoctorContentPresenter(VirtualDoctorContentFragment view) {
        super(view);
    }

    /**
     * Missing content shows as an empty page.
     */
    public void loadContent(String contentKey) {
        NoticeResponse content = VirtualDoctorContentFragment.KEY_SECURITY.equals(contentKey)
                ? AppSession.getVirtualDoctorSecurity()
                : AppSession.getVirtualDoctorCareConditions();
        List<NoticeEntry> entries = new ArrayList<>();
        if (content != null && content.getData() != null && content.getData().getEntries() != null) {
            entries = content.getData().getEntries();
        }
        view.showEntries(entries);
    }
}
