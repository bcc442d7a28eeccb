/*
 * A subclass of AdAdapter whose protected constructor passes a null Context and a null
 * VideoAdListener to the parent.
 */
package ads.util;

import android.content.Context;

import app.ads.core.AdAdapter;
import app.ads.core.VideoAdListener;

public class ApsAdAdapter extends AdAdapter
{
	private ApsAd getApsAd()
	{
		return null;
	}

	@Override
	public void load()
	{
	}

	protected ApsAdAdapter()
	{
		super((Context) null, (VideoAdListener) null);
	}
}
