/*
 * Callbacks through which the presenter passes each cost entry to the tile it belongs to.
 */
package com.pelvotro.fepblue.getcare;

import app.data.cost.CostEntry;
import app.mvp.contract.MvpView;

public interface GetCareView extends MvpView {


    void showUrgentCare(CostEntry cost);

    void showNurseLine(CostEntry cost);

    void showFindProvider(CostEntry cost);

    void showVirtualDoctor(CostEntry cost);
}
