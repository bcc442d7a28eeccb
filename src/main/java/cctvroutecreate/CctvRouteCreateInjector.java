package cctvroutecreate;

import cctv.CctvRouteInjector;

/**
 * The injector under the name the activity component declares it by.
 */
public interface CctvRouteCreateInjector extends CctvRouteInjector {
}
