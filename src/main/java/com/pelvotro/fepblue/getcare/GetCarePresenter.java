/*
 * Turns the cost entries held in the session into calls on the Get Care view. getItems reads them
 * from AppSession, and dispatchItems routes each one by its id to the matching show method.
 */
package com.pelvotro.fepblue.getcare;

import app.member.state.AppSession;
import app.logging.FepLog;
import app.data.cost.CostEntry;
import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

import java.util.ArrayList;
import java.util.List;

public class GetCarePresenter extends BaseLifecycleHandler<GetCareView> implements LifecycleHandler {


    GetCarePresenter(GetCareView view) {
        super(view);
    }

    public void dispatchItems() {

        if (getItems() != null) {
            for (CostEntry item : getItems()) {
                // Ids are compared ignoring case. An entry with any other id is only logged, and a
                // repeated id calls the same show method again.
                if (item.getId().equalsIgnoreCase("TALK_TO_A_VIRTUAL_DOCTOR")) {
                    view.showVirtualDoctor(item);
                } else if (item.getId().equalsIgnoreCase("FIND_PROVIDERS_AND_COSTS")) {
                    view.showFindProvider(item);
                } else if (item.getId().equalsIgnoreCase("FIND_URGENT_CARE")) {
                    view.showUrgentCare(item);
                } else if (item.getId().equalsIgnoreCase("CALL_NURSE_LINE")) {
                    view.showNurseLine(item);
                } else {
                    FepLog.logError("Undefined Get Care Item found: " + item.getId());
                }
            }
        }
    }

    public List<CostEntry> getItems() {
        List<CostEntry> costList = new ArrayList<>();
        // Any missing link in the response chain yields an empty list instead of null.
        if (AppSession.getCareResponse() != null && AppSession.getCareResponse().getData() != null && AppSession.getCareResponse().getData().getEntries() != null) {
            costList = AppSession.getCareResponse().getData().getEntries();
        }
        return costList;
    }


}
