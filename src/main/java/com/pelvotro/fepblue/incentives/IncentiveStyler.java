/*
 * Maps status strings from the incentives model onto Android resources for the incentives list.
 * Each color check compares a model value, ignoring case, against the string resources
 * not_started_gray, completed_blue and in_progress_orange, read from the held Context. Methods
 * return a color or drawable resource id, except getProgramIcon, which loads a Drawable. The
 * adapter builds a styler for each row it binds and calls these methods while filling that row's
 * views, so colors come back as resource ids the caller still has to resolve.
 */
package com.pelvotro.fepblue.incentives;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import rewards.incentives.model.Icon;
import rewards.incentives.model.StepIcon;

import com.pelvotro.fepblue.R;

public class IncentiveStyler {

    /**
     * Used for every string lookup and drawable load, so it must be non-null before any method is
     * called.
     */
    protected Context context;

    public IncentiveStyler(Context context) {
        this.context = context;
    }

    /**
     * Swaps each status token for a literal hex color, so the text carries that color once the
     * adapter parses it with Html.fromHtml. replaceAll treats each token as a regular expression;
     * these tokens contain only letters and underscores, so each matches itself. A null argument
     * throws NullPointerException.
     */
    public String replaceColorTokens(String subtitle) {
        subtitle = subtitle.replaceAll("NOT_STARTED_GRAY", "#939393");
        subtitle = subtitle.replaceAll("IN_PROGRESS_ORANGE", "#F16E00");
        subtitle = subtitle.replaceAll("COMPLETED_BLUE", "#0099CC");
        return subtitle;
    }

    /**
     * When lock is false the result is always the gray color, and only a locked icon gets its own
     * status color. A color matching none of the three status strings falls back to gray, and so
     * does null, because equalsIgnoreCase(null) returns false. Completed maps to colorPrimary, not
     * to a separate blue resource.
     */
    public int getLockAwareColor(Icon statusIcon, boolean lock) {
        if (lock) {
            if (context.getString(R.string.not_started_gray).equalsIgnoreCase(statusIcon.getColor())) {
                return R.color.not_started_gray;
            } else if (context.getString(R.string.completed_blue).equalsIgnoreCase(statusIcon.getColor())) {
                return R.color.colorPrimary;
            } else if (context.getString(R.string.in_progress_orange).equalsIgnoreCase(statusIcon.getColor())) {
                return R.color.in_progress_orange;
            } else {
                return R.color.not_started_gray;
            }
        } else {
            return R.color.not_started_gray;
        }
    }

    /**
     * Uses the same mapping as getLockAwareColor, but for a StepIcon and gated by showLines: with
     * lines hidden the connector is gray whatever the step's color.
     */
    public int getConnectorColor(StepIcon stepIcon, boolean showLines) {
        if (showLines) {
            if (context.getString(R.string.not_started_gray).equalsIgnoreCase(stepIcon.getColor())) {
                return R.color.not_started_gray;
            } else if (context.getString(R.string.completed_blue).equalsIgnoreCase(stepIcon.getColor())) {
                return R.color.colorPrimary;
            } else if (context.getString(R.string.in_progress_orange).equalsIgnoreCase(stepIcon.getColor())) {
                return R.color.in_progress_orange;
            } else {
                return R.color.not_started_gray;
            }
        } else {
            return R.color.not_started_gray;
        }
    }

    /**
     * Picks a program icon by case-sensitive substring tests on the title, checked in the order
     * Blue, Online, Routine, Diabetes. The first match wins, so a title containing both Blue and
     * Diabetes gets the Blue branch's icons. lock changes the result only for the not-started
     * style of the Online and Diabetes branches. A null or unmatched iconStyle takes each branch's
     * final else; for Online that is the completed icon.
     */
    public Drawable getProgramIcon(String title, String iconStyle, boolean lock) {
        if (title.contains("Blue")) {
            if (context.getString(R.string.not_started_gray).equalsIgnoreCase(iconStyle)) {
                return ContextCompat.getDrawable(context, R.drawable.circle_background_gray);
            } else {
                return ContextCompat.getDrawable(context, R.drawable.ic_blue_laptop);
            }
        } else if (title.contains("Online")) {

            // Both lock branches return here, so the in-progress test below only ever sees styles
            // other than not-started.
            if (context.getString(R.string.not_started_gray).equalsIgnoreCase(iconStyle)) {
                if (lock) {
                    return ContextCompat.getDrawable(context, R.drawable.ic_ohc_gray_lock);
                } else {
                    return ContextCompat.getDrawable(context, R.drawable.ic_ohc_in_progress);
                }
            }
            if (context.getString(R.string.in_progress_orange).equalsIgnoreCase(iconStyle)) {
                return ContextCompat.getDrawable(context, R.drawable.ic_ohc_orange);
            } else {
                return ContextCompat.getDrawable(context, R.drawable.ic_ohc_completed);
            }
        } else if (title.contains("Routine")) {
            if (context.getString(R.string.not_started_gray).equalsIgnoreCase(iconStyle)) {
                return ContextCompat.getDrawable(context, R.drawable.ic_rapip_gray);
            } else if (context.getString(R.string.in_progress_orange).equalsIgnoreCase(iconStyle)) {
                return ContextCompat.getDrawable(context, R.drawable.ic_rapip_orange);
            } else {
                return ContextCompat.getDrawable(context, R.drawable.ic_rapip_blue);
            }
        } else if (title.contains("Diabetes")) {
            if (context.getString(R.string.not_started_gray).equalsIgnoreCase(iconStyle)) {
                if (lock) {
                    return ContextCompat.getDrawable(context, R.drawable.ic_dmim_lock_gray);
                } else {
                    return ContextCompat.getDrawable(context, R.drawable.ic_dmip_gray);
                }
            }
            if (context.getString(R.string.in_progress_orange).equalsIgnoreCase(iconStyle)) {
                return ContextCompat.getDrawable(context, R.drawable.ic_dmip_orange);
            } else {
                return ContextCompat.getDrawable(context, R.drawable.ic_dmip_completed);
            }
        } else
            return ContextCompat.getDrawable(context, R.drawable.ic_blue_laptop);
    }

