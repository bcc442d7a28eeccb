/*
 * Declares load and show operations for ads. Loading takes a click event and showing takes a load
 * event, and three variants also take an extra parameter object.
 */
package app.ads2;

public interface AdLoader2 {
    void loadWithCallback(events.AdClickEvent event2, events.AdClickParams params);

    void load(events.AdClickEvent event2);

    void showWithCallback(events.AdLoadEvent event2, events.AdLoadParams params);

    void show(events.AdLoadEvent event2);

    void showWithListener(events.AdLoadEvent event2, events.AdShowParams params);
}
