// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings (the Maps SDK is not available
// here): which controls and gestures a map offers.
package com.google.android.gms.maps;

/**
 * Flags start false and change nothing here; in the Maps SDK gestures and the compass start
 * enabled.
 */
public final class UiSettings {

    private boolean compassEnabled;

    private boolean mapToolbarEnabled;

    private boolean myLocationButtonEnabled;

    private boolean rotateGesturesEnabled;

    private boolean scrollGesturesEnabled;

    private boolean zoomControlsEnabled;

    private boolean zoomGesturesEnabled;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
