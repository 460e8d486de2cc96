package com.pelvotro.fepblue.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.location.LocationHelper;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.stepup.BaseActivity;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

/**
 * Simple activity screen which prompts the user for permission to ask for their location and transfers them control to
 * whatever service provider they specify on launch of this activity.
 */
public class LocationPromptActivity extends BaseActivity implements View.OnClickListener
{
  /**
   * Empty means proceedFromSource finishes without setting a result; it is replaced only by a
   * "source" extra in the launching intent.
   */
  private String source = "";
  private LinearLayout noLocationLayout;
  private LinearLayout withLocationLayout;
  private LinearLayout locationButtonLayout;
  private TextView cityStateZipText;

  /**
   * Returns the chosen destination to the caller under result code 1111, the same code
   * finishWithExternalUrl uses.
   */
  private void finishWithDestination(String dest)
  {
    //this will be the method that transfers control back to the 'parent' activity or context
    Intent i = new Intent();
    i.putExtra("destination", dest);
    setResult(1111, i);
    finish();
  }
  
  /**
   * Like finishWithDestination, but also carries the URL to open under "EXTERNAL_URL".
   */
  private void finishWithExternalUrl(String externalUrl, String dest)
  {
    Intent i = new Intent();
    i.putExtra("EXTERNAL_URL", externalUrl);
    i.putExtra("destination", dest);
    setResult(1111, i);
    finish();
  }
  
  private void requestLocationPermission()
  {
    AnalyticsTracker.logEvent("locationOptIn");
    
    // Request code 54321 must match the case in onRequestPermissionsResult, or the answer is
    // ignored.
    ActivityCompat.requestPermissions(this,
      new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 54321);

    // Make note of the fact that the user has made a choice regarding the prompting for location
    AppSession.setLocPermMaybeLater(false);
    // The pre-ask flag is stored as the string "true" or "false", not as a boolean.
    AppSession.putStringPref("UserLocationService.locationPermPreaskShown", "true");
  }
  
  private void skipLocationPermission()
  {
    //remember that the user selected 'later' in the preask
    AppSession.setLocPermMaybeLater(true);
    // Unlike the back button, "later" also records the pre-ask as not shown.
    AppSession.putStringPref("UserLocationService.locationPermPreaskShown", "false");
    proceedFromSource();
  }
  
  private void proceedFromSource()
  {
    // An empty source skips the branches, so the screen closes with no result set.
    if (!TextUtils.isEmpty(source))
    {
      LocationHelper.resolvePostalCode(this);

      // Sources are matched by substring in this order; the first match wins, and a source
      // matching none just finishes.
      if (source.contains("find_urgent_care"))
      {
        // The URL resource is a format pattern filled with the session zip code.
        finishWithExternalUrl(String.format(getString(R.string.url_find_urgent_care), AppSession.getZipCode()), "urgentCare");
      }
      else if (source.contains("find_provider"))
      {
        finishWithExternalUrl(String.format(getString(R.string.url_find_provider), AppSession.getZipCode()), "findProvider");
      }
      else  if (source.contains("search_pharmacy_dialog"))
      {
        finishWithDestination("searchPharmacy");
      }
    }
    finish();
  }
  
  private void showLocationFound()
  {
    String address = LocationHelper.resolvePostalCode(this);
    // The text field is not part of this check.
    if (noLocationLayout != null && withLocationLayout != null && locationButtonLayout != null)
    {
      // The prompt and its buttons are hidden; the user continues with the done button, which
      // calls proceedFromSource.
      noLocationLayout.setVisibility(View.GONE);      
      locationButtonLayout.setVisibility(View.GONE);      
      withLocationLayout.setVisibility(View.VISIBLE);
      cityStateZipText.setText(address);
      AppSession.setUserDeniedLocPerm(false);
    }
  }
  
  
  /**
   * Back counts as "later" but leaves the pre-ask preference unchanged.
   */
  @Override
  public void onBackPressed()
  {
    // Make a note of the fact that the user set 'later' for location consent
    AppSession.setLocPermMaybeLater(true);
    super.onBackPressed();
  }
  
  @Override
  public void onClick(View v)
  {
    switch (v.getId()) {
      case R.id.btn_grant_permission:
        requestLocationPermission();
        break;
      case R.id.btn_later:
        skipLocationPermission();
        break;
      case R.id.btn_location_done:
        proceedFromSource();
        break;
      // Any other clicked view is treated the same as "later".
      default: skipLocationPermission();
        break;
    }
  }
  
  @Override
  public int getLayoutResId()
  {
    return R.layout.activity_location_prompt;
  }
  
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    if (savedInstanceState == null)
    {
      AnalyticsTracker.setCurrentScreen(this, "Location Permission Screen");
    }
    
    setTitleText(getString(R.string.getcare_title));
    
    //wire up button event handlers
    findViewById(R.id.btn_location_done).setOnClickListener(this);
    findViewById(R.id.btn_grant_permission).setOnClickListener(this);
    findViewById(R.id.btn_later).setOnClickListener(this);
    
    noLocationLayout = findViewById(R.id.ll_no_location);
    withLocationLayout = findViewById(R.id.ll_with_location);
    locationButtonLayout = findViewById(R.id.ll_location_button);
    cityStateZipText = findViewById(R.id.tv_city_state_zip);
    
    //configure the source for this request so that we know which service to use after the proceedFromSource method fires
    Bundle inputExtras = getIntent().getExtras();
    if (inputExtras != null)
    {
      source = inputExtras.getString("source", "");
    }
    FepLog.logDebug("--> Source : " + source);
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    switch (requestCode)
    {
      case 54321:
        // An empty result array, as when the request is interrupted, falls through to the denied
        // branch.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
          showLocationFound();
        }
        else
        {
          AppSession.setUserDeniedLocPerm(true);
          proceedFromSource();
        }
    }
  }
   
}
