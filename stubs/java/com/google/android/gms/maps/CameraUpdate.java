// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate (the Maps SDK is not
// available here): a move of a map's camera to a new centre and/or zoom level.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    /** The new centre, or null to keep the current one. */
    final LatLng target;

    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
