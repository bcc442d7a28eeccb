package app.provider2;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks a component object, so that Hilt's EntryPoints accepts it and casts it to the entry point
 * asked for.
 */
public interface ProviderMarker extends GeneratedComponent {
}
