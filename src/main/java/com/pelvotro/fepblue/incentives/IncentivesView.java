/*
 * Declares three callbacks driven by the presenter and its load callback: toggling the empty
 * state, showing eligible incentives with plan CTAs, and reloading after a fetch.
 */
package com.pelvotro.fepblue.incentives;

import rewards.incentives.model.IncentiveState;
import rewards.incentives.model.UniversalMessageCta;
import app.mvp.contract.MvpView;

import java.util.List;

/**
 * <p>View contract for the incentives screen.</p>
 */
public interface IncentivesView extends MvpView {

    void showEmptyState(boolean display);

    void showIncentives(List<IncentiveState> incentives, List<UniversalMessageCta> eligiblePrograms);

    void reloadIncentives();
}
