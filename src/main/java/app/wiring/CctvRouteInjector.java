/*
 * Implemented by the object the callback casts getValue() to before injecting.
 */
package app.wiring;

import id.co.cyvaren.presentation.cctvroute.CctvRouteActivity;

public interface CctvRouteInjector {
    void inject(CctvRouteActivity cctvRouteActivity);
}
