package app.hilt.components;

/**
 * Builder of the component that creates view models, one per view model instance.
 */
public interface ComponentFactory extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}
