/*
 * Concrete full-screen ad that adds nothing of its own: it passes the request parameters, adapter,
 * config and listener unchanged to FullScreenAdBase.
 */
package ads.fullscreen;

import adapter.ads.AdConfig2;

import adapters.AdAdapter;

import callbacks.FullScreenListener;

import adrequest.AdRequestParams;

public class BasicFullScreenAd<Listener extends FullScreenListener> extends FullScreenAdBase<Listener> {

	public BasicFullScreenAd(AdRequestParams requestParams, AdAdapter<?, Object> adapter,
			AdConfig2 adProperties, Listener listener) {
		super(requestParams, adapter, adProperties, listener);
	}

}
