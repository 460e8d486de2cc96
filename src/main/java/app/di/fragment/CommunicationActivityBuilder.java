/*
 * Declares an AndroidInjector interface for CommunicationActivity and adds no members of its own.
 */
package app.di.fragment;

import com.pelvotro.fepblue.communication.CommunicationActivity;

import dagger.android.AndroidInjector;

public interface CommunicationActivityBuilder extends AndroidInjector<CommunicationActivity> { }
