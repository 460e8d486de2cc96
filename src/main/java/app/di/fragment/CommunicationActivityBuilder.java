package app.di.fragment;

import com.pelvotro.fepblue.communication.CommunicationActivity;

import dagger.android.d_2;

/**
 * Declares nothing of its own; everything comes from d_2 typed to CommunicationActivity.
 */
public interface CommunicationActivityBuilder extends d_2<CommunicationActivity> { }
