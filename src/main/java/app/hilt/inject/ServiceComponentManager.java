/*
 * Builds the application-wide component once, under double-checked locking on a volatile field. On
 * first use it treats the stored builder as an Entry, wraps the entry's holder in a ContextHolder,
 * and constructs AppModule from it.
 */
package app.hilt.inject;

import dagger.internal.Preconditions;
import app.di2.AppModule;
import app.di2.AppModuleFactory;
import di.ServiceComponentHolder.Entry;
import app.context2.ContextHolder;
import app.provider2.ValueProvider;

/**
 * Lazily creates and caches the application-wide component.
 */
public final class ServiceComponentManager implements ValueProvider<Object> {

	public final FragmentComponentBase serviceBuilder;

	public ServiceComponentManager(FragmentComponentBase serviceBuilder) {
		this.serviceBuilder = serviceBuilder;
	}

	public final Object lock = new Object();

	public volatile Object component;

	@Override
	public Object getValue() {
		if (component == null) {
			synchronized (lock) {
				if (component == null) {
					// The constructor accepts any FragmentComponentBase, but this cast requires it
					// to be an Entry, else ClassCastException on first getValue.
					Entry entry = (Entry) serviceBuilder;
					AppModuleFactory factory = new AppModuleFactory(null);
					factory.contextHolder = new ContextHolder(entry.holder);
					// Requires the context holder to be non-null before it is passed to AppModule.
					Preconditions.checkBuilderRequirement(factory.contextHolder, ContextHolder.class);
					component = new AppModule(factory.contextHolder, null);
				}
			}
		}
		return component;
	}
}
