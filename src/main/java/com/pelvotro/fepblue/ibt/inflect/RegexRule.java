/*
 * A Rule that replaces the first regex match in a word and returns null when the pattern finds
 * nothing, so the caller can try the next rule.
 */
package com.pelvotro.fepblue.ibt.inflect;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RegexRule implements Rule {
    private final Pattern pattern;
    private final String replacement;

    @Override
    public String apply(String word) {
        StringBuffer sb = new StringBuffer();
        Matcher matcher = pattern.matcher(word);

        if (matcher.find()) {
            // appendReplacement expands $1-style group references in replacement, and appendTail
            // keeps the text after the match.
            matcher.appendReplacement(sb, replacement);
            matcher.appendTail(sb);
            return sb.toString();
        } else {
            return null;
        }
    }

    RegexRule(Pattern pattern, String replacement) {
        this.pattern = pattern;
        this.replacement = replacement;
    }
}
