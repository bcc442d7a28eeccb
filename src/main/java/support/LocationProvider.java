/*
 * Starts a one-time background lookup off the caller's thread. It times a Google advertising id
 * request, then creates a fused location client and asks for the last known location.
 * LocationFetchListener later stores that location in lastLocation. The constructor returns at
 * once, so lastLocation stays null until the listener runs. Both static fields are shared by all
 * instances, and each new instance replaces them. Failures inside the thread are logged as
 * warnings and not thrown.
 */
package support;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.location.zzbp;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.smartadserver.android.library.coresdkdisplay.util.f_2;

public class LocationProvider
{
	public static FusedLocationProviderClient fusedLocationClient;
	public static Location lastLocation;

	public LocationProvider(final Context context)
	{
		f_2.b().post(new Runnable()
			{
				@Override
				public void run()
				{
					// A separate thread is needed because getAdvertisingIdInfo must not run on the
					// main thread; its result is not kept, only timed.
					new Thread(new Runnable()
						{
							@Override
							public void run()
							{
								final eq.a_2.a_3 logLevel = eq.a_2.a_3.WARNING;
								try
								{
									synchronized(LocationProvider.this)
									{
										final long startTime = System.currentTimeMillis();
										try
										{
											AdvertisingIdClient.getAdvertisingIdInfo(context);
											eq.a_2.a().c("d", "Retrieved Google Advertising id in : " + (System.currentTimeMillis() - startTime) + " ms");
										}
										catch(final Exception e)
										{
											eq.a_2.a().b("Can not retrieve Google Advertising id due to exception: " + e.getMessage(), logLevel);
										}
										final Context applicationContext = context.getApplicationContext();
										final Api<Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
										// Each run replaces the shared client, so the newest
										// instance's client is the one exposed.
										fusedLocationClient = new zzbp(applicationContext);
										Task<Location> locationTask = null;
										final LocationProvider locationProvider = LocationProvider.this;
										synchronized(locationProvider)
										{
											final long startTime2 = System.currentTimeMillis();
											if(fusedLocationClient != null)
											{
												locationTask = fusedLocationClient.getLastLocation();
												if(locationTask != null)
												{
													locationTask.addOnSuccessListener(new LocationFetchListener(locationProvider, startTime2));
												}
											}
										}
									}
								}
								catch(NoClassDefFoundError e)
								{
									// Reached when Play services location classes are absent at
									// run time; getMessage can be null, hence the toString
									// fallback.
									String errorMessage = e.getMessage();
									if(errorMessage == null)
									{
										errorMessage = e.toString();
									}
									eq.a_2.a().b("Missing Google play services framework : " + errorMessage, logLevel);
								}
								catch(Throwable t)
								{
									eq.a_2.a().b("Can not initialize FusedLocationProviderClient : " + t.toString(), logLevel);
								}
							}
						}).start();
				}
			});
	}
}
