package com.pelvotro.fepblue.incentives;

import core.app.common.data.incentives.model.IncentiveCard;
import core.app.common.data.incentives.model.IncentiveProgram;
import core.app.common.ui.base.view.BaseView;

import java.util.List;

/**
 * <p>View contract for the incentives screen.</p>
 */
public interface IncentivesView extends BaseView {

    /**
     * True when the session has no incentives or the cache holds no cards.
     */
    void showEmptyState(boolean display);

    void showIncentives(List<IncentiveCard> incentives, List<IncentiveProgram> eligiblePrograms);

    void onIncentivesRequestFinished();
}
