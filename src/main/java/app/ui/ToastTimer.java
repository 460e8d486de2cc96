/*
 * Calls show() on one toast at every countdown tick and again at the end, keeping a short toast
 * visible for the countdown that UiUtils.showTimedToast starts.
 */
package app.ui;

import android.os.CountDownTimer;
import android.widget.Toast;

class ToastTimer extends CountDownTimer {

    final Toast toast;

    ToastTimer(long millisInFuture, long countDownInterval, Toast toast) {
        super(millisInFuture, countDownInterval);
        this.toast = toast;
    }

    @Override
    public void onFinish() {
        toast.show();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        toast.show();
    }
}
