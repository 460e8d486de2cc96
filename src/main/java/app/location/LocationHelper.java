/*
 * Turns the device's location into a zip code for the session. requestLocationPermission uses the
 * fine-location permission and a stored pre-ask flag to decide between resolving now and clearing
 * the zip code to open LocationPromptActivity for a result. resolvePostalCode takes the most
 * accurate last known fix from getBestLastKnownLocation, reverse-geocodes it, writes the zip code
 * to AppSession and returns a display string. Both public methods leave AppSession's zip code set,
 * either to the value found or to an empty string.
 */
package app.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.stepup.BaseActivity;
import app.logging.FepLog;
import app.member.state.AppSession;

import com.pelvotro.fepblue.activity.LocationPromptActivity;
import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * It is declared abstract and has only static members, so it is used without instances.
 */
public abstract class LocationHelper {

    /**
     * Resolves the postal code when location permission is granted and the pre-ask
     * was shown; otherwise clears the postal code and, when needed, launches the
     * location prompt.
     *
     * @return false if the location prompt was launched, true otherwise.
     */
    public static boolean requestLocationPermission(String source, BaseActivity act) {
        // This turns false only when the prompt activity is launched, so a denied permission with
        // no prompt still returns true.
        boolean locationAlreadyReceived = true;

        int grantResult = androidx.core.content.ContextCompat.checkSelfPermission(act, "android.permission.ACCESS_FINE_LOCATION");

        // This records whether the pre-ask was shown. Boolean.valueOf gives true only for the text
        // "true" in any case, so a missing preference reads as false.
        Boolean shouldDisplayPreaskDialog =
                Boolean.valueOf(AppSession.getStringPref("UserLocationService.locationPermPreaskShown", "false"));

        // Both conditions must hold: if the permission is granted but the pre-ask was never shown,
        // control still goes to the else branch and clears the zip code.
        if (shouldDisplayPreaskDialog && grantResult == PackageManager.PERMISSION_GRANTED) {
            FepLog.logDebug("--> onEnableLocationBtnClick(): Location Permission Granted");
            resolvePostalCode(act);
        } else {
            FepLog.logDebug("--> onEnableLocationBtnClick(): Location Permission not Granted");
            AppSession.setZipCode("");
            FepLog.logDebug("--> Location permission not granted, setting postalCode to empty string!");

            // The prompt opens when the pre-ask was never shown, or when the shouldShowRequestPermissionRationale check for fine
            // location passes. Otherwise the method returns true without prompting.
            if (!shouldDisplayPreaskDialog || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(act, "android.permission.ACCESS_FINE_LOCATION")) {
                locationAlreadyReceived = false;

                Intent dialogIntent = new Intent(act, LocationPromptActivity.class);
                Bundle bndlAnimation = new Bundle();
                bndlAnimation.putString("source", source);
                dialogIntent.putExtras(bndlAnimation);
                // The prompt's result comes back to act's onActivityResult under request code
                // 1111, and source is passed along as an extra.
                act.startActivityForResult(dialogIntent, 1111);
            }
        }

        return locationAlreadyReceived;
    }

    /**
     * Resolves the device's last known location to a zip code using Geocoder.
     * Stores the result in AppSession and returns a formatted location string.
     *
     * @return formatted location string (e.g. "City, State ZIP") or empty string when nothing was resolved.
     */
    public static String resolvePostalCode(BaseActivity act) {
        // All three start empty so that any part the geocoder leaves out stays empty rather than
        // null.
        String postalCode = "";
        String cityName = "";
        String stateCode = "";

        if (act != null) {
            Location bestLastKnownLocation = getBestLastKnownLocation(act);
            if (bestLastKnownLocation != null) {
                double longitude = bestLastKnownLocation.getLongitude();
                double latitude = bestLastKnownLocation.getLatitude();

                Geocoder geocoder = new Geocoder(act, Locale.getDefault());
                try {
                    // getFromLocation is synchronous and asks for at most one address. An
                    // IOException leaves all three parts empty.
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    if (addresses != null && addresses.size() >= 1) {
                        Address address = addresses.get(0);
                        postalCode = address.getPostalCode() != null ? address.getPostalCode() : "";
                        cityName = address.getLocality() != null ? address.getLocality() : "";
                        stateCode = address.getAdminArea() != null ? address.getAdminArea() : "";

                        if (!TextUtils.isEmpty(postalCode)) {
                            AppSession.setZipCode(postalCode);
                            FepLog.logDebug("--> Location: " + cityName + ", " + stateCode + " " + postalCode);
                        }
                    }
                } catch (IOException e) {
                    FepLog.logErrorThrowableWithMessage(e, "Invalid Exception");
                }
            }
        }

        // This runs on every path, so a failed lookup replaces any earlier zip code with an empty
        // string.
        AppSession.setZipCode(postalCode);

        // The string is empty only when all three parts are empty. Otherwise partial parts are
        // formatted as they are: if only "Springfield" is found, the result is "Springfield,  ".
        String state = cityName + stateCode + postalCode;
        if (TextUtils.isEmpty(state)) {
            AnalyticsTracker.logEvent("locationDeterminationError");
            return "";
        }

        return String.format("%s, %s %s", cityName, stateCode, postalCode);
    }

    /**
     * Returns null when act is null, when neither location permission is granted, or when no
     * enabled provider has a cached fix.
     */
    private static Location getBestLastKnownLocation(BaseActivity act) {
        int fine = 0;
        int coarse = 0;
        Location bestPosition = null;

        if (act != null) {
            fine = androidx.core.content.ContextCompat.checkSelfPermission(act, "android.permission.ACCESS_FINE_LOCATION");
            coarse = androidx.core.content.ContextCompat.checkSelfPermission(act, "android.permission.ACCESS_COARSE_LOCATION");
            LocationManager locationManager = (LocationManager) act.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            if ((fine == PackageManager.PERMISSION_GRANTED || coarse == PackageManager.PERMISSION_GRANTED)
                    && locationManager != null) {
                for (String provider : locationManager.getProviders(true)) {
                    Location tempPosition = locationManager.getLastKnownLocation(provider);
                    // The fix with the smaller accuracy radius wins, so a 12 m fix replaces a 40 m
                    // one. On a tie, the earlier provider's fix is kept.
                    if (tempPosition != null && (bestPosition == null || tempPosition.getAccuracy() < bestPosition.getAccuracy())) {
                        bestPosition = tempPosition;
                    }
                }
            }
        }

        return bestPosition;
    }
}
