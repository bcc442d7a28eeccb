/*
 * Holds one creative's values and returns each through a getter that reads exactly one field.
 * Every getter and setter switches on kind but runs identical code for kind 0 and for all other
 * kinds, so kind only matters in the constructor. There, kind 1 keeps the field initialisers,
 * leaving clickUrl null, and other kinds reset the fields and make clickUrl an empty string. The
 * setters ignore empty input, so a field keeps its earlier value. setMediaType turns a text media
 * type into a small integer code that getWidth later returns.
 */
package ad.campaign;

import ad.network.AdNetworkInfo;
import ads.manager.AdManager;
import ad.vast.CalendarEvent;

import app.binding.Tracker;

import app.util7.AdUtils;
import app.util7.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VastCreative extends Creative
{
	/**
	 * Fixed at construction and read by every method's switch.
	 */
	public final int kind;

	/**
	 * Returned by getSize.
	 */
	public long duration = 0;

	/**
	 * Stored trimmed by setBaseUrl, returned by getAltText, and used by resolveUrl to build a
	 * cached file path in the icon directory.
	 */
	public String baseUrl = "";
	public String label = "";
	/**
	 * Returned by getHeight; starts at 100.
	 */
	public int limit = 100;
	/**
	 * Returned as the type id by getTypeId, which InlineAdInfo.getCreative compares against the
	 * requested id.
	 */
	public int position = 0;
	/**
	 * Set by setMediaType to 1 for image or 2 for html, stays 0 otherwise, and is returned by
	 * getWidth.
	 */
	public int mediaType = 0;
	public CalendarEvent content;

	/**
	 * Returned by getTrackers as a raw Map.
	 */
	public Map<String, List<Tracker>> mediaFiles = new HashMap();
	/**
	 * Null for kind 1 until setUrl stores a non-empty value; an empty string for every other kind.
	 */
	public String clickUrl;

	public VastCreative(int kind)
	{
		this.kind = kind;

		// Kind 1 keeps the initial values; every other kind resets them and starts with an empty click URL.
		switch (kind)
		{
			case 1:
				break;

			default:
				this.duration = 0L;
				this.baseUrl = "";
				this.label = "";
				this.limit = 100;
				this.position = 0;
				this.mediaType = 0;
				this.mediaFiles = new HashMap();
				this.clickUrl = "";
		}
	}

	@Override
	public String resolveUrl(AdNetworkInfo network) {
		switch (this.kind)
		{
			case 0:
				// network must be non-null, because its name is part of the cache path.
				return AdUtils.getCachedFilePath(AdManager.getInstance().getContext(), this.baseUrl, network.name, AdUtils.getIconDirectory());
		}

		return AdUtils.getCachedFilePath(AdManager.getInstance().getContext(), this.baseUrl, network.name, AdUtils.getIconDirectory());
	}

	@Override
	public CalendarEvent getFormat()
	{
		switch (this.kind)
		{
			case 0:
				return this.content;
		}

		return this.content;
	}

	@Override
	public int getWidth()
	{
		switch (this.kind)
		{
			case 0:
				return this.mediaType;
		}

		return this.mediaType;
	}

	@Override
	public int getTypeId()
	{
		switch (this.kind)
		{
			case 0:
				return this.position;
		}

		return this.position;
	}

	@Override
	public String getUrl()
	{
		switch (this.kind)
		{
			case 0:
				return this.label;
		}

		return this.label;
	}

	@Override
	public long getSize()
	{
		switch (this.kind)
		{
			case 0:
				return this.duration;
		}

		return this.duration;
	}

	@Override
	public void setUrl(String url) {
		switch (this.kind)
		{
		case 0:
		    // Empty input is ignored, so the earlier click URL stays.
		    if (StringUtil.isNotEmpty(url)) {
		        this.clickUrl = url;
		    }
		    return;
		}

		if (StringUtil.isNotEmpty(url)) {
	        this.clickUrl = url;
	    }
	}

	@Override
	public int getHeight()
	{
		switch (this.kind)
		{
			case 0:
				return this.limit;
		}

		return this.limit;
	}

	@Override
	public String getContent()
	{
		switch (this.kind)
		{
			case 0:
				return this.clickUrl;
		}

		return this.clickUrl;
	}

	public void setPosition(int position) {
		switch (this.kind)
		{
		case 0:
		    this.position = position;
		    return;
		}
		
		this.position = position;
	}

	/**
	 * Matching ignores case: "IMAGE" gives 1, "Html" gives 2, and "video" or an empty value leaves
	 * mediaType unchanged.
	 */
	public void setMediaType(String value) {
		int type;
		switch (this.kind)
		{
			case 0:
				if (!StringUtil.isNotEmpty(value)) {
					return;
				}

		        if (!"image".equalsIgnoreCase(value)) {
		            if (!"html".equalsIgnoreCase(value)) {
		                return;
		            }
		            else {
		                type = 2;
		            }
		        }
		        else {
		            type = 1;
		        }

		        this.mediaType = type;
		        return;
		}

		if (!StringUtil.isNotEmpty(value)) {
		    return;
		}

		if (!"image".equalsIgnoreCase(value)) {
		    if (!"html".equalsIgnoreCase(value)) {
		        return;
		    }
		    else {
		        type = 2;
		    }
		}
		else {
		    type = 1;
		}

		this.mediaType = type;
	}

	public void setLabel(String label) {
		switch (this.kind)
		{
			case 0:
				// An empty label is rejected, so the earlier label is kept.
				if (!StringUtil.isNotEmpty(label)) {
					return;
				}

		        this.label = label;
		        return;
		}

		if (!StringUtil.isNotEmpty(label)) {
			return;
		}

		this.label = label;
	}

	@Override
	public Map getTrackers()
	{
		switch (this.kind)
		{
			case 0:
				return this.mediaFiles;
		}

		return this.mediaFiles;
	}

	public void setBaseUrl(String url) {
		switch (this.kind)
		{
			case 0:
				if (!StringUtil.isNotEmpty(url)) {
					return;
				}

				// Surrounding whitespace is removed, so " a.png " is stored as "a.png".
				this.baseUrl = url.trim();
		        return;
		}

		if (!StringUtil.isNotEmpty(url)) {
			return;
		}

		this.baseUrl = url.trim();
	}

	@Override
	public String getAltText()
	{
		switch (this.kind)
		{
			case 0:
				return this.baseUrl;
		}

		return this.baseUrl;
	}
}
