package unnamed;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import de.garrotec.NCmqSrvMgr;

/**
 * special helper for GPS and network location collectors
 */
public final class LocationHelper
{
	public final Provider provider;

	public Location lastLocation;

	public long lastStopped;

	public long deadline;

	public Thread thread;

	public Looper looper;

	public LocationHelper(Provider prov)
	{
		provider = prov;
		// No timeout applies until startLocating sets a real deadline.
		deadline = Long.MAX_VALUE;
	}

	/** location provider to listen to */
	public enum Provider
	{
		GPS(LocationManager.GPS_PROVIDER), NETWORK(LocationManager.NETWORK_PROVIDER);

		public final String value;

		Provider(String v)
		{
			value = v;
		}

		public boolean isGps()
		{
			return this == GPS;
		}
	}

	public long getLastStopped()
	{
		return lastStopped;
	}

	public Location getLastLocation()
	{
		return lastLocation;
	}

	@SuppressLint("MissingPermission,NewApi")
	public final void locationLoop()
	{
		// Calling this while a loop is already running quits that loop instead of starting a
		// second one.
		if (null != looper)
		{
			looper.quit();
		}
		else
		{
			Logger2.debugFormatted("NCsysHlpLoc", "running %s", provider);

			@SuppressWarnings("unused")long started = System.currentTimeMillis();

			LocationListener listener = new LocationListener()
			{
				@Override
				public void onLocationChanged(Location l)
				{
					lastLocation = l;
					lastStopped = System.currentTimeMillis();

					Logger2.debugFormatted("NCsysHlpLoc", "update %s", provider);

					// The lifetime is only checked when an update arrives, so with no updates the
					// loop keeps running past the deadline.
					stopIfTimedOut(lastStopped);
				}

				@Override
				public void onProviderDisabled(String prov)
				{
				}

				@Override
				public void onProviderEnabled(String prov)
				{
				}

				@Override
				public void onStatusChanged(String prov, int status, Bundle extras)
				{
				}
			};

			// The looper must be prepared before requestLocationUpdates, because updates are
			// delivered on this thread's looper; without one the request throws.
			Looper.prepare();

			looper = Looper.myLooper();

			// At most one update every 10000 ms (10 s), with no minimum distance (0 m).
			SystemHelper.getLocationManager().requestLocationUpdates(provider.value, 10000L, 0.0F, listener);

			if (Config.gpsSrvEnabled && !SystemHelper.isGpsSrvRunning() && TrackingController.getInstance().isCollecting()) {
				NCmqSrvMgr.startService(NCmqSrvMgr.ServiceAction.START_GPS_SRV);
			}
			// Blocks until the looper is quit by stopLocating or by another locationLoop call.
			Looper.loop();

			Logger2.debugFormatted("NCsysHlpLoc", "stopping %s", provider);

			// Runs only after the loop has quit.
			SystemHelper.getLocationManager().removeUpdates(listener);
		}
	}

	public void startLocating(final int startDelayMilliSeconds, int lifetimeMilliSeconds)
	{
		// These checks run without the lock, so the thread check below repeats the guard inside
		// it.
		if (!isRunning() && !(provider.isGps() && SystemHelper.isGpsSrvRunning()) && SystemHelper.getLocationManager().isProviderEnabled(provider.value) && !starting)
		{
			synchronized (this)
			{
				if (null != thread)
					return;

				starting = true;

				Logger2.debugFormatted("NCsysHlpLoc", "starting %s", provider);

				// For example, now T with a lifetime of 30000 gives a deadline of T + 30000 ms.
				deadline = System.currentTimeMillis() + lifetimeMilliSeconds;

				thread = new Thread("NCsysHlpLoc")
				{
					@Override
					public void run()
					{
						try
						{
							Logger2.debugFormatted("NCsysHlpLoc", "waiting %s", provider);
							CommonUtils.sleepQuietly(startDelayMilliSeconds);
							// Checked again after the delay because the GPS service may have
							// started in the meantime.
							if (!(provider.isGps() && SystemHelper.isGpsSrvRunning())) {
								locationLoop();
							}
						}
						finally
						{
							// Reset even if the loop throws, so a later startLocating can run
							// again.
							thread = null;
							looper = null;
							starting = false;
						}
					}
				};

				thread.start();
			}
		}
	}

	public boolean isRunning()
	{
		return null != thread;
	}

	public boolean stopIfTimedOut(long now)
	{
		if (deadline <= now)
		{
			stopLocating();
			// Reset so later updates do not stop it again.
			deadline = Long.MAX_VALUE;
			return true;
		}
		else
		{
			return false;
		}
	}

	public void stopLocating()
	{
		if (null != looper)
		{
			lastStopped = System.currentTimeMillis();
			looper.quit();
			thread = null;
			looper = null;
			starting = false;
		}
	}

	/**
	 * Static, so it is shared by every instance: while one helper is starting, startLocating on
	 * any other helper does nothing.
	 */
	public static boolean starting;
}
