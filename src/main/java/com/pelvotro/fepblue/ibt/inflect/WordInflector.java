package com.pelvotro.fepblue.ibt.inflect;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * English singular and plural forms for the benefits guide search. One instance holds one rule
 * list: plurals in either EnglishVariant, or singulars (a variant of null).
 */
public class WordInflector extends RuleBasedInflector {

    private static final String[] UNCOUNTABLE = {
            "equipment", "information", "news", "series", "species", "sheep", "deer", "fish"
    };

    private static final String[][] IRREGULAR = {
            {"child", "children"}, {"person", "people"}, {"tooth", "teeth"},
            {"foot", "feet"}, {"goose", "geese"}, {"mouse", "mice"}
    };

    private static final WordInflector ANGLICIZED_PLURALS = new WordInflector(EnglishVariant.ENGLISH_ANGLICIZED);
    private static final WordInflector CLASSICAL_PLURALS = new WordInflector(EnglishVariant.ENGLISH_CLASSICAL);
    private static final WordInflector SINGULARS = new WordInflector(null);

    private WordInflector(EnglishVariant variant) {
        addUncountableWords(UNCOUNTABLE);
        if (variant == null) {
            addSingularRules();
        } else {
            addPluralRules(variant);
        }
    }

    private void addPluralRules(EnglishVariant variant) {
        addWordRules(IRREGULAR);
        if (variant == EnglishVariant.ENGLISH_CLASSICAL) {
            addSuffixRule(new String[]{"bacterium", "curriculum", "datum", "medium", "memorandum", "premium"}, "um", "a");
            addSuffixRule(new String[]{"appendix", "cervix", "matrix"}, "ix", "ices");
            addSuffixRule(new String[]{"cortex", "index", "vertex"}, "ex", "ices");
            addSuffixRule(new String[]{"antenna", "formula", "larva", "vertebra"}, "a", "ae");
            addSuffixRule(new String[]{"bacillus", "fungus", "nucleus", "radius", "stimulus"}, "us", "i");
            addSuffixRule(new String[]{"criterion", "phenomenon"}, "on", "a");
        }
        addSuffixRule(new String[]{"sis"}, "is", "es");
        addRegexRule("([^aeiou])y$", "$1ies");
        addSuffixRule(new String[]{"knife", "life", "wife"}, "fe", "ves");
        addSuffixRule(new String[]{"calf", "half", "leaf", "self", "shelf"}, "f", "ves");
        addSuffixRule(new String[]{"ch", "sh", "ss", "us", "x", "z"}, "", "es");
        addSuffixRule(new String[]{""}, "", "s");
    }

    private void addSingularRules() {
        for (String[] pair : IRREGULAR) {
            addWordRule(pair[1], pair[0]);
        }
        // Words ending so are already singular and stay as they are.
        addUncountableWords(new String[]{"ss", "us", "is"});
        addSuffixRule(new String[]{"ies"}, "ies", "y");
        addSuffixRule(new String[]{"ae"}, "e", "");
        addSuffixRule(new String[]{"nches", "rches", "tches", "shes", "sses", "xes", "zzes"}, "es", "");
        addSuffixRule(new String[]{"s"}, "s", "");
        addUncountableWords(new String[]{""});
    }

    /**
     * A regular expression matching the word's singular and its plural forms, ignoring case; for
     * example "visits" and "visit" both match "visit" and "visits". The forms are quoted, so the
     * word's own characters match literally, and the longest comes first so a match covers it
     * whole.
     */
    public static String inflect(String word) {
        if (word.isEmpty()) {
            return word;
        }
        String singular = SINGULARS.applyRules(word);
        Set<String> forms = new LinkedHashSet<>();
        forms.add(word);
        forms.add(singular);
        forms.add(ANGLICIZED_PLURALS.applyRules(singular));
        forms.add(CLASSICAL_PLURALS.applyRules(singular));

        List<String> sorted = new ArrayList<>(forms);
        sorted.sort(Comparator.comparingInt(String::length).reversed());
        List<String> quoted = new ArrayList<>();
        for (String form : sorted) {
            quoted.add(Pattern.quote(form));
        }
        return "(?i)" + String.join("|", quoted);
    }
}
