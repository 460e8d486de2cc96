// Stand-in for Google Maps' com.google.android.gms.maps.model.LatLng (the Maps SDK is not
// available here): a point given by latitude and longitude in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
