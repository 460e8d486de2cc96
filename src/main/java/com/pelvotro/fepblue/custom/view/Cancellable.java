/*
 * Declares one cancel operation for objects whose work can be stopped.
 */
package com.pelvotro.fepblue.custom.view;

public interface Cancellable {

	void cancel();
}
