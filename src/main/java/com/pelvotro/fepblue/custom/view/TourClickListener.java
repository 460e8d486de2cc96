/*
 * Declares a click-listener type that adds nothing to View.OnClickListener.
 */
package com.pelvotro.fepblue.custom.view;

import android.view.View;

public interface TourClickListener extends View.OnClickListener { }
