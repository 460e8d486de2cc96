package com.pelvotro.fepblue.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.member.state.AppSession;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.UserLoginActivity;
import portal.PortalServer;

/**
 * Drives the app under Robolectric the way a member does, against the stand-in portal server on
 * localhost:8080 (the server host that TestActivity's "Local" entry sets).
 */
public final class AppDriver {

    public static final String JANE = "jane.doe";
    public static final String JANE_PASSWORD = "Sunny!Day42";

    private static PortalServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private AppDriver() {
    }

    /**
     * Starts a fresh stand-in server (seed data reloaded) and points the app at it. The session is
     * cleared as a fresh start of the app would find it (Robolectric keeps statics between tests).
     */
    public static void startServer() {
        stopServer();
        AppSession.clearSession();
        forgetFileProviderRoots();
        try {
            server = PortalServer.start(8080);
        } catch (java.io.IOException e) {
            throw new AssertionError("stand-in server did not start", e);
        }
        AppSession.setServerHost("localhost:8080");
    }

    public static void stopServer() {
        // ButterKnife's click guard stays shut until the main looper runs after a click
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that finished itself is already torn down
            }
        }
        started.clear();
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds (network calls run on real threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts and resumes an activity as the system would for the given intent. */
    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    public static <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent());
    }

    /** Waits until {@code from} starts another activity, then starts that one. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        final Intent[] next = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(), () -> {
            next[0] = Shadows.shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        try {
            return start((Class<Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible text of the activity's window, one view a line. */
    public static String screenText(Activity activity) {
        return viewText(activity.getWindow().getDecorView());
    }

    /** The visible text under the view, one view a line. */
    public static String viewText(View view) {
        StringBuilder text = new StringBuilder();
        collectText(view, text);
        return text.toString();
    }

    /** Waits until the latest dialog holds the text, and returns it. */
    public static Dialog waitForDialog(String text) {
        waitFor("a dialog saying " + text, () -> ShadowDialog.getLatestDialog() != null
                && viewText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    /**
     * Logs in through UserLoginActivity as the member does (type username and password, tap Log In)
     * and returns the activity the login leads to (the main screen for an active member).
     */
    public static Activity loginAs(String user, String password) {
        return loginAs(start(UserLoginActivity.class), user, password);
    }

    /** The same on a login screen the app has already opened (e.g. from a Log In button). */
    public static Activity loginAs(UserLoginActivity login, String user, String password) {
        // the form is ready once initLoginViews has run: it disables Log In until both fields are filled
        waitFor("the login form", () -> !login.findViewById(R.id.btn_login).isEnabled());
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        while (Shadows.shadowOf(login).getNextStartedActivity() != null) {
            // activities started earlier are not the one the login leads to
        }
        login.findViewById(R.id.btn_login).performClick();
        return follow(login);
    }

    /** The stand-in server ends every open session, as when they time out; the screens stay open. */
    public static void expireSessions() {
        server.expireSessions();
    }

    /** The stand-in server answers the named commands (e.g. "get-member-benefits-data") with 503, or again normally. */
    public static void setUnavailable(boolean down, String... commandNames) {
        server.setUnavailable(down, commandNames);
    }

    /** Comes back to an activity started earlier, as when the member leaves the screen above it. */
    public static void returnTo(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().start().resume();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Leaves the top activity as the back key does (or as it does when it finished itself) and
     * returns the activity started before it, resumed again with the top one's result if it set one.
     */
    public static Activity back(Activity top) {
        top.finish();
        ActivityController<?> below = null;
        for (ActivityController<?> controller : started) {
            if (controller.get() == top) {
                controller.pause().stop();
                break;
            }
            if (!controller.get().isFinishing()) {
                below = controller;
            }
        }
        if (below == null) {
            throw new AssertionError("no activity below " + top.getClass().getSimpleName());
        }
        below.pause().stop().restart().start();
        if (Shadows.shadowOf(top).getResultIntent() != null) {
            // the result goes to the activity that started the top one for it, before it resumes
            Shadows.shadowOf(below.get()).receiveResult(top.getIntent(),
                    Shadows.shadowOf(top).getResultCode(), Shadows.shadowOf(top).getResultIntent());
        }
        below.resume();
        ShadowLooper.idleMainLooper();
        return below.get();
    }

    /** Clicks the first view under {@code view} whose text is {@code text}. */
    public static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * FileProvider keeps the files directory it first saw in a static cache, while Robolectric gives
     * every test a new one: forget it so a test's shared files are found.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
