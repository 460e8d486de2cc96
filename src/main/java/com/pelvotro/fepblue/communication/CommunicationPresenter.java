package com.pelvotro.fepblue.communication;

import app.mvp.base.BaseLifecycleHandler;

/**
 * Keeps the unread counts right: on resume the tabs show them again when a thread was read,
 * alerts were marked read or the login changed since; on pause the main screen's badge follows
 * when they changed.
 */
public class CommunicationPresenter extends BaseLifecycleHandler<CommunicationActivity> {

  CommunicationPresenter(CommunicationActivity view) {
    super(view);
  }

  @Override
  public void onResume() {
    CommunicationStateHolder state = CommunicationStateHolder.getInstance();
    CommunicationManager manager = CommunicationManager.getInstance();
    if (state.isStateChanged() || state.isAlertsRead() || manager.isReloadRequired()) {
      state.changeState(false);
      state.setAlertsRead(false);
      manager.setReloadRequired(false);
      view.showUnreadCount();
      UnreadCountNotifier.getInstance().setChanged(true);
    }
  }

  @Override
  public void onPause() {
    UnreadCountNotifier notifier = UnreadCountNotifier.getInstance();
    if (notifier.isChanged()) {
      notifier.setChanged(false);
      CommunicationManager.getInstance().notifyMessageCountChanged();
    }
  }
}
