/*
 * Static helpers for screens: tag-guarded fragment transactions, reading the Firebase instance
 * token into the session, hiding the soft keyboard, restarting at the login screen, and a toast
 * kept up for some seconds. The three fragment helpers reject a null manager or fragment before
 * touching the manager. They skip their transaction when a fragment with the tag already exists.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.logging.FepLog;
import app.member.state.AppSession;

import com.pelvotro.fepblue.activity.UserLoginActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Objects;

public abstract class UiUtils {

    /**
     * The tag is also the back stack entry name, so Back removes this fragment. commit() runs
     * asynchronously, so a lookup right afterwards may not find it yet.
     */
    public static void addFragmentIfAbsent(FragmentManager fragmentManager, Fragment fragment, int containerViewId, String tag) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        Fragment fragmentResult = fragmentManager.findFragmentByTag(tag);
        if (fragmentResult == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containerViewId, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        }
    }

    /**
     * Objects.requireNonNull throws NullPointerException for null and otherwise returns the
     * argument.
     */
    private static <T> T checkNotNull(T x) {
        return Objects.requireNonNull(x);
    }

    /**
     * The listener runs asynchronously, so the returned string is whatever an earlier success
     * stored in the session, possibly nothing on the first call. Registering it with the activity
     * drops it once that activity stops.
     */
    public static String getDeviceToken(AppCompatActivity activity) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, instanceIdResult -> {
            String newToken = instanceIdResult.getToken();
            AppSession.setLastMessage(newToken);
        });
        return AppSession.getLastMessage();
    }

    public static void hideKeyboard(AppCompatActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View selectedView = activity.getCurrentFocus();
        // When nothing holds focus, a new unattached View supplies the window token passed to the
        // input method manager.
        if (selectedView == null) {
            selectedView = new View(activity);
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(selectedView.getWindowToken(), 0);
        }
    }

    /**
     * Empties the back stack before replacing: each popBackStackImmediate with a null name and the
     * inclusive flag pops every entry, and a thrown exception is logged while the loop goes on.
     * The new fragment is not put on the back stack, so it becomes the root. A fragment already
     * holding the tag is kept and nothing is replaced.
     */
    public static void replaceFragmentClearingBackStack(FragmentManager fragmentManager, Fragment fragment, int containerViewId, String tag) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        FepLog.logDebug("COUNT 1 = " + fragmentManager.getBackStackEntryCount());
        for (int i = 0, size = fragmentManager.getBackStackEntryCount(); i < size; i++) {
            FepLog.logDebug("Removed: " + i);
            try {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception e) {
                FepLog.logError(e.getMessage());
            }
        }
        FepLog.logDebug("COUNT 2 = " + fragmentManager.getBackStackEntryCount());
        Fragment fragmentResult = fragmentManager.findFragmentByTag(tag);
        FepLog.logDebug("Fragment " + tag + " / Exists: " + fragmentResult);
        if (fragmentResult == null) {
            FepLog.logDebug("Replace fragment Inside Null");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(containerViewId, fragment, tag);
            transaction.commit();
        } else {
            FepLog.logDebug("Replace fragment Inside Not Null");
        }
    }

    /**
     * Like addFragmentIfAbsent but replaces whatever the container holds; because the transaction
     * is on the back stack, Back restores the previous content.
     */
    public static void replaceFragmentIfAbsent(FragmentManager fragmentManager, Fragment fragment, int containerViewId, String tag) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        Fragment fragmentResult = fragmentManager.findFragmentByTag(tag);
        if (fragmentResult == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(containerViewId, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        }
    }

    public static void openLoginScreen(Context context) {
        // Launch into Login screen
        Intent intent = new Intent(context, UserLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags overwrites the flags set just above, leaving NEW_TASK and CLEAR_TASK. Login
        // starts as a fresh task with earlier activities cleared, and NEW_TASK lets a non-activity
        // context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void showTimedToast(Context context, String message, int delay) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        // delay is in seconds: 5 gives a 5000 ms countdown ticking every 1000 ms, so the toast is
        // shown again about once a second and once more at the end.
        new ToastTimer(delay * 1000, 1000, toast).start();
    }
}
