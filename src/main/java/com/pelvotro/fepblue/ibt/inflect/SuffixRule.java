/*
 * A rule that fires when the lower-cased word ends with any listed suffix. It then cuts
 * this.suffix off the end of the original word and appends the replacement, so the stem keeps the
 * caller's casing. It returns null when no listed suffix matches, and listed suffixes are compared
 * against lower-case text.
 */
package com.pelvotro.fepblue.ibt.inflect;

class SuffixRule implements Rule {
    private final String[] suffixes;
    private final String suffix;
    private final String replacement;

    public SuffixRule(String[] suffixes, String suffix, String replacement) {
        this.suffixes = suffixes;
        this.suffix = suffix;
        this.replacement = replacement;
    }

    @Override
    public String apply(String word) {
        String lowercaseWord = word.toLowerCase();
        for (String suffix : suffixes) {
            if (lowercaseWord.endsWith(suffix)) {
                // The cut also needs the word to end with this.suffix; if it does not, a
                // RuntimeException is thrown.
                if (lowercaseWord.endsWith(this.suffix)) {
                    return word.substring(0, word.length()
                            - this.suffix.length())
                            + replacement;
                } else {
                    // this should never happen
                    throw new RuntimeException("Internal error");
                }
            }
        }
        return null;
    }
}
