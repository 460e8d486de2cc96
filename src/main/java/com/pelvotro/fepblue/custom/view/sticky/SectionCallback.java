/*
 * Supplies per-position section boundaries and titles to the sticky header decoration.
 */
package com.pelvotro.fepblue.custom.view.sticky;

public interface SectionCallback {
    boolean isSectionStart(int position);
    CharSequence getSectionTitle(int position);
}
