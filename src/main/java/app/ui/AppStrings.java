package app.ui;

/**
 * Holds a single shared string value.
 */
public abstract class AppStrings {
    /**
     * Static and unsynchronized, and it is null until something assigns it.
     */
    public static String value;
}
