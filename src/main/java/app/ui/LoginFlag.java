package app.ui;

/**
 * Holds a single process-wide boolean flag.
 */
public abstract class LoginFlag {
    /**
     * Static and unsynchronized, and false until setEnabled(true) is called.
     */
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        LoginFlag.enabled = enabled;
    }
}
