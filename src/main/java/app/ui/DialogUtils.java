package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import app.logging.FepLog;

import com.pelvotro.fepblue.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Progress dialogs, dialog dismissal, raw resources and the dollar format shared by the screens.
 */
public abstract class DialogUtils {

    /**
     * Dollar amounts, e.g. 1234.5 gives "$1,234.50".
     */
    public static final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);

    /**
     * A non-cancelable dialog showing the custom_progress layout on a transparent window; the
     * caller shows it. Null when there is no activity to show it in.
     */
    public static AlertDialog createProgressDialog(Activity activity) {
        if (activity == null) {
            return null;
        }
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_progress, null);
        AlertDialog progressDialog = new AlertDialog.Builder(activity)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return progressDialog;
    }

    public static void dismissDialog(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismissProgressDialog(AlertDialog progressDialog) {
        dismissDialog(progressDialog);
    }

    /**
     * Dismisses every dialog fragment the activity shows (the alerts of AlertDialogBuilder).
     */
    public static void dismissDialogs(Activity activity) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismiss();
            }
        }
    }

    /**
     * The whole raw resource as UTF-8 text; "" when it cannot be read.
     */
    public static String readRawResource(Context context, int rawId) {
        try (InputStream input = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
            return output.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            FepLog.logErrorThrowableWithMessage(e, "--> readRawResource(): " + rawId);
            return "";
        }
    }
}
