package app.di.fragment;

import com.pelvotro.fepblue.communication.CommunicationActivity;

/**
 * Fixes the type parameter to CommunicationActivity and declares nothing of its own.
 */
public abstract class CommunicationActivitySubcomponentBuilderBase extends dagger.android.b_2<CommunicationActivity> {
}
