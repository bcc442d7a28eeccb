/*
 * Attaches dependency injection to a loyalty categories activity. The constructor registers a
 * LoyaltyCategoriesContextListener, generatedComponent builds a single ActivityComponentManager on
 * first use and returns its component, and ViewModel creation is delegated to Hilt's activity
 * factory.
 */
package id.co.cyvaren.presentation.loyalty.category;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import id.co.cyvaren.base.BaseActivity;
import loyaltycategory.LoyaltyCategoriesContextListener;
import kotlin.jvm.functions.Function1;
import app.listeners.BaseViewModel;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoyaltyCategoriesActivity<VM extends BaseViewModel, VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManager {

    public final Object componentLock = new Object();

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public boolean injected = false;

    public Hilt_LoyaltyCategoriesActivity(Function1<? super LayoutInflater, ? extends VB> vbFactory) {
        super(vbFactory);
        // The listener only runs once the activity has a context, which is later than this
        // constructor call.
        this.addOnContextAvailableListener(new LoyaltyCategoriesContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from super is passed in so it can be used for ViewModels that Hilt
        // does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking on later calls. The second, under componentLock,
        // ensures that only one thread constructs the manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        // Every call is served by the same manager, so callers share one component.
        return this.componentManager.generatedComponent();
    }
}
