/*
 * Abstract FepLog tree holding a pattern for trailing suffixes like $1$2.
 */
package app.logging;

import java.util.regex.Pattern;

public abstract class AnonymousClassTree extends FepLog.Tree {
    private static final Pattern ANONYMOUS_CLASS_PATTERN = Pattern.compile("(\\$\\d+)+$");

}
