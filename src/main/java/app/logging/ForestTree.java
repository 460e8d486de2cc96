/*
 * Root tree behind FepLog's static methods. Each level method is overridden to pass the same call
 * to every planted tree, so this tree never formats or writes a message itself.
 */
package app.logging;

class ForestTree extends FepLog.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
        // All eight Tree entry points are overridden below, so the inherited prepareLog path that
        // would call this is never taken.
        throw new AssertionError("Missing override for log method.");
    }

    @Override
    public void debug(String message) {
        // Reads FepLog.forest once. Because plant swaps in a new array rather than changing this
        // one, a concurrent plant can't disturb the loop, and an empty forest makes the call do
        // nothing.
        for (FepLog.Tree tree : FepLog.forest) {
            tree.debug(message);
        }
    }

    @Override public void debugThrowable(Throwable throwable) {
        for (FepLog.Tree tree : FepLog.forest) {
            tree.debugThrowable(throwable);
        }
    }

    @Override public void debugThrowableWithMessage(Throwable throwable, String message) {
        for (FepLog.Tree tree : FepLog.forest) {
            tree.debugThrowableWithMessage(throwable, message);
        }
    }

    @Override
    public void error(String message) {
        for (FepLog.Tree tree : FepLog.forest) {
            tree.error(message);
        }
    }

    @Override public void errorThrowable(Throwable throwable) {
        for (FepLog.Tree tree : FepLog.forest) {
            tree.errorThrowable(throwable);
        }
    }

    @Override public void errorThrowableWithMessage(Throwable throwable, String message) {
        for (FepLog.Tree tree : FepLog.forest) {
            tree.errorThrowableWithMessage(throwable, message);
        }
    }

    @Override
    public void info(String message) {
        for (FepLog.Tree tree : FepLog.forest) {
            tree.info(message);
        }
    }

    @Override
    public void verbose(String message) {
        for (FepLog.Tree tree : FepLog.forest) {
            tree.verbose(message);
        }
    }
}
