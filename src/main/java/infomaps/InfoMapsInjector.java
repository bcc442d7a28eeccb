package infomaps;

import id.co.cyvaren.presentation.moladin.maps.MoladinMapsActivity;

/**
 * Injects the MoladinMapsActivity activity; called once, when it first attaches.
 */
public interface InfoMapsInjector {
    void injectMapsActivity(MoladinMapsActivity moladinMapsActivity);
}
