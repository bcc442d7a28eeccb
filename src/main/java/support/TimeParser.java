/*
 * Converts a time string to whole milliseconds, returning -1 when it cannot be read. Plain numbers
 * are taken as seconds. Other strings have their fraction padded or cut to three digits and are
 * tried as HH:mm:ss.SSS, then mm:ss.SSS.
 */
package support;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeParser
{
	@SuppressLint("SimpleDateFormat")
	public static int parseTimestampMillis(String inputStr)
	{
		int parsedValue = -1;
		try
		{
			// "1.5" gives 1500; the cast truncates and saturates at int limits. A null input
			// throws NullPointerException here, uncaught.
			double timeInSeconds = Double.parseDouble(inputStr);
			parsedValue = (int)(timeInSeconds * 1000);
		}
		catch(NumberFormatException nfe)
		{
			// assume standard two-colon-separated time
			int indexOfSeparator = inputStr.indexOf('.');
			if(indexOfSeparator < 0)
			{
				indexOfSeparator = inputStr.length();
				inputStr += ".";
			}
			// pad the decimal places with zeros to at least three digits (SimpleDateFormat only parses milliseconds with SSS)
			int missingIndex = 3 - (inputStr.length() - 1 - indexOfSeparator);
			for(int i = 0; i < missingIndex; ++i)
			{
				inputStr += "0";
			}
			// cut off any non-millisecond decimal places
			final int maxDecimalPlaceToKeep = 4;
			// "1:02:03" has no dot, so it becomes "1:02:03.", gains three zeros, and the cut keeps
			// "1:02:03.000".
			inputStr = inputStr.substring(0, indexOfSeparator + maxDecimalPlaceToKeep);
			final SimpleDateFormat DateObj = new SimpleDateFormat("HH:mm:ss.SSS");
			DateObj.setLenient(false);
			Date referenceDateValue;
			Date parsedDateValue;
			try
			{
				referenceDateValue = DateObj.parse("00:00:00.000");
				try
				{
					parsedDateValue = DateObj.parse(inputStr);
				}
				catch(ParseException e)
				{
					// "12:34", padded to "12:34.000", has no hours and fails the strict format, so
					// it is read here as 754000 ms.
					final SimpleDateFormat minutesFormat = new SimpleDateFormat("mm:ss.SSS");
					try
					{
						parsedDateValue = minutesFormat.parse(inputStr);
					}
					catch(ParseException pe)
					{
						return parsedValue;
					}
				}
				if(parsedDateValue == null || referenceDateValue == null)
				{
					return parsedValue;
				}
				// Both dates share one day and time zone, so subtracting midnight leaves the time
				// of day.
				parsedValue = (int)(parsedDateValue.getTime() - referenceDateValue.getTime());
			}
			catch(ParseException pe)
			{
				return parsedValue;
			}
		}
		return parsedValue;
	}
}
