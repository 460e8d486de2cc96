package com.pelvotro.fepblue.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.stepup.BaseActivity;

import com.pelvotro.fepblue.R;

/**
 * Shown when the server or the minimum-version check says this version of the app can no longer
 * be used: the message from the intent (extra "message", else the standard one) and the way to the
 * store. There is no way on into the app from here.
 */
public class AppUpdateAvailableActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = getIntent().getStringExtra("message");
        TextView messageView = findViewById(R.id.tvAppUpdateMessage);
        messageView.setText(TextUtils.isEmpty(message) ? getString(R.string.msg_app_update) : message);
        findViewById(R.id.btnUpdateApp).setOnClickListener(view -> openStore());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_app_update_available;
    }

    /**
     * The store app through the market scheme, or the store web page where no app handles it.
     */
    private void openStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
