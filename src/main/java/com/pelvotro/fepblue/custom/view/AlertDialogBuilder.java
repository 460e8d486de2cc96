/*
 * Collects dialog text, icon, listeners and a cancelable flag through chained setters, then shows
 * them as an AlertDialogFragment on the activity's platform fragment manager. Text and icon reach
 * the fragment in a Bundle, while the listeners and the flag are set on the fragment instance. The
 * static tag holds the tag of the last dialog any builder showed, and dismissExisting uses it;
 * shownTag serves this builder's own dismiss. Calls go in this order: of, then setters, then show
 * or showWithTag, and only after that updateMessage or dismiss.
 */
package com.pelvotro.fepblue.custom.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.logging.FepLog;
import app.stepup.BaseActivity;

import com.pelvotro.fepblue.custom.view.dialog.AlertDialogFragment;

public class AlertDialogBuilder {

	/**
	 * Shared by every instance, so it may name a dialog that another builder opened; it stays null
	 * until some builder shows a dialog.
	 */
	private static String tag;
	private final AppCompatActivity activity;
	private int icon;
	private String title;
	private String message;
	private String prompt;
	private String positiveButton;
	private String negativeButton;
	private PositiveClickListener positiveListener;
	private NegativeClickListener negativeListener;
	private AlertDialogFragment dialogFragment;
	private String shownTag;
	private boolean cancelable = true;

	private AlertDialogBuilder(AppCompatActivity activity) {
		this.activity = activity;
	}

	public static void dismissExisting(BaseActivity activity) {
		// After show() this tag is "fep_alert_dialog"; after showWithTag(x) it is x.
		AlertDialogFragment dialog = (AlertDialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	private Bundle buildArguments() {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);
		args.putString("prompt", prompt);
		args.putString("positiveButton", positiveButton);
		args.putString("negativeButton", negativeButton);
		args.putInt("icon", icon);
		return args;
	}

	public static AlertDialogBuilder of(AppCompatActivity activity) {
		return new AlertDialogBuilder(activity);
	}

	private static void setTag(String name) {
		tag = name;
	}

	/**
	 * Only the label changes; a listener set earlier through the two-argument overload is kept.
	 */
	public AlertDialogBuilder setPositiveButton(String positiveButton) {
		this.positiveButton = positiveButton;
		return this;
	}

	public AlertDialogBuilder setNegativeButton(String negativeButton) {
		this.negativeButton = negativeButton;
		return this;
	}

	public void dismiss() {
		// Dismisses the dialog this builder last showed, looked up by its own tag.
		AlertDialogFragment dialog = (AlertDialogFragment) activity.getFragmentManager().findFragmentByTag(shownTag);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public AlertDialogBuilder setIcon(int icon) {
		this.icon = icon;
		return this;
	}

	public AlertDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public void show() {
		setTag("fep_alert_dialog");
		showWithTag(tag);
	}

	public void showWithTag(String tempTag) {
		// The arguments are built from the fields as they are now, so setter calls made later
		// don't reach this dialog.
		Bundle arguments = buildArguments();
		setTag(tempTag);
		shownTag = tempTag;

		// Any fragment already under the same tag is removed in this same transaction, and
		// addToBackStack lets back navigation pop the transaction.
		FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
		Fragment prev = activity.getFragmentManager().findFragmentByTag(tag);
		if (prev != null) {
			transaction.remove(prev);
		}
		transaction.addToBackStack(null);

		dialogFragment = AlertDialogFragment.newInstance(arguments);
		dialogFragment.setPositiveListener(positiveListener);
		dialogFragment.setNegativeListener(negativeListener);
		dialogFragment.setCancelable(cancelable);
		// show commits the transaction; if the activity state is already saved, the commit throws
		// IllegalStateException, which is logged and leaves no dialog on screen.
		try {
			dialogFragment.show(transaction, tag);
		} catch (IllegalStateException e) {
			FepLog.logError("Home Button is pressed immediately after background task. " + e.getMessage());
		}

	}

	public AlertDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * Needs a prior show or showWithTag, since dialogFragment is assigned only there; before that
	 * it is null.
	 */
	public void updateMessage(String message){
		dialogFragment.setMessage(message);

	}

	public AlertDialogBuilder setPositiveButton(String positiveButton, PositiveClickListener positiveListener) {
		this.positiveButton = positiveButton;
		this.positiveListener = positiveListener;
		return this;
	}

	public AlertDialogBuilder setNegativeButton(String negativeButton, NegativeClickListener negativeListener) {
		this.negativeButton = negativeButton;
		this.negativeListener = negativeListener;
		return this;
	}

	public AlertDialogBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	/**
	 * These distinct empty subtypes of View.OnClickListener keep positive and negative handlers
	 * apart in the setter signatures.
	 */
	public interface PositiveClickListener extends View.OnClickListener { }

	public interface NegativeClickListener extends View.OnClickListener { }

}
