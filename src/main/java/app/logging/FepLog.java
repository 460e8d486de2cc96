package app.logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Static facade. Every call goes to rootTree, which fans out to the planted trees.
 */
public abstract class FepLog {
    /**
     * plant rejects this tree, because planting it would make it forward to itself without end.
     */
    private static final Tree rootTree = new ForestTree();
    /**
     * Locked in plant and only written there. No tree is ever removed.
     */
    private static final List<Tree> TREES_LIST = new ArrayList<>();
    /** Empty array the forest starts as. */
    private static final Tree[] EMPTY_TREES = new Tree[0];
    /** Set of currently planted {@linkplain Tree trees}. Unmodifiable. */
    static volatile Tree[] forest = EMPTY_TREES;

    public static void logDebug(String message ) {
        rootTree.debug(message);
    }

    public static void debug(String message) {
        rootTree.debug(message);
    }

    public static void log(String message) {
        rootTree.debug(message);
    }

    public static void error(String message) {
        rootTree.error(message);
    }

    public static void logDebugThrowable(Throwable throwable) {
        rootTree.debugThrowable(throwable);
    }

    public static void logDebugThrowableWithMessage(Throwable throwable, String message) {
        rootTree.debugThrowableWithMessage(throwable, message);
    }

    public static void logError( String message ) {
        rootTree.error(message);
    }

    public static void logErrorThrowable(Throwable throwable) {
        rootTree.errorThrowable(throwable);
    }

    public static void logErrorThrowableWithMessage(Throwable throwable, String message) {
        rootTree.errorThrowableWithMessage(throwable, message);
    }

    public static void logInfo( String message) {
        rootTree.info(message);
    }

    public static void logVerbose( String message ) {
        rootTree.verbose(message);
    }

    /** Add a new logging tree. */
    public static void plant(Tree tree) {
        // A null tree throws NullPointerException with "logger == null".
        Objects.requireNonNull(tree, "logger == null");
        if (tree == rootTree) {
            throw new IllegalArgumentException("Cannot init FepLog into itself.");
        }
        synchronized (TREES_LIST) {
            // Planting the same tree twice makes it log each message twice.
            TREES_LIST.add(tree);
            // Create a new array for COW semantics.
            forest = TREES_LIST.toArray(new Tree[TREES_LIST.size()]);
        }
    }

    /**
     * Sets the supplied tag for the next message on every planted {@link Tree}
     * and returns the root tree.
     */
    public static Tree tag(String tag) {
        // The tag is kept per tree and per thread. It applies to that tree's next message on this
        // thread only. Trees planted afterwards don't get it.
        for (Tree tree : forest) {
            tree.explicitTag.set(tag);
        }
        return rootTree;
    }

    public static abstract class Tree {
        /**
         * Thread-local, so tags set on one thread never label another thread's messages.
         */
        final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        /**
         * Reads and clears the tag, so it labels one message only.
         */
        String popTag() {
            String tag = explicitTag.get();
            if (tag != null) {
                explicitTag.remove();
            }
            return tag;
        }

        /**
         * Write a debug message to the log.
         * @param message The debug message to write.
         */
        public void debug(String message) {
            prepareLog(Log.DEBUG, null, message);
        }

        public void debugThrowable(Throwable throwable) {
            prepareLog(Log.DEBUG, throwable, null);
        }

        public void debugThrowableWithMessage(Throwable throwable, String message) {
            prepareLog(Log.DEBUG, throwable, message);
        }

        /**
         * Write an error message to the log.
         * @param message The error message to write.
         */
        public void error(String message) {
            prepareLog(Log.ERROR, null, message);
        }

        public void errorThrowable(Throwable throwable) {
            prepareLog(Log.ERROR, throwable, null);
        }

        public void errorThrowableWithMessage(Throwable throwable, String message) {
            prepareLog(Log.ERROR, throwable, message);
        }

        /**
         * Write an information message to the log.
         * @param message The information message to write.
         */
        public void info(String message) {
            prepareLog(Log.INFO, null, message);
        }

        /**
         * Return whether a message at {@code priority} or {@code tag} should be logged.
         */
        protected boolean isLoggable(String tag, int priority) {
            // By default the tag is ignored and only the priority decides.
            return isLoggable(priority);
        }

        /**
         * Return whether a message at {@code priority} should be logged.
         */
        protected boolean isLoggable(int priority) {
            // Everything is logged unless a subclass filters.
            return true;
        }

        /**
         * Write a verbose message to the log.
         * @param message The verbose message to write.
         */
        public void verbose(String message) {
            prepareLog(Log.VERBOSE, null, message);
        }

        /**
         * Write a log message to its destination. Called for all level-specific methods by default.
         *
         * @param priority Log level. See {@link Log} for constants.
         * @param tag Explicit or inferred tag. May be {@code null}.
         */
        protected abstract void log(int priority, String tag, String message, Throwable throwable);

        /**
         * An empty message counts as null. If there is no message and no throwable, nothing is
         * logged. A throwable alone logs its stack trace. Both together log the message, a
         * newline, then the stack trace.
         */
        private void prepareLog(int priority, Throwable throwable, String message) {
            // Consume tag even when message is not loggable so that next message is correctly tagged.
            String tag = popTag();

            if (!isLoggable(tag, priority)) {
                return;
            }
            if (message != null && message.length() == 0) {
                message = null;
            }
            if (message == null) {
                if (throwable == null) {
                    return;
                }
                message = stackTraceToString(throwable);
            } else {
                if (throwable != null) {
                    message += "\n" + stackTraceToString(throwable);
                }
            }
            log(priority, tag, message, throwable);
        }

        private String stackTraceToString(Throwable t) {
            // 256 is only the starting capacity. The buffer grows for longer traces.
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            t.printStackTrace(printWriter);
            printWriter.flush();
            return stringWriter.toString();
        }
    }
}
