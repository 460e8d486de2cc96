/*
 * Shows a RateAppDialogFragment with the caller's positive and negative listeners and cancelable
 * flag, using the platform fragment manager. show stores the current login count as the shown
 * count, then delegates to showWithTag under a default tag. The tag is static, so dismissExisting
 * finds the dialog from the most recent show of any instance.
 */
package com.pelvotro.fepblue.custom.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.logging.FepLog;
import app.stepup.BaseActivity;
import app.ui.RateAppUtils;

import com.pelvotro.fepblue.custom.view.dialog.RateAppDialogFragment;

public class RateDialogBuilder {

	private static String tag;
	private final AppCompatActivity activity;
	private RatePositiveListener positiveListener;
	private RateNegativeListener negativeListener;
	private boolean cancelable = true;

	private RateDialogBuilder(AppCompatActivity activity) {
		this.activity = activity;
	}

	public static void dismissExisting(BaseActivity activity) {
		RateAppDialogFragment dialog = (RateAppDialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * No fields feed the arguments, so the fragment always receives an empty Bundle.
	 */
	private Bundle buildArguments() {
		Bundle args = new Bundle();
		return args;
	}

	public static RateDialogBuilder of(AppCompatActivity activity) {
		return new RateDialogBuilder(activity);
	}

	private static void setTag(String name) {
		RateDialogBuilder.tag = name;
	}

	public RateDialogBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public void show() {
		// Record the login count at which the rate dialog was shown
		RateAppUtils.setShownLoginCount(RateAppUtils.getLoginCount());
		// The login count is saved before any transaction is built, so it is stored whether or not
		// the show below succeeds.
		setTag("fep_rate_dialog");
		showWithTag(tag);
	}

	public void showWithTag(String tempTag) {
		Bundle arguments = buildArguments();
		setTag(tempTag);

		// A fragment already under the same tag is removed in this transaction, so one tag maps to
		// one rate dialog.
		FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
		Fragment prev = activity.getFragmentManager().findFragmentByTag(tag);
		if (prev != null) {
			transaction.remove(prev);
		}
		transaction.addToBackStack(null);

		RateAppDialogFragment dialogFragment = RateAppDialogFragment.newInstance(arguments);
		dialogFragment.setPositiveListener(positiveListener);
		dialogFragment.setNegativeListener(negativeListener);
		dialogFragment.setCancelable(cancelable);
		// If the activity state is already saved, show's commit throws IllegalStateException; it
		// is logged and no dialog appears.
		try {
			dialogFragment.show(transaction, tag);
		} catch (IllegalStateException e) {
			FepLog.logError("Home Button is pressed immediately after background task. " + e.getMessage());
		}

	}

	public RateDialogBuilder setPositiveListener(RatePositiveListener positiveListener) {
		this.positiveListener = positiveListener;
		return this;
	}

	public RateDialogBuilder setNegativeListener(RateNegativeListener negativeListener) {
		this.negativeListener = negativeListener;
		return this;
	}

}
