/*
 * Joins a label and a value into one info-level log line.
 */
package ads.interstitial;

import logging.Logger2;

public final class AdLog
{
	public static void log(String message, String value)
	{
		Logger2.info(message + value);
	}
}
