// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (the Maps SDK is not
// available here): a marker a GoogleMap holds, with its position and title.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;

    private final String title;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
    }
}
