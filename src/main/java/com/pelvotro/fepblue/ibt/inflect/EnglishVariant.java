/*
 * Names two English variants: anglicized and classical.
 */
package com.pelvotro.fepblue.ibt.inflect;

public enum EnglishVariant {
    ENGLISH_ANGLICIZED,
    ENGLISH_CLASSICAL;
}
