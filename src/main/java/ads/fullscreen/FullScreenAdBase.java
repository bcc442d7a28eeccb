/*
 * Base for full-screen ads whose only logic decides whether a loaded ad can be shown, by asking
 * the adapter when it implements FullScreenAdapter and otherwise answering false.
 */
package ads.fullscreen;

import adapter.ads.AdConfig2;

import adapters.AdAdapter;

import adapters.FullScreenAdapter;

import listeners.AdListener2;

import logging.LogLevel;

import adrequest.AdRequestParams;

public abstract class FullScreenAdBase<Listener extends AdListener2> extends AdBase<Listener> {

	public FullScreenAdBase(AdRequestParams requestParams, AdAdapter<?, ?>  adapter,
			AdConfig2 adProperties, Listener listener) {
		super(requestParams, adapter, adProperties, listener);
	}

	@Override
	public final boolean isReadyToShow() {
		LogLevel logLevel = LogLevel.INTERNAL;
		if (adData == null) return false;

		if (!isLoaded()) return false;

		try {
			if (adapter instanceof FullScreenAdapter) {
				return ((FullScreenAdapter) adapter).isReadyToShow(adData);
			} else {
				logLevel.log(formatLog("isReadyToShow - adapter not instance of AdapterAdFullScreenInterface"));
				if (eventTracker != null) eventTracker.collectReporter.report("isReadyToShow - adapter not instance of AdapterAdFullScreenInterface");
			}
		} catch (Throwable throwable) {
			String s = "isReadyToShow - exception = " + throwable.getLocalizedMessage() + " - state = " + state;
			logLevel.log(formatLog(s));
			if (eventTracker != null) eventTracker.collectReporter.report(s);
		}

		return false;
	}
}
