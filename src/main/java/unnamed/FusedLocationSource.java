/*
 * Supplies location fixes to a system-state monitor from the Play services fused provider, and
 * falls back to GpsStateSource behaviour when that provider is unavailable. The constructor builds
 * an API client, and start and stop connect and disconnect it. Each stPrepare asks for the last
 * known location, which the listener stores asynchronously in lastLocation. stAddSample then
 * builds a fix from a recent location or that cached value.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import app.telephony.SysStateMonitor;
import de.garrotec.NCmqSrvMgr;

public final class FusedLocationSource extends GpsStateSource {
  public Location lastLocation;
  public final SuccessListener<Location> locationListener;
  public boolean subscribed;
  public FusedLocationProviderClient subscription;
  public GoogleApiClient apiClient;

  /**
   * The client stays null while the service is starting, when there is no app context, or if
   * building throws. A null client sends every sample to the superclass.
   */
  public FusedLocationSource() {
    GoogleApiClient client;
    try {
      if (!NCmqSrvMgr.isServiceStarting()) {
        PlayServices.init();
        if (AppContext.get() != null) {
          GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(AppContext.get());
          clientBuilder.addApi(LocationServices.API);
          client = clientBuilder.build();
        } else {
          client = null;
        }
      } else {
        client = null;
      }
    } catch (Throwable e1) {
      Logger2.warningException("NCsysStateDevGpsFused", e1);
      client = null;
    }
    apiClient = client;
    // Stores each delivered location into lastLocation, which buildFix uses when no recent
    // location is found.
    locationListener = new SuccessListener<Location>() {
      @Override
      public void onSuccess(Location location) {
        FusedLocationSource.storeLocation(FusedLocationSource.this, location);
      }
    };
  }

  /**
   * A recent location is tagged GPS if its provider is "gps" and NET otherwise. Failing that, the
   * cached fused location is used, tagged FUSED, or null is returned if it is not recent. For
   * example, a speed of 12.5 m/s becomes 45.
   */
  private LocationFix buildFix(long time, TriggerType trigger) {
    assert isStarted() && apiClient != null;

    LocationFix.Source source;
    Location location = this.getRecentLocation(time);
    if(location != null) {
      source = "gps".equals(location.getProvider()) ? LocationFix.Source.GPS : LocationFix.Source.NET;
    } else {
      source = LocationFix.Source.FUSED;
      location = this.lastLocation;
      if(!this.isRecent(location, time)) {
        return null;
      }
    }

    // speed is converted from m/s to km/h
    return new LocationFix(source, location.getTime(), ((float)location.getLongitude()), ((float)location.getLatitude()), altitudeOf(location), ((short)Math.round(location.getSpeed() * 3.60000f)), bearingOf(location), accuracyOf(location), satellitesOf(location));
  }

  public static Location storeLocation(FusedLocationSource source, Location loc) {
    source.lastLocation = loc;
    return loc;
  }

  /**
   * Samples are ignored while stopped, and a null fix defers to the superclass.
   */
  @Override
  public void stAddSample(SysStateMonitor sm, ServiceStateRecord state) {
    if(this.isStarted()) {
      if(apiClient == null) {
        super.stAddSample(sm, state);
        return;
      }

      LocationFix fix = this.buildFix(state.getTimestamp(), state.getSignalType());
      if(fix == null) {
        super.stAddSample(sm, state);
      }
      else {
        sm.addSampleEntry(state, fix);
      }
    }
  }

  @Override
  public void stPrepare() {
    super.stPrepare();
    if((apiClient != null) && (!NCmqSrvMgr.isServiceStarting())) {
      if(!apiClient.isConnected()) {
        Logger2.debug("NCsysStateDevGpsFused", "Google API client disconnected!");
        apiClient.connect();
      }

      // The flag is set in finally, so a throwing lookup is not retried and subscription stays
      // null.
      if(!subscribed) {
        try {
          subscription = LocationServices.getFusedLocationProviderClient(AppContext.get());
        }
        finally {
          subscribed = true;
        }
      }

      if(subscription != null) {
        // The result arrives asynchronously, so samples taken before the callback still see the
        // previous lastLocation.
        subscription.getLastLocation().addOnSuccessListener(locationListener);
      }
    }
  }

  @Override
  public void start() {
    if(!isStarted()) {
      super.start();
      // Connects only if super.start actually moved the source into the started state.
      if(isStarted() && (apiClient != null) && (!NCmqSrvMgr.isServiceStarting())) {
        apiClient.connect();
      }
    }
  }

  @Override
  public void stop() {
    // The client is disconnected before the superclass stops.
    if(isStarted()) {
      if(apiClient != null) {
        apiClient.disconnect();
      }

      super.stop();
    }
  }
}
