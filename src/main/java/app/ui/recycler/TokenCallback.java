package app.ui.recycler;

/**
 * Interface to specify variety of methods for generating a callback that sets an
 * fepTokenKey value for the purpose of constructing an SSO URL. Implementer must provide a
 * setFepTokenKey method. Also provides default setTokenKeyWithArgs
 * and setTokenKeyWithFlag methods.
 */
public interface TokenCallback {

    /**
     * The one method implementers must provide. The other two forward to it.
     */
    void setFepTokenKey (String fepTokenKey);

    /**
     *Provides a default setTokenKeyWithArgs method that calls a given
     * setFepTokenKey method and allows an unlimited number of additional argument strings.
     * This can be overridden as needed.
     * @param fepTokenKey String representing an SSO key token.
     * @param args String Open-ended arguments list.
     */
    default void setTokenKeyWithArgs (String fepTokenKey, String... args) {
        // The extra args are dropped unless this is overridden.
        setFepTokenKey(fepTokenKey);
    };

    /**
     * Provides a default setTokenKeyWithFlag method that calls a given
     * setFepTokenKey method and allows for one boolean argument, that can be
     * overridden as needed.
     * @param fepTokenKey String representing an SSO key token.
     * @param flag Boolean value.
     */
    default void setTokenKeyWithFlag (String fepTokenKey, boolean flag) {
        // The flag is ignored unless this is overridden.
        setFepTokenKey(fepTokenKey);
    };

}
