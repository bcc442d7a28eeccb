package app.hilt.components;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builder of the retained component, handed out by the application component.
 */
public interface ViewModelComponentBuilder extends ActivityRetainedComponentBuilder {
}
