/*
 * Holds one ad network's settings: its name, adapter, app id, a JSON config string, and flags that
 * decide which ad configs it may serve. parseConfig turns the JSON into a string map once and
 * caches it in parsedConfig. equals and hashCode use only name, so two instances with the same
 * name but different settings are the same key in sets and maps. It is Serializable so that it can
 * travel as an intent extra.
 */
package ad.network;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import com.tellalin.sdk.AdConfig;
import display.AdDisplayType;
import logging.Logger2;
import app.util7.AdSdkUtils;

public class AdNetworkInfo implements Serializable
	{
	public String name;
	public String configJson;
	public String adapterName;
	public String appId;
	public Map<String, String> parsedConfig;
	public long lastUpdated;
	/**
	 * A nonzero value allows the kind of ad. Both flags default to 1.
	 */
	public int allowNonVideo;
	public int allowVideo;
	public int adTypeCode;
	public String errorMessage;
	public int status;

	public AdNetworkInfo()
		{
		this.name = "";
		this.configJson = "";
		this.adapterName = "";
		this.appId = "";
		this.parsedConfig = new HashMap<String, String>();
		this.lastUpdated = 0L;
		this.allowVideo = this.allowNonVideo = 1;
		this.adTypeCode = 0;
		this.errorMessage = "";
		// The default status 2 is not one of the states isActive accepts, so a new instance starts
		// inactive.
		this.status = 2;
		}

	public AdNetworkInfo(String name, String adapterName, String appId, String configJson)
		{
		// Runs the no-arg constructor first, so the map, flags and status get their defaults
		// before the given values are set.
		this();
		this.name = name;
		this.configJson = configJson;
		this.adapterName = adapterName;
		this.appId = appId;
		}

	/**
	 * Whether the status is one of the active states
	 */
	public boolean isActive()
		{
		return (this.status == 1 || this.status == 3 || this.status == 5);
		}

	public Map<String, String> parseConfig()
		{
		// Parses only while the cache is empty. A config that yields no keys, or that fails at
		// once, leaves it empty, so the next call parses it again.
		if (this.parsedConfig.isEmpty())
			{
			String s = this.configJson;
			Map<String, String> map = new HashMap<String, String>();
			if (AdSdkUtils.isNotEmpty(s))
				{
				try
					{
					JSONObject configObj = new JSONObject(s);
					Iterator<String> iterator = configObj.keys();
					while (iterator.hasNext())
						{
						String keyStr = iterator.next();
						// optString turns non-string values such as numbers into their string
						// form.
						String valueStr = configObj.optString(keyStr, "");
						map.put(keyStr, valueStr);
						}
					}
				catch (Throwable ethrowable)
					{
					Logger2.error("", ethrowable);
					}
				}
			// If parsing throws partway through, the keys read before the failure are still
			// cached.
			this.parsedConfig = map;
			}
		return this.parsedConfig;
		}

	public boolean isAvailableFor(AdConfig adConfig)
		{
		AdDisplayType adType = adConfig.displayType;
		boolean ret = false;
		// A NATIVE config needs a matching type code. Branding and banner are always allowed. Any
		// other type is allowed by the flag for its kind. For example, isNonVideo true with
		// allowNonVideo 0 gives false.
		if (adType == AdDisplayType.NATIVE)
			{
			ret = (adType.code == this.adTypeCode);
			}
		else if (adType == AdDisplayType.BRANDING)
			{
			ret = true;
			}
		else if (adType == AdDisplayType.BANNER)
			{
			ret = true;
			}
		else if ((adConfig.isNonVideo && this.allowNonVideo != 0) || (!adConfig.isNonVideo && this.allowVideo != 0))
			{
			ret = true;
			}
		return ret;
		}

	@Override
	public boolean equals(Object o)
		{
		if (this == o)
			{
			return true;
			}
		else if (o == null || AdNetworkInfo.class != o.getClass())
			{
			return false;
			}
		AdNetworkInfo p = (AdNetworkInfo) o;
		return this.name.equals(p.name);
		}

	@Override
	public int hashCode()
		{
		return this.name.hashCode();
		}
	}
