package com.pelvotro.fepblue.incentives;

/**
 * <p>Notifies the incentives view once the incentives request has finished.</p>
 */

class IncentivesLoadCallback implements core.app.common.service.api.RequestCallback {

    final IncentivesPresenter onError;

    IncentivesLoadCallback(IncentivesPresenter IncentivesPresenter) {
        this.onError = IncentivesPresenter;
    }

    /**
     * Only completion is handled. It tells the presenter's view that the request finished.
     */
    @Override
    public void onComplete() {
        ((IncentivesView)onError.view).onIncentivesRequestFinished();
    }
}
