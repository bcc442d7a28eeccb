/*
 * Contract for objects that inject into a GamesActivity; ActivityInjector calls it once.
 */
package games.connection;

import id.co.cyvaren.presentation.games.GamesActivity;

public interface GamesInjector {
    void injectInto(GamesActivity gamesActivity);
}
