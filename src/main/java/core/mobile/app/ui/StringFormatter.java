package core.mobile.app.ui;

import android.text.TextUtils;

public final class StringFormatter {

    private StringFormatter() {
    }

    /**
     * Upper-cases the first letter and leaves the rest as given: "john" gives "John".
     */
    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
