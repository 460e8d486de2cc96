/*
 * Handles the Retrofit reply to StepUpEmailFragment's resend-code request. Both paths first
 * dismiss the fragment's progress dialog, then show one non-cancelable alert on the hosting
 * StepUpActivity. The alert confirms the resend, naming the session's email address, when the
 * wrapper reports success and carries an auth response; otherwise it reports an error. Transport
 * failures arrive in onFailure and get an error that asks the user to try again.
 */
package com.pelvotro.fepblue.fragment;

import app.member.state.AppSession;
import app.request.base.ApiRequestWrapper;

import com.pelvotro.fepblue.activity.StepUpActivity;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmailResendCallback implements Callback<ApiRequestWrapper> {

    final StepUpEmailFragment fragment;

    EmailResendCallback(StepUpEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiRequestWrapper> call, Response<ApiRequestWrapper> response) {
        this.fragment.dismissProgressDialog();
        ApiRequestWrapper wrapper = response.body();
        // A null body, as Retrofit returns for a non-2xx reply, takes the HTTP status code and
        // reaches the error alerts.
        int statusCode = wrapper != null ? wrapper.getResponseCode() : response.code();
        // All four checks must pass for the confirmation; for example, a successful wrapper whose
        // data lacks an auth response still leads to the error alert.
        if (wrapper != null && wrapper.isSuccessful() && wrapper.getData() != null && wrapper.getData().getFepAuthResponse() != null) {
            // Locale.ENGLISH keeps the formatted message independent of the device locale.
            String message = String.format(Locale.ENGLISH, "A new verification code has been sent to: %s.\n\nFor security purposes, the verification code expires in 10 minutes.", AppSession.getEmailAddress());
            AlertDialogBuilder.of((StepUpActivity) this.fragment.getActivity())
                    .setTitle("Code Resent")
                    .setMessage(message)
                    .setPositiveButton("OK")
                    .setCancelable(false)
                    .show();
        } else {
            if (statusCode == 401) {
                AlertDialogBuilder.of((StepUpActivity) this.fragment.getActivity())
                        .setTitle("Error")
                        .setMessage("Sorry, the code could not be sent to your email address.")
                        .setPositiveButton("OK")
                        .setCancelable(false)
                        .show();
            } else {
                AlertDialogBuilder.of((StepUpActivity) this.fragment.getActivity())
                        .setTitle("Error")
                        .setMessage("Sorry, the code could not be sent to your email address.")
                        .setPositiveButton("OK")
                        .setCancelable(false)
                        .show();
            }

        }
    }

    @Override
    public void onFailure(Call<ApiRequestWrapper> call, Throwable t) {
        // Reached when no HTTP reply was obtained, so no status code is available to inspect.
        this.fragment.dismissProgressDialog();
        AlertDialogBuilder.of((StepUpActivity) this.fragment.getActivity())
                .setTitle("Error")
                .setMessage("Sorry, the code could not be sent to your email address.\n\nPlease try again.")
                .setPositiveButton("OK")
                .setCancelable(false)
                .show();
    }
}
