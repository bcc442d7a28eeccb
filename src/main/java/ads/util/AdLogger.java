/*
 * Wraps android.util.Log behind level gates. loggable is read once, when the class loads, and
 * falls back to false if Log.isLoggable throws.
 */
package ads.util;

import android.util.Log;

import androidx.camera.core.g_2;

public class AdLogger
{

	public static int logLevel = 5;
	public static boolean loggable;

	static
	{
		try
		{
			loggable = Log.isLoggable("test", Log.ASSERT);
		}
		catch (Throwable ignored)
		{
			loggable = false;
		}
	}

	public static void debug(String tag, String text)
	{
		int level = logLevel;
		// Debug output needs loggable to be true, a logLevel other than 8, and g_2.m(level) no
		// greater than 2.
		if (loggable && g_2.m(level) <= 2 && level != 8)
			Log.d(tag, text);
	}

	public static void error(String tag, String text)
	{
		if (g_2.m(logLevel) != 7)
			Log.e(tag, text);
	}
}
