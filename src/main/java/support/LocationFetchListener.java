/*
 * Publishes the last known location in the static LocationProvider.lastLocation and logs the
 * milliseconds elapsed since startTime.
 */
package support;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

public class LocationFetchListener implements OnSuccessListener<Location>
{
	public final long startTime;

	public LocationFetchListener(final LocationProvider locationProvider, final long startTime)
	{
		this.startTime = startTime;
	}

	@Override
	public void onSuccess(final Location location)
	{
		synchronized(this)
		{
			// getLastLocation can succeed with no location, so this may store null.
			LocationProvider.lastLocation = location;
			eq.a_2.a().c("d", "Took " + (System.currentTimeMillis() - this.startTime) + "ms to fetch location " + location);
		}
	}
}
