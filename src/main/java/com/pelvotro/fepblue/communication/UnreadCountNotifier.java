package com.pelvotro.fepblue.communication;

/**
 * Set when the communication screen changed the member's unread count, e.g. by deleting an
 * unread message; the main screen's badge is refreshed when that screen is left.
 */
public final class UnreadCountNotifier {

  private static final UnreadCountNotifier INSTANCE = new UnreadCountNotifier();

  private boolean changed;

  private UnreadCountNotifier() {
  }

  public static UnreadCountNotifier getInstance() {
    return INSTANCE;
  }

  public void setChanged(boolean changed) {
    this.changed = changed;
  }

  boolean isChanged() {
    return changed;
  }
}
