/*
 * Abstract type that combines the view-model, component-builder and application-injector entry
 * points with the provider marker.
 */
package app.di2;

import app.provider2.ProviderMarker;
import components.RetainedComponents;
import holders.ViewModelHolder;

public abstract class ViewModelComponentBase implements ViewModelHolder.ViewModelEntryPoint,
  RetainedComponents.ViewModelComponentBuilderEntryPoint, ProviderMarker, ApplicationInjector {
}