    /**
     * A not-started color gives the gray badge at once. Any other badge needs color, id, icon and
     * outline to all match one of three exact combinations: completed blue with checkmark id and
     * icon and solid lines; in-progress orange with progress id and icon and dashed lines; or
     * completed blue with star id and icon and solid lines. A partial match, such as completed
     * blue with the checkmark id but a dashed outline, falls through to the gray badge.
     */
    public int getBadgeIcon(Icon iconStatus) {
        if (context.getString(R.string.not_started_gray).equalsIgnoreCase(iconStatus.getColor())) {
            return R.drawable.ic_incentive_badge_not_started_gray;
        } else {
            if (context.getString(R.string.completed_blue).equalsIgnoreCase(iconStatus.getColor())) {
                if ((context.getString(R.string.banner_checkmark_completed).equalsIgnoreCase(iconStatus.getId()))
                        && (context.getString(R.string.banner_checkmark_completed).equalsIgnoreCase(iconStatus.getIcon()))
                        && (context.getString(R.string.solid_lines).equalsIgnoreCase(iconStatus.getOutline()))) {

                    return R.drawable.ic_incentive_badge_completed_blue;
                }
            }
            if (context.getString(R.string.in_progress_orange).equalsIgnoreCase(iconStatus.getColor())) {
                if ((context.getString(R.string.banner_progress).equalsIgnoreCase(iconStatus.getId()))
                        && (context.getString(R.string.banner_progress).equalsIgnoreCase(iconStatus.getIcon()))
                        && (context.getString(R.string.dashes_lines).equalsIgnoreCase(iconStatus.getOutline()))) {
                    return R.drawable.ic_incentive_badge_progress_orange;
                }
            }

            if (context.getString(R.string.completed_blue).equalsIgnoreCase(iconStatus.getColor())) {
                if ((context.getString(R.string.banner_star).equalsIgnoreCase(iconStatus.getId()))
                        && (context.getString(R.string.banner_star).equalsIgnoreCase(iconStatus.getIcon()))
                        && (context.getString(R.string.solid_lines).equalsIgnoreCase(iconStatus.getOutline()))) {

                    return R.drawable.ic_bha_completed_icon;
                }
            }
        }
        return R.drawable.ic_incentive_badge_not_started_gray;
    }
    /**
     * Follows the same rules as getBadgeIcon for a StepIcon, but has no star combination, so a
     * completed step with the star id and icon gets the gray badge.
     */
    public int getStepBadgeIcon(StepIcon iconStatus) {
        if (context.getString(R.string.not_started_gray).equalsIgnoreCase(iconStatus.getColor())) {
            return R.drawable.ic_incentive_badge_not_started_gray;
        } else {
            if (context.getString(R.string.completed_blue).equalsIgnoreCase(iconStatus.getColor())) {
                if ((context.getString(R.string.banner_checkmark_completed).equalsIgnoreCase(iconStatus.getId()))
                        && (context.getString(R.string.banner_checkmark_completed).equalsIgnoreCase(iconStatus.getIcon()))
                        && (context.getString(R.string.solid_lines).equalsIgnoreCase(iconStatus.getOutline()))) {

                    return R.drawable.ic_incentive_badge_completed_blue;
                }
            }
            if (context.getString(R.string.in_progress_orange).equalsIgnoreCase(iconStatus.getColor())) {
                if ((context.getString(R.string.banner_progress).equalsIgnoreCase(iconStatus.getId()))
                        && (context.getString(R.string.banner_progress).equalsIgnoreCase(iconStatus.getIcon()))
                        && (context.getString(R.string.dashes_lines).equalsIgnoreCase(iconStatus.getOutline()))) {
                    return R.drawable.ic_incentive_badge_progress_orange;
                }
            }
        }
        return R.drawable.ic_incentive_badge_not_started_gray;
    }

    /**
     * Maps the icon's color to a color resource id. Unmatched or null colors become gray, and
     * completed uses colorPrimary.
     */
    public int getStatusColor(Icon iconStatus) {
        if (context.getString(R.string.not_started_gray).equalsIgnoreCase(iconStatus.getColor())) {
            return R.color.not_started_gray;
        } else if (context.getString(R.string.completed_blue).equalsIgnoreCase(iconStatus.getColor())) {
            return R.color.colorPrimary;
        } else if (context.getString(R.string.in_progress_orange).equalsIgnoreCase(iconStatus.getColor())) {
            return R.color.in_progress_orange;
        } else {
            return R.color.not_started_gray;
        }
    }

    /**
     * StepIcon counterpart of getStatusColor, with the same mapping and fallbacks.
     */
    public int getStepStatusColor(StepIcon iconStatus) {
        if (context.getString(R.string.not_started_gray).equalsIgnoreCase(iconStatus.getColor())) {
            return R.color.not_started_gray;
        } else if (context.getString(R.string.completed_blue).equalsIgnoreCase(iconStatus.getColor())) {
            return R.color.colorPrimary;
        } else if (context.getString(R.string.in_progress_orange).equalsIgnoreCase(iconStatus.getColor())) {
            return R.color.in_progress_orange;
        } else {
            return R.color.not_started_gray;
        }
    }
}
