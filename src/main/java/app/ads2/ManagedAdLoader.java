/*
 * Extends the fullscreen-capable loader with an attach step that accepts an event target.
 */
package app.ads2;

public interface ManagedAdLoader extends ExtendedAdLoader {
    void attach(events.EventTarget event);
}
