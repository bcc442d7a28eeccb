/*
 * Holds one global enabled flag, false by default; the setter is synchronized.
 */
package ads.util;

public class DebugFlags
{
	public static boolean enabled = false;


	public static synchronized void setEnabled(boolean enable)
	{
		enabled = enable;
	}
}
