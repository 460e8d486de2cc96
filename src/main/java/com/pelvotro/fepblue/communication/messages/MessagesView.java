/*
 * Callbacks that a messages presenter uses to put the screen into its empty, error or list state.
 */
package com.pelvotro.fepblue.communication.messages;

import app.mvp.contract.MvpCallbacks;
import app.smc.inquiry.Inquiry;

import java.util.List;

public interface MessagesView extends MvpCallbacks  {
  void showEmptyState(boolean value);
  void showErrorState(boolean value);
  void showMessages(List<Inquiry> inquiries);
}
