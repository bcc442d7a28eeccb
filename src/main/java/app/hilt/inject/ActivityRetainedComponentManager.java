/*
 * Keeps one ActivityRetainedComponent per activity scope by storing it in a RetainedViewModel
 * taken from a ViewModelProvider bound to the activity. When the provider holds no such view model
 * yet, HiltViewModelFactory builds it together with its component. getValue copies the component
 * into a volatile field under double-checked locking, so the provider is consulted at most once
 * per manager. When the view model is cleared, it fetches the listener set through an entry point,
 * insists on the main thread, and notifies each registered ClearableListener.
 */
package app.hilt.inject;

import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashSet;
import java.util.Set;

import app.hilt.components.ViewModelComponentBuilder;
import dagger.hilt.android.components.ActivityRetainedComponent;
import config.ApiKeys;
import context.RetainedComponentHolder;
import dagger.hilt.EntryPoints;
import app.provider2.ValueProvider;

/**
 * Caches the {@link ActivityRetainedComponent} in a view model of the activity.
 */
public final class ActivityRetainedComponentManager implements ValueProvider {

	/**
	 * View model that holds the {@link ActivityRetainedComponent}.
	 */
	public static final class RetainedViewModel extends ViewModel {

		public final ActivityRetainedComponent component;

		public RetainedViewModel(ActivityRetainedComponent component) {
			this.component = component;
		}

		@Override
		public void onCleared() {
			super.onCleared();
			// The holder returned by the entry point is cast to RetainedListenerSet, so it must be
			// that type for the listeners to be reachable.
			RetainedListenerSet listenerSet = (RetainedListenerSet) EntryPoints
					.get(component, ActivityRetainedEntryPoint.class).getRetainedBuilder();
			// The main thread is looked up once and stored in the shared static, so later calls
			// compare against the cached thread.
			if (ApiKeys.mainThread == null) {
				ApiKeys.mainThread = Looper.getMainLooper().getThread();
			}
			// The check runs after super.onCleared but before any listener, so no listener is ever
			// notified off the main thread.
			if (Thread.currentThread() != ApiKeys.mainThread) {
				throw new IllegalStateException("Must be called on the Main thread.");
			}
			// The set is a HashSet, so listeners run in no fixed order, and a listener added twice
			// under equal identity runs once.
			for (RetainedComponentHolder.ClearableListener listener : listenerSet.listeners) {
				listener.onCleared();
			}
		}
	}

	public interface ViewModelComponentBuilderEntryPoint {

		ViewModelComponentBuilder getViewModelBuilder();
	}

	public interface ActivityRetainedEntryPoint {

		RetainedComponentHolder getRetainedBuilder();
	}

	public final Object lock = new Object();

	// Holds the component across activity instances.
	public volatile ActivityRetainedComponent component;

	// Only accessed while holding the lock.
	public final ViewModelProvider viewModelProvider;

	/**
	 * The factory is used only when the activity's view model store has no RetainedViewModel yet;
	 * otherwise the stored one is returned.
	 */
	public ActivityRetainedComponentManager(ComponentActivity activity) {
		this.viewModelProvider = new ViewModelProvider(activity,
				new HiltViewModelFactory(this, activity));
	}

	@Override
	public Object getValue() {
		if (component == null) {
			synchronized (lock) {
				if (component == null) {
					// ViewModelProvider.get either returns the stored view model or asks the
					// factory to create one, so the component comes from whichever view model the
					// store holds.
					component = viewModelProvider.get(RetainedViewModel.class).component;
				}
			}
		}
		return component;
	}

	/**
	 * Collects the ClearableListener instances that RetainedViewModel.onCleared notifies.
	 */
	public static final class RetainedListenerSet implements RetainedComponentHolder {

	    public final Set<RetainedComponentHolder.ClearableListener> listeners = new HashSet<>();

	}
}
