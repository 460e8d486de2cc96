package com.pelvotro.fepblue.incentives;

/**
 * <p>Notifies the incentives view once the incentives request has finished.</p>
 */

class IncentivesLoadCallback implements app.api.IncentiveCallback {

    final IncentivesPresenter onError;

    IncentivesLoadCallback(IncentivesPresenter IncentivesPresenter) {
        this.onError = IncentivesPresenter;
    }

    /**
     * Only completion is handled. It tells the presenter's view that the request finished.
     */
    @Override
    public void notifyComplete() {
        ((IncentivesView)onError.view).reloadIncentives();
    }
}
