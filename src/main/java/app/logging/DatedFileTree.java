package app.logging;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DatedFileTree extends AnonymousClassTree {
    /**
     * Helper to return name of current log file by date
     */
    public static String logFileName() {
        // Day-month-year from the device clock and default locale, so a new file name starts at
        // local midnight.
        return "plan_logs_" +
                new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                        .format(new Date()) +
                ".html";
    }

}
