/*
 * Picks the product tour to display, shows it as a ProductTourDialogFragment and records what the
 * member does with it. start loads the tour from a ProductTourRepository and shows nothing when
 * none is returned. The dialog's show-me, dismiss and cancel callbacks route back into this
 * instance, which logs a "prodTour" analytics event and updates the repository. tour and tourStore
 * are set only in start, so every callback depends on start having run.
 */
package com.pelvotro.fepblue.custom.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;

import app.producttour.ProductTour;
import app.producttour.ProductTourRepository;
import app.producttour.ProductTourStorage;
import app.member.state.AppSession;
import app.ui.DeepLinkHandler;

import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.tour.ProductTourDialogFragment;

public class ProductTourPresenter {

	private ProductTourRepository tourStore;
	private ProductTour tour;
	private FragmentActivity activity;

	private ProductTourPresenter(FragmentActivity activity) {
		this.activity = activity;
	}

	private Bundle buildArguments() {
		Bundle args = new Bundle();
		args.putString("title", tour.getTitle());
		args.putString("subTitle", tour.getSubtitle());
		args.putInt("icon", tour.getIcon());
		args.putString("showMeButton", tour.getActionText());
		args.putString("dismissButton", tour.getDismissText());
		return args;
	}

	/**
	 * Dismisses the dialog first, then marks the tour dismissed and follows its action target as a
	 * deep link in this activity.
	 */
	private void onShowMeClicked(ProductTourDialogFragment dialog, View view) {
		logAction("showMe");
		dialog.dismiss();
		markDismissedAndOpenTarget();
	}

	private void onDismissClicked(ProductTourDialogFragment dialog, View view) {
		logAction("dismiss");
		tourStore.setProductTourDismissed(tour);
		dialog.dismiss();
	}

	/**
	 * Canceling counts as shown rather than dismissed, so the repository keeps those two outcomes
	 * apart.
	 */
	private void onIgnored() {
		logAction("ignored");
		tourStore.setProductTourShown(tour);
	}

	private void logAction(String action) {
		Bundle params = new Bundle();
		params.putString("action", action);
		// Every event pairs the action ("showMe", "dismiss" or "ignored") with the tour's id.
		params.putString("target", tour.getId());
		AnalyticsTracker.logEventWithParams("prodTour", params);
	}

	public static ProductTourPresenter of(FragmentActivity activity) {
		return new ProductTourPresenter(activity);
	}

	private void showTour() {
		FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
		// Any dialog already under tag "PT" is removed in the same transaction before the new one
		// is added.
		Fragment prev = this.activity.getSupportFragmentManager().findFragmentByTag("PT");
		if (prev != null) {
			transaction.remove(prev);
		}
		transaction.addToBackStack(null);

		final ProductTourDialogFragment alertDialogFragment =
			ProductTourDialogFragment.newInstance(buildArguments());
		// The lambdas capture the final fragment, so each handler dismisses the exact dialog it
		// came from.
		alertDialogFragment.setShowMeListener(view -> onShowMeClicked(alertDialogFragment, view));
		alertDialogFragment.setDismissListener(view -> onDismissClicked(alertDialogFragment, view));
		alertDialogFragment.setCancelListener(this::onIgnored);
		alertDialogFragment.show(transaction, "PT");
	}

	private void markDismissedAndOpenTarget() {
		tourStore.setProductTourDismissed(tour);
		DeepLinkHandler.handleDeepLink(tour.getActionTarget(), activity);
	}

	public void start() {
		// The preference is cleared before the repository lookup, whether or not a tour ends up
		// shown.
		AppSession.putBooleanPref("showNormeTro", false);
		tourStore = new ProductTourRepository(new ProductTourStorage());
		tour = tourStore.getDisplayProductTour();
		if (tour != null) {
			showTour();
		}
	}
}
