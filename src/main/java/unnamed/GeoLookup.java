package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import fix.std.appl.FXAapplication;

import java.util.List;
import java.util.Locale;

/**
 * Helper class for reverse-geocoding.
 * 
 * Addresses with a thoroughfare are listed first, followed by the remaining
 * addresses that are not already part of the results. Listeners are notified
 * from the worker thread.
 */
public final class GeoLookup {
	
	/**
	 * Used as the name of every worker thread started by startLookup.
	 */
	public static final String TAG = "g52";
	
	public final Geocoder geocoder;
	public final GrowableArray<GeoLookupListener> listeners = GrowableArray.create(GeoLookupListener.class);
	public final GrowableArray<LocationInfo> resultList;
	
	public LocationError error;
	public Thread worker;
	public ImmutableList<LocationInfo> results;
	
	
	public interface GeoLookupListener {
		void onSuccess(ImmutableList<LocationInfo> locInfos);
		void onError(LocationError error);
	}
	
	
	public GeoLookup() {
		geocoder = new Geocoder(FXAapplication.getInstance());
		resultList = GrowableArray.create(LocationInfo.class);
	}
	
	public GeoLookup(Locale locale) {
		geocoder = new Geocoder(FXAapplication.getInstance(), locale);
		resultList = GrowableArray.create(LocationInfo.class);
	}
	
	public ImmutableList<LocationInfo> getResults() {
		return results;
	}
	
	public void addListener(GeoLookupListener listener) {
		synchronized (this) {
			listeners.add(listener);
		}
	}
	
	public void removeListener(GeoLookupListener listener) {
		synchronized (this) {
			listeners.remove(listener);
		}
	}
	
	/**
	 * Lookup the addresses of the user's current location.
	 * @return <code>true</code> if it actually began looking for the addresses
	 *   of the user's current position, <code>false</code> in case a search
	 *   was already active and therefore it did not get started right now.
	 * @throws LocationError If the network is offline.
	 */
	public boolean lookupCurrentLocation() throws LocationError {
		// Returns false while a worker is still set. In that case the network is not checked and
		// no position is read.
		if (worker != null) return false;
		return lookupLocation(LocationService.getInstance().getProvider().getLastLocation());
	}
	
	/**
	 * Lookup address for a pair of geographic coordinates.
	 * @param lon Longitude of the location
	 * @param lat Latitude of the location
	 * @return <code>false</code> if either <code>lat</code> or
	 *   <code>lon</code> are 0.
	 * @throws LocationError Thrown if network is offline
	 */
	public boolean lookupCoordinates(final double lon, final double lat)
			throws LocationError {
		// A coordinate of exactly 0 counts as "no position", so points on the equator or the prime
		// meridian are never looked up.
		if (lon == 0 || lat == 0) return false;
		// The network is checked before any worker is touched, so going offline throws and leaves
		// a running lookup as it is.
		checkNetwork();
		startLookup(lon, lat);
		return true;
	}
	
	/**
	 * Lookup address for a given location.
	 * 
	 * @param location Given location
	 * @return <code>false</code> if either coordinate of the location is 0.
	 * @throws LocationError Thrown if network is offline
	 */
	public boolean lookupLocation(final Location location)
			throws LocationError {
		return lookupCoordinates(location.getLongitude(), location.getLatitude());
	}
	
	/**
	 * Lookup address for a given geo-point.
	 * 
	 * @param point Given geo-point to lookup
	 * @return <code>false</code> if either coordinate of the point is 0.
	 * @throws LocationError If the network is offline.
	 */
	public boolean lookupPoint(final GeoPoint point) throws LocationError {
		return lookupCoordinates(point.longitude, point.latitude);
	}
	
	/**
	 * Cancel an active lookup request.
	 *
	 * <div>Note: This is a no-op if there was no active lookup request.</div>
	 */
	public void cancel() {
		// The field is read once, so the null check and the interrupt act on the same thread even
		// if the worker clears the field in between.
		final Thread current = worker;
		if (current == null) return;
		
		current.interrupt();
		worker = null;
	}
	
	
	public final void checkNetwork() throws LocationError {
		if (!NetworkUtils.isConnected())
			throw LocationError.Code.GEOLOC_NONETW.create();
	}
	
