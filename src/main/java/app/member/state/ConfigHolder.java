/*
 * Keeps the last FAQ response set in a static field; getConfig returns null until one is set.
 */
package app.member.state;

import faq.FaqResponse;

public abstract class ConfigHolder {

    private static FaqResponse config;

    public static FaqResponse getConfig() {
        return config;
    }

    public static void setConfig(final FaqResponse faqResponseObj) {
        config = faqResponseObj;
    }
}
