/*
 * Shows the member's alerts from the session as a list with empty and error states, and opens a
 * tapped alert's link. After ButterKnife binds the views, onViewCreated installs the adapter and
 * asks the presenter to load, and the presenter calls back into showNotifications, showEmptyState
 * or showErrorState. A link tap stores the alert's SSO, third-party and API version flags as
 * fragment arguments. handleNotificationUrl later reads those flags back to choose between opening
 * the link in a browser and handing it to the activity. Links judged to need SSO are URL-encoded
 * into encodedUrl and a FragmentServiceTask is started, and setFepTokenKey later combines a token
 * with that stored value. The retry button runs an AuthenticationTask again and reloads the list
 * when it finishes.
 */
package com.pelvotro.fepblue.communication.notifications;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.alerts.member.MemberAlert;
import app.base.PresenterFragment;
import app.login.sync.AuthenticationTask;
import app.login.sync.FragmentServiceTask;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.stepup.BaseActivity;
import app.ui.DateFormatter;
import app.ui.recycler.TokenCallback;

import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.communication.CommunicationActivity;
import com.pelvotro.fepblue.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class NotificationsFragment extends PresenterFragment<NotificationsPresenter>
        implements NotificationsView, TokenCallback {
    /**
     * Bound by ButterKnife.bind in onCreateView; the retry button inside errorState is found by id
     * in onActivityCreated instead.
     */
    @BindView(R.id.emptyState)         TextView      emptyState;
    @BindView(R.id.llNotificationsFailedService)
                                       LinearLayout  errorState;
    @BindView(R.id.rvNotifications)    RecyclerView  notificationsList;
    /**
     * Created in onViewCreated before the first load, because that load may call
     * showNotifications, which hands the list to this adapter.
     */
    NotificationsAdapter adapter;
    /**
     * newInstance overwrites this with the newest fragment. The SSO token task is given the
     * adapter's enclosing fragment, not this reference.
     */
    private static NotificationsFragment instance;
    /**
     * URL-encoded link saved by handleLinkClick before the token task starts, and read by
     * setFepTokenKey. Each SSO tap overwrites it, and it stays null until the first one.
     */
    private String encodedUrl;

    /**
     * Returns a fragment with no arguments; handleLinkClick fills the arguments bundle later.
     */
    public static NotificationsFragment newInstance() {
        instance = new NotificationsFragment();
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.comm_notifications_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            // Looked up on each activity creation; if getView returns null, the retry button gets
            // no listener.
            View button = view.findViewById(R.id.btnTryAgainNoties);
            button.setOnClickListener(v -> onRetryClicked(v));
        }
    }

    /**
     * Reloads what failed after login, the alerts among it, then shows the list again.
     */
    private void onRetryClicked(View v) {
        // The cast throws ClassCastException if the host activity is not a CommunicationActivity.
        AuthenticationTask authenticationTask = new AuthenticationTask((CommunicationActivity)getActivity()) {
            @Override
            protected void onPostExecute(Map<String, String> restResults) {
                super.onPostExecute(restResults);
                // The task result arrives later; isAdded skips hiding the error and reloading if
                // the fragment has left its activity in the meantime.
                if (isAdded()) {
                    showErrorState(false);
                    presenter.loadNotifications();
                }
            }
        };
        authenticationTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Fills emptyState, errorState and notificationsList; onViewCreated relies on
        // notificationsList being set here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Vertical and not reversed, so the first alert in the list is drawn at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        notificationsList.setLayoutManager(layoutManager);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        notificationsList.setItemAnimator(itemAnimator);

        // The adapter is attached before loadNotifications, so any list the presenter delivers
        // during the load has an adapter to go to.
        adapter = new NotificationsAdapter();
        notificationsList.setAdapter(adapter);
        presenter.loadNotifications();
    }

    @Override
    public void showNotifications(List<MemberAlert> alerts) {
        // The list is shown only when the session's alerts response exists and succeeded; a null
        // list, or a failed or missing response, shows the error state.
        if (alerts != null &&  AppSession.getAlertsResponse() != null && AppSession.getAlertsResponse().isSuccessful()) {
            // Example: three alerts with a successful response make the list visible and bind
            // three rows; an empty list shows the empty state instead.
            if (!alerts.isEmpty()) {
                notificationsList.setVisibility(View.VISIBLE);
                adapter.setNotifications(alerts);
            } else {
                showEmptyState(true);
            }
        } else {
            showErrorState(true);
        }
    }

    @Override
    public void showEmptyState(boolean show) {
        // GONE rather than INVISIBLE, so a hidden empty message takes no layout space;
        // showErrorState does the same for the error panel.
        emptyState.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showErrorState(boolean show) {
        errorState.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the views of one alert row, found once by id, so rebinding a recycled row needs no
     * further lookups.
     */
    private class NotificationViewHolder extends RecyclerView.ViewHolder {
        View      statusIndicator;
        ImageView icon;
        TextView  actionView;
        TextView  titleView;
        TextView  bodyView;
        TextView  linkView;
        TextView  timestampView;

        NotificationViewHolder(View itemView) {
            super(itemView);

            statusIndicator = itemView.findViewById(R.id.notificationStatus);
            icon = itemView.findViewById(R.id.notificationIcon);
            actionView = itemView.findViewById(R.id.notificationAction);
            titleView = itemView.findViewById(R.id.tv_notifications_title);
            bodyView = itemView.findViewById(R.id.tv_notifications_body);
            linkView = itemView.findViewById(R.id.tv_notifications_link);
            timestampView = itemView.findViewById(R.id.tv_notifications_timestamp);
        }

        /**
         * Empty or null text hides the action label entirely; otherwise the label is shown with
         * that text.
         */
        public void setActionText(String needed) {
            actionView.setVisibility(TextUtils.isEmpty(needed) ? View.GONE : View.VISIBLE);
            actionView.setText(needed);
        }

         /**
          * INVISIBLE keeps the indicator's space when it is hidden, so rows for read and unread
          * alerts keep the same layout.
          */
         void setStatusVisible(boolean b) {
            statusIndicator.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private class NotificationsAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
        /**
         * Null until setNotifications runs; getItemCount reports zero in the meantime.
         */
        private List<MemberAlert> notifications = null;

        private boolean isHttpUrl(String url) {
            return url != null && (url.startsWith("https://") || url.startsWith("http://"));
        }

        /**
         * Matches the three SSO host prefixes, or any url containing /web/guest anywhere; used
         * only when all of the alert's flags are "null".
         */
        private boolean isSsoHost(String url) {
            return  url != null && (url.startsWith("https://sso.health-plan.example") ||
                    url.startsWith("https://ssodev.health-plan.example") ||
                    url.startsWith("https://ssodevtest.health-plan.example") ||
                    url.contains("/web/guest"));
        }

        //Click Handler
        private void handleLinkClick(MemberAlert alert, View v) {
            String url = alert.getUrl();
            String alertType = alert.getAlertType();
            // Missing flags become the literal string "null", which is the marker areSsoParamsNull
            // tests for; non-null flags use their toString form.
            String isSsoUrl = alert.getSsoLink() == null ? "null" : alert.getSsoLink().toString();
            String is3rdPartyUrl = alert.getThirdParty() == null ? "null" : alert.getThirdParty().toString();
            String apiVersion = alert.getApiVersion() == null ? "null" : alert.getApiVersion();
            // handleNotificationUrl reads the tapped alert's flags from the arguments.
            Bundle flags = new Bundle();
            flags.putString("isSso", isSsoUrl);
            flags.putString("isThirdParty", is3rdPartyUrl);
            flags.putString("apiVersion", apiVersion);
            // setArguments replaces the whole arguments bundle, so only the most recently tapped
            // alert's flags are kept.
            setArguments(flags);

            Bundle  bundle = new Bundle();
            bundle.putString("alert_type", alertType);
            // Logs the tap with the alert type before any url handling, so the event is recorded
            // whichever branch follows.
            AnalyticsTracker.logEventWithParams("actOnNoti", bundle);

            FepLog.logDebug("--> url: " + url);

            // Non-HTTP links skip SSO and go straight to handleNotificationUrl, which still
            // applies the third-party check.
            if (!isHttpUrl(url)) {
                FepLog.logDebug("--> Notification: url is not HTTP/S");
                handleNotificationUrl(url);
            } else {
                boolean hasSso;
                // Example: flags "null","null","null" fall back to the host check. Flags
                // "true","null","2" are not all "null", so Boolean.valueOf("true") gives true.
                // Boolean.valueOf of "null", or of any text other than "true" in any case, gives
                // false.
                if (areSsoParamsNull(isSsoUrl, is3rdPartyUrl, apiVersion)) {
                    hasSso = isSsoHost(url);
                } else {
                    hasSso = Boolean.valueOf(isSsoUrl);
                }
                if (hasSso) {
                    FepLog.logDebug("--> Notification: SSO required");
                    try {
                        //Encodes url
                        String encodedUrl0 = URLEncoder.encode(url, "UTF-8");
                        FepLog.logDebug("--> encodedUrl: " + encodedUrl0);

                        // Stored before the task starts so setFepTokenKey can read it when a token
                        // is supplied.
                        setEncodedUrl(encodedUrl0);

                        FragmentServiceTask fragmentServiceTask = new FragmentServiceTask(NotificationsFragment.this);
                        // Nothing is opened in this branch; the link is opened only from
                        // setFepTokenKey, once a token is supplied.
                        fragmentServiceTask.execute();

                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a standard charset, so this checked exception is not expected;
                        // if it does occur, the link is not opened.
                        FepLog.logErrorThrowableWithMessage(e, "Unsuppported encoded url");
                    }
                } else {
                    FepLog.logDebug("--> Notification: SSO not required");
                    // Non-SSO HTTP links go to handleNotificationUrl unchanged and unencoded.
                    handleNotificationUrl(url);
                }
            }
        }

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.comm_notification_item, parent, false);
            return new NotificationViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(NotificationViewHolder holder,
                                     int position) {
            // RecyclerView passes a position from 0 to getItemCount()-1, so the list is non-null
            // whenever this runs.
            MemberAlert alert = notifications.get(position);


            // These two defaults run first; the visibility lines below then decide the final state
            // of the status dot and the action label for this alert.
            holder.setStatusVisible(true);
            holder.setActionText("ACTION NEEDED");
            // Only the exact status "UNREAD" shows the dot; any other status, or null, hides it.
            holder.statusIndicator.setVisibility("UNREAD".equals(alert.getStatus())
                    ? View.VISIBLE
                    : View.INVISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
            // A missing category takes the default branch.
            switch (alert.getCategory() == null ? "" : alert.getCategory()) {
                case "FYI":
                    holder.icon.setImageResource(R.drawable.ic_notification_fyi);
                    break;
                case "CTA":
                    holder.icon.setImageResource(R.drawable.ic_notification_cta);
                    break;
                case "CRITICAL":
                    holder.icon.setImageResource(R.drawable.ic_criticalalert);
                    break;
                default:
                    holder.icon.setVisibility(View.INVISIBLE);
                    break;
            }

            // Example: category "CRITICAL" shows the "ACTION NEEDED" label next to the critical
            // icon; "FYI" keeps the label's text but hides it.
            holder.actionView.setVisibility("CRITICAL".equals(alert.getCategory())
                    ? View.VISIBLE
                    : View.GONE);
            holder.titleView.setText(alert.getHeadline());
            holder.bodyView.setText(alert.getMessage());
            holder.timestampView.setText(DateFormatter.formatIsoTimestamp(alert.getTimestamp()));
            // With no link text, the link view is hidden and no click listener is set in this
            // bind.
            if (TextUtils.isEmpty(alert.getUrlLinkText())) {
                holder.linkView.setVisibility(View.INVISIBLE);
            } else {
                holder.linkView.setVisibility(View.VISIBLE);
                holder.linkView.setText(alert.getUrlLinkText());
                // The lambda captures this row's alert; rebinding the row with link text replaces
                // the listener with one for the new alert.
                holder.linkView.setOnClickListener(v -> handleLinkClick(alert, v));
            }
        }

        @Override
        public int getItemCount() {
            return notifications != null ? notifications.size() : 0;
        }

        void setNotifications(List<MemberAlert> notifications) {
            this.notifications = notifications;
            // Keeps the caller's list reference and rebinds every row, without computing
            // item-level changes.
            notifyDataSetChanged();
        }
    }

    // True when the SSO, third-party and API version values were all given as "null".
    private boolean areSsoParamsNull(String isSsoUrl, String is3rdPartyUrl, String apiVersion) {
        // Example: ("null","null","null") gives true; ("true","null","null") gives false; a null
        // or empty value gives false, as when read from a bundle that has no flags.
        return !TextUtils.isEmpty(isSsoUrl) && "null".equals(isSsoUrl) && !TextUtils.isEmpty(is3rdPartyUrl) && "null".equals(is3rdPartyUrl) && !TextUtils.isEmpty(apiVersion) && "null".equals(apiVersion);
    }

    // Decides from the url alone whether the third-party dialog is needed.
    private boolean isSsoLinkRequired(String isSsoUrl) {
        // Example: an https url on the www host that contains web/guest and no PartnerSpId= gives
        // false. Any other https url gives true, and a null or non-https url gives false.
        return isSsoUrl != null && isSsoUrl.startsWith("https://") && (isSsoUrl.contains("PartnerSpId=") || !isSsoUrl.startsWith("https://www.health-plan.example") || !isSsoUrl.contains("web/guest"));
    }

    private void setEncodedUrl(String encodedUrl) {
        this.encodedUrl = encodedUrl;
    }

    @Override
    public void setFepTokenKey(String fepTokenKey) {
        // Builds the final link from the supplied token and the encodedUrl saved by
        // handleLinkClick; if no SSO tap has run, encodedUrl is still null.
        String ssoUrl = AppSession.getAuthConfig().getBhaUrl(fepTokenKey, encodedUrl);
        FepLog.logDebug("--> ssoUrl: " + ssoUrl);
        // The built link then goes through the same flag check as non-SSO links, using the
        // arguments the tap stored.
        handleNotificationUrl(ssoUrl);
    }

    private void handleNotificationUrl(String ssoUrl) {
        // Returns null until handleLinkClick calls setArguments, because newInstance sets no
        // arguments.
        Bundle bundle = getArguments();
        String isSsoUrl = "";
        String is3rdPartyUrl = "";
        String apiVersion = "";
        // handleLinkClick puts the tapped alert's flags here. Without a bundle none of the three
        // values equals "null", so the else branch runs and isSso is false.
        if (bundle != null) {
            isSsoUrl = bundle.getString("isSso");
        }
        if (bundle != null) {
            is3rdPartyUrl = bundle.getString("isThirdParty");
        }
        if (bundle != null) {
            apiVersion = bundle.getString("apiVersion");
        }
        boolean isSso;
        // When all three flags are "null", the url itself decides through isSsoLinkRequired;
        // otherwise only the third-party flag decides, not the SSO flag.
        if (areSsoParamsNull(isSsoUrl, is3rdPartyUrl, apiVersion)) {
            isSso = isSsoLinkRequired(ssoUrl);
        } else {
            // Boolean.valueOf gives true only for "true" in any case; "false", a number, or a
            // missing key read as null gives false.
            isSso = Boolean.valueOf(is3rdPartyUrl);
        }
        openNotificationUrl(ssoUrl, isSso);
    }

    private void openNotificationUrl(String url, boolean isSso) {
        // A null or empty url opens nothing.
        if (!TextUtils.isEmpty(url)) {
            // True opens the url through openUrlInBrowser, tagged "ssoLink"; false passes it to
            // the activity's handleLink. requireActivity throws if the fragment is detached, and
            // both casts need a BaseActivity host.
            if (isSso) {
                FepLog.logDebug("--> Notification: 3rd party dialog required");
                ((BaseActivity) requireActivity()).openUrlInBrowser(url, "ssoLink", (BaseActivity) getActivity());
            } else {
                FepLog.logDebug("--> Notification: 3rd party dialog not required");
                ((BaseActivity) requireActivity()).handleLink(url, (BaseActivity) getActivity());
            }
        }
    }
}
