package app.login.sync;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.logging.FepLog;
import app.member.state.AppSession;
import app.api.MemberServiceHelper;
import app.alerts.member.MemberAlert;
import app.alerts.member.MemberNotificationResponse;
import app.alerts.member.NotificationResponse;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Marks unread alerts as read, reloads the alert list, then always opens the communication screen.
 */
public class AlertsReadTask extends AsyncTask<String, Integer, String> {

    private final MainScreenActivity screen;
    private final AlertDialog progressDialog;

    public AlertsReadTask(MainScreenActivity screen) {
        this.screen = screen;
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        View view = LayoutInflater.from(screen).inflate(R.layout.custom_progress, null);
        builder.setView(view);
        builder.setCancelable(false);
        progressDialog = builder.create();

        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected String doInBackground(String... params) {

        // Collect the ids of the unread alerts
        List<MemberAlert> alerts = AppSession.getAlertList();
        List<String> deleteIds = new ArrayList<>();
        StringBuilder ids = new StringBuilder();

        // If the list is null or has no UNREAD alerts, no service call is made.
        if (alerts != null) {
            for (MemberAlert alert : alerts) {
                if ("UNREAD".equals(alert.getStatus())) {
                    deleteIds.add(alert.getId());
                }
            }

            if (!deleteIds.isEmpty()) {
                for (String s : deleteIds) {
                    // Ids are joined with no separator, for example "a1" and "b2" give "a1b2".
                    ids.append(s);
                }
                FepLog.logDebug("--> ids: " + ids.toString());

                // Call service to mark alerts as read; one thread, so the reload runs after it
                ExecutorService executor = Executors.newFixedThreadPool(1);

                long startTime = System.currentTimeMillis();

                executor.execute(() -> {
                    String idList = ids.toString();
                    String token = AppSession.getToken();
                    String contractId = AppSession.getContractId();
                    String memberId = AppSession.getMemberId();

                    NotificationResponse readAlertResponse =
                            MemberServiceHelper.markAlertRead(token, contractId, memberId, idList);

                    if ((readAlertResponse != null) &&
                            readAlertResponse.isSuccessful() &&
                            (readAlertResponse.getData() != null)) {
                        // Alerts were marked as read
                        com.pelvotro.fepblue.communication.CommunicationStateHolder.getInstance().setAlertsRead(true);
                        FepLog.logDebug("--> readAlertResponse: " + readAlertResponse);
                    } else {
                        FepLog.logDebug("--> Read alert service failed!");
                    }
                });

                executor.execute(() -> {
                    // Call service to get alerts again
                    MemberNotificationResponse alertResponse = MemberServiceHelper.getUserAlerts(
                            AppSession.getToken(),
                            AppSession.getContractId(),
                            AppSession.getMemberId()
                    );

                    if ((alertResponse != null) && alertResponse.isSuccessful() &&
                            (alertResponse.getData() != null &&
                                    alertResponse.getData().getMemberNotification() != null)) {

                        AppSession.setAlerts(alertResponse);

                        AppSession.storeResponse("DataService.userAlertsResponse", alertResponse);

                        FepLog.logDebug("--> userAlertsResponse: " + alertResponse);
                    } else {
                        FepLog.logDebug("--> User alerts service failed!");
                    }
                });

                executor.shutdown();

                try {
                    // Blocks until both calls finish; Long.MAX_VALUE nanoseconds is roughly 292
                    // years.
                    executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                    FepLog.logDebugThrowableWithMessage(e,"--> Service Call: Problem waiting for threads to finish.");
                    // The interrupt flag is restored, and the task still goes on to onPostExecute.
                    Thread.currentThread().interrupt();
                }

                long endTime = System.currentTimeMillis();

                FepLog.logDebug("--> Service Call: All: " + (endTime - startTime) + " msec");
            }
        }
        // Required to implement but no value to return here
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        // The dialog is final and created in the constructor, so no null check is needed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        FepLog.logDebug("In onPostExecute(): result: " + result);

        // Go to communications
        screen.openCommunication();
    }

    @Override
    protected void onPreExecute() {
        progressDialog.show();
    }
}
