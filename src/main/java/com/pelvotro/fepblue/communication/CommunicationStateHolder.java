package com.pelvotro.fepblue.communication;

/**
 * What changed in the member's communications outside the communication screen: a message thread
 * was read, or the unread alerts were marked read. Either changes the unread count, which the
 * communication screen shows again when it resumes.
 */
public final class CommunicationStateHolder {

  private static final CommunicationStateHolder INSTANCE = new CommunicationStateHolder();

  /**
   * Written from background threads (the alerts task), read on the main thread.
   */
  private volatile boolean stateChanged;
  private volatile boolean alertsRead;

  private CommunicationStateHolder() {
  }

  public static CommunicationStateHolder getInstance() {
    return INSTANCE;
  }

  /**
   * A message thread was read.
   */
  public void changeState(boolean stateChanged) {
    this.stateChanged = stateChanged;
  }

  boolean isStateChanged() {
    return stateChanged;
  }

  /**
   * The unread alerts were marked read on the server.
   */
  public void setAlertsRead(boolean alertsRead) {
    this.alertsRead = alertsRead;
  }

  boolean isAlertsRead() {
    return alertsRead;
  }
}
