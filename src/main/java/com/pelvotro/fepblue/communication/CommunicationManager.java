package com.pelvotro.fepblue.communication;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects the communication screen with the main screen: the main screen listens for changes of
 * the member's unread count (its badge) and for the incentives tab to be hidden.
 */
public final class CommunicationManager {

  public interface MessageCountListener {
    void refreshMessageCount();
  }

  public interface IncentivesTabListener {
    void hideIncentivesTab();
  }

  private static final CommunicationManager INSTANCE = new CommunicationManager();

  private final List<MessageCountListener> messageCountListeners = new ArrayList<>();
  private final List<IncentivesTabListener> incentivesTabListeners = new ArrayList<>();

  /**
   * Set when the login state changed, so the unread counts shown are recounted.
   */
  private boolean reloadRequired;

  private CommunicationManager() {
  }

  public static CommunicationManager getInstance() {
    return INSTANCE;
  }

  public void addMessageCountListener(MessageCountListener listener) {
    messageCountListeners.add(listener);
  }

  public void removeMessageCountListener(MessageCountListener listener) {
    messageCountListeners.remove(listener);
  }

  public void addIncentivesTabListener(IncentivesTabListener listener) {
    incentivesTabListeners.add(listener);
  }

  public void removeIncentivesTabListener(IncentivesTabListener listener) {
    incentivesTabListeners.remove(listener);
  }

  public void setReloadRequired(boolean reloadRequired) {
    this.reloadRequired = reloadRequired;
  }

  boolean isReloadRequired() {
    return reloadRequired;
  }

  /**
   * Tells every listener to show the current unread count.
   */
  void notifyMessageCountChanged() {
    for (MessageCountListener listener : messageCountListeners) {
      listener.refreshMessageCount();
    }
  }
}
