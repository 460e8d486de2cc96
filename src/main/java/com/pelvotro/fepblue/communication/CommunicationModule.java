/*
 * Builds the communication screen's presenter, tied to the given activity.
 */
package com.pelvotro.fepblue.communication;

public class CommunicationModule {

  CommunicationPresenter providePresenter(CommunicationActivity activity) {
    return new CommunicationPresenter(activity);
  }
}
