/*
 * Contract for injecting dependencies into a CctvRouteCreateActivity, invoked by
 * CctvActivityInjector at most once per activity.
 */
package cctv;

import id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateActivity;

public interface CctvRouteInjector {
	void injectActivity(CctvRouteCreateActivity cctvRouteCreateActivity);
}
