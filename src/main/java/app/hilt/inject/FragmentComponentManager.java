/*
 * Builds the fragment-level component lazily, once per manager, using double-checked locking on a
 * volatile field. createComponent requires the fragment to be attached to a host that implements
 * ValueProvider. It then takes a FragmentComponentBuilder from that host through an entry point,
 * attaches the fragment, and builds FragmentModuleImpl from the application, retained and activity
 * components plus the fragment. unwrapContext is a standalone helper that peels context wrappers.
 */
package app.hilt.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;
import dagger.hilt.EntryPoints;
import app.di2.FragmentComponentImpl;
import app.di2.FragmentModuleImpl;
import app.provider2.ValueProvider;

/**
 * Lazily creates and caches the fragment component.
 */
public class FragmentComponentManager implements ValueProvider<Object> {

	// Unwraps context wrappers until an Activity or a plain context is reached.
	public static final Context unwrapContext(Context context) {
		// An Activity is itself a ContextWrapper, so the second test stops unwrapping there; any
		// other wrapper is peeled to its base. A null context returns null, since instanceof is
		// false.
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context;
	}

	public interface FragmentComponentBuilderEntryPoint {

		FragmentComponentBuilder getComponentBuilder();
	}

	public final Fragment fragment;

	public FragmentComponentManager(Fragment fragment) {
		this.fragment = fragment;
	}

	public final Object lock = new Object();

	public volatile Object component;

	@Override
	public Object getValue() {
		// The unlocked check avoids locking after creation; the inner check prevents duplicate
		// creation when two threads race on null.
		if (component == null) {
			synchronized (lock) {
				if (component == null) {
					component = createComponent();
				}
			}
		}
		return component;
	}

	/**
	 * Creates the fragment component from the builder exposed by the host activity.
	 */
	public final Object createComponent() {
		// Before attachment getHost returns null, so this throws NullPointerException with the
		// message rather than failing in the entry-point lookup.
		Objects.requireNonNull(fragment.getHost(),
				"Hilt Fragments must be attached before creating the component.");
		// Throws IllegalStateException with the host class substituted for %s when the host is not
		// a ValueProvider.
		dagger.hilt.internal.Preconditions.checkState(
				fragment.getHost() instanceof ValueProvider,
				"Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
				fragment.getHost().getClass());

		FragmentComponentBuilder componentBuilder = EntryPoints.get(
				fragment.getHost(),
				FragmentComponentBuilderEntryPoint.class)
				.getComponentBuilder();
		Fragment fragment = this.fragment;
		// The builder must be a FragmentComponentImpl, or the cast throws ClassCastException.
		FragmentComponentImpl builder = (FragmentComponentImpl) componentBuilder;
		Objects.requireNonNull(fragment);
		builder.fragment = fragment;
		Preconditions.checkBuilderRequirement(fragment, Fragment.class);
		// Each call makes a new component; caching happens only in getValue.
		return new FragmentModuleImpl(builder.appComponent, builder.retainedComponent,
				builder.activityComponent, builder.fragment);
	}
}
