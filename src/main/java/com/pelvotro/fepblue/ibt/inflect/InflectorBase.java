/*
 * Declares an empty package-private abstract base with no members.
 */
package com.pelvotro.fepblue.ibt.inflect;

abstract class InflectorBase {
}
