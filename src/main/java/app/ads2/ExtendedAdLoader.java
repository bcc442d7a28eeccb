/*
 * Adds a fullscreen show operation, which takes a load event, to the base loader contract.
 */
package app.ads2;

public interface ExtendedAdLoader extends AdLoader2 {
     void showFullscreen(events.AdLoadEvent event2);
}
