/*
 * Abstract type that combines the retained-component, activity-builder and activity-retained entry
 * points with the provider marker; RetainedComponentImpl extends it.
 */
package app.di2;

import app.provider2.ProviderMarker;
import components.ActivityComponents;
import components.RetainedComponents;
import scopes.RetainedComponent;

public abstract class ActivityComponentBase implements RetainedComponent,
  ActivityComponents.ActivityBuilderEntryPoint,
  RetainedComponents.ActivityRetainedEntryPoint, ProviderMarker {
}
