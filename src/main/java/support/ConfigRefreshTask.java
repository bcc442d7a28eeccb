/*
 * Timer task that, on each run, calls b on the held SCSConfiguration with that configuration's own
 * b field.
 */
package support;

import com.smartadserver.android.library.coresdkdisplay.util.SCSConfiguration;

import java.util.TimerTask;

public class ConfigRefreshTask extends TimerTask
{
	public final SCSConfiguration configuration;

	public ConfigRefreshTask(SCSConfiguration configuration)
	{
		this.configuration = configuration;
	}

	@Override
	public void run()
	{
		configuration.b(configuration.b);
	}
}
