// Stand-in for Google Maps' com.google.android.gms.maps.model.MarkerOptions (the Maps SDK is not
// available here): where a new marker goes and what it is titled.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;

    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