	public final void startLookup(final double longitude, final double latitude) {
		final Thread previous = worker;
		// A running lookup is interrupted and joined before the new one starts. This keeps at
		// most one worker per instance. The join holds no lock, as the worker takes it to publish.
		if (previous != null) {
			previous.interrupt();
			try {
				previous.join();
			} catch (InterruptedException e) {
				// Restores the caller's interrupt flag. The new worker is still started.
				Thread.currentThread().interrupt();
			}
		}
		synchronized (this) {
			worker = new Thread(
					new Runnable() {
						@Override
						public void run() {
							runGeocode(GeoLookup.this, longitude, latitude);
						}
					},
					TAG);
			worker.start();
		}
	}
	
	/**
	 * Listeners are called in reverse order of registration, on the worker thread, from inside
	 * geocode's synchronized block.
	 */
	public final void notifyError() {
		for (int i = listeners.size() - 1; i >= 0; --i) {
			listeners.get(i).onError(error);
		}
	}
	
	public final void notifySuccess() {
		for (int i = listeners.size() - 1; i >= 0; --i) {
			listeners.get(i).onSuccess(results);
		}
	}
	
	public final void geocode(double longitude, double latitude) {
		// This thread, so the loop keeps checking its own interrupt flag even after the field is
		// cleared or replaced.
		final Thread self = Thread.currentThread();
		
		// Up to three attempts, stopping early once the worker is interrupted.
		for (int i = 0; i < 3 && !self.isInterrupted(); ++i) try {
			// Geocoder takes latitude first; at most 5 addresses are asked for. An empty list
			// counts as a failed attempt, and three empty lists notify no listener at all.
			final List<Address> addrList = geocoder.getFromLocation(latitude, longitude, 5);
			if (addrList.isEmpty()) continue;
			
			synchronized (this) {
				// A cancelled or replaced lookup publishes nothing.
				if (worker != self || self.isInterrupted()) break;
				resultList.clear();
				error = null;
				storeResults(addrList);
				notifySuccess();
				break;
			}
		} catch (Throwable e) {
			// Every failed attempt notifies, and the loop goes on. Listeners can get onError up to
			// three times, or onError followed by onSuccess.
			synchronized (this) {
				if (worker != self || self.isInterrupted()) break;
				resultList.clear();
				error = LocationError.Code.GEOLOC_ADDR.withCause(e);
				notifyError();
			}
		}
		
		// Clearing the field lets lookupCurrentLocation start a new search. A newer worker keeps it.
		synchronized (this) {
			if (worker == self) worker = null;
		}
	}
	
	public final void storeResults(List<Address> addrList) {
		// Add all with a valid thorough fare first.
		for (Address addr : addrList) {
			// First pass: only addresses that have a thoroughfare.
			if (addr.getThoroughfare() == null) continue;
			
			resultList.add(new LocationInfo(addr));
		}
		
		// Then add the remaining addresses that are not already present.
		for (Address addr : addrList) {
			final LocationInfo tmpL = new LocationInfo(addr);
			
			// Second pass: skips addresses whose LocationInfo equals one already added, which
			// includes every address from the first pass.
			if (resultList.indexOf(tmpL) >= 0) continue;
			
			resultList.add(tmpL);
		}
		results = resultList.readOnlyView();
	}
	
	public static void runGeocode(GeoLookup sender, double longitude, double latitude) {
		sender.geocode(longitude, latitude);
	}

	// The names the problem report calls these by.
	public ImmutableList<LocationInfo> getResult() {
		return getResults();
	}

	public boolean requestLookup() throws LocationError {
		return lookupCurrentLocation();
	}

	public boolean lookup(GeoPoint point) throws LocationError {
		return lookupPoint(point);
	}

	public void reset() {
		cancel();
		results = null;
	}
}
