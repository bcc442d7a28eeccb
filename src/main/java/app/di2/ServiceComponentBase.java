/*
 * Abstract type that joins the service entry point with the provider marker.
 */
package app.di2;

import app.provider2.ProviderMarker;
import viewmodel.ServiceFactory;

public abstract class ServiceComponentBase implements ServiceFactory.ServiceEntryPoint, ProviderMarker {
}
