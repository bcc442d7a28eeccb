/*
 * Reads the app's label, package name and version name once and caches them in a shared instance;
 * a failed lookup leaves "(unknown)" for that field.
 */
package support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppInfo
{
	public String appName;

	public String packageName;

	public String versionName;

	public static AppInfo instance;

	public AppInfo(final Context context)
	{
		packageName = context.getApplicationContext().getPackageName();
		
		try
		{
			final PackageManager packageManager = context.getPackageManager();
			final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
			appName = (String)packageManager.getApplicationLabel(applicationInfo);
		}
		catch(final PackageManager.NameNotFoundException ignored)
		{
			appName = "(unknown)";
		}
		
		try
		{
			versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		}
		catch(final PackageManager.NameNotFoundException ignored)
		{
			versionName = "(unknown)";
		}
	}

	/**
	 * The first context passed decides the values; later calls return the cached instance whatever
	 * context they pass.
	 */
	public static synchronized AppInfo getInstance(final Context context)
	{
		if(instance == null)
		{
			instance = new AppInfo(context);
		}
		return instance;
	}
}
