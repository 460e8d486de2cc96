/*
 * Computes the Levenshtein edit distance between two strings with a dynamic-programming table,
 * where an insertion, a deletion or a substitution each costs one. The helpers min2 and cost work
 * out each table cell.
 */
package com.pelvotro.fepblue.ibt.inflect;

import java.util.Arrays;

public abstract class EditDistance {

    public static int distance(String s1, String s2) {
        // Cell [i][j] holds the distance between the first i characters of s1 and the first j
        // characters of s2. Row 0 and column 0 are the empty-prefix cases.
        int[][] table = new int[s1.length() + 1][s2.length() + 1];
        for (int s1Idx = 0; s1Idx <= s1.length(); s1Idx ++) {
            for (int s2Idx = 0; s2Idx <= s2.length(); s2Idx ++) {
                if (s1Idx == 0) {
                    table[s1Idx][s2Idx] = s2Idx;
                } else if (s2Idx == 0) {
                    table[s1Idx][s2Idx] = s1Idx;
                } else {
                    // For example, "cat" and "cut" give 1, from one substitution.
                    table[s1Idx][s2Idx] = min2(table[s1Idx - 1][s2Idx - 1] + cost(s1.charAt(s1Idx - 1), s2.charAt(s2Idx - 1)),
                            table[s1Idx - 1][s2Idx] + 1,
                            table[s1Idx][s2Idx - 1] + 1);
                }
            }
        }
        return table[s1.length()][s2.length()];
    }

    public static int min2(int... values) {
        // An empty argument list yields Integer.MAX_VALUE, but distance always passes three
        // values.
        return Arrays.stream(values).min().orElse(Integer.MAX_VALUE);
    }

    public static int cost(char c1, char c2) {
        return c1 == c2 ? 0 : 1;
    }

}
