/*
 * One inflection step. The implementations shown return the rewritten word, or null when they do
 * not match.
 */
package com.pelvotro.fepblue.ibt.inflect;

interface Rule {
    String apply(String word);
}
