package cctvvideoview;

import app.cctv.listeners.ActivityInjector;

/**
 * The injector under the name the activity component declares it by.
 */
public interface CctvPlayerInjector extends ActivityInjector {
}
