/*
 * Keeps an ordered list of rules that subclasses fill through the add methods. applyRules returns
 * the result of the first rule that gives non-null, or null if none does. The order of
 * registration therefore sets precedence: an earlier rule that matches hides every later one.
 */
package com.pelvotro.fepblue.ibt.inflect;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public abstract class RuleBasedInflector {
    private final List<Rule> rules = new ArrayList<>();

    protected void addSuffixRule(String[] suffixes, String inflect, String replacement) {
        rules.add(new SuffixRule(suffixes, inflect, replacement));
    }

    protected String applyRules(String word) {
        for (Rule rule : rules) {
            String s = rule.apply(word);
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    /**
     * If both forms start with the same letter, that letter is captured case-insensitively and
     * reused through $1. For example, "(?i)(m)an$" with "$1en" turns "Woman" into "Women".
     * Otherwise two rules are added, one for an upper-case and one for a lower-case first letter,
     * because that letter is replaced.
     */
    protected void addWordRule(String singular, String plural) {
        if (singular.charAt(0) == plural.charAt(0)) {
            rules.add(new RegexRule(Pattern.compile("(?i)(" + singular.charAt(0) + ")" + singular.substring(1) + "$"),
                    "$1" + plural.substring(1)));
        } else {
            rules.add(new RegexRule(Pattern.compile(Character.toUpperCase(singular.charAt(0)) + "(?i)" + singular.substring(1) + "$"),
                    Character.toUpperCase(plural.charAt(0)) + plural.substring(1)));
            rules.add(new RegexRule(Pattern.compile(Character.toLowerCase(singular.charAt(0)) + "(?i)" + singular.substring(1) + "$"),
                    Character.toLowerCase(plural.charAt(0)) + plural.substring(1)));
        }
    }

    protected void addWordRules(String[][] singularPlural) {
        for (String[] pair : singularPlural) {
            addWordRule(pair[0], pair[1]);
        }
    }

    protected void addRegexRule(String pattern, String replacement) {
        this.rules.add(new RegexRule(Pattern.compile(pattern, Pattern.CASE_INSENSITIVE), replacement));
    }

    protected void addRegexRules(String[][] replacements) {
        for (String[] pair : replacements) {
            rules.add(new RegexRule(Pattern.compile(pair[0], Pattern.CASE_INSENSITIVE), pair[1]));
        }
    }

    protected void addUncountableWords(String[] uncountables) {
        // An empty suffix and an empty replacement return a listed word unchanged. That non-null
        // result stops later rules, and a word that only ends with a listed entry also matches.
        rules.add(new SuffixRule(uncountables, "", ""));
    }
}
