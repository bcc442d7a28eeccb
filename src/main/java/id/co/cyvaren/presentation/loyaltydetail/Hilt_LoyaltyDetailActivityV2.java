package id.co.cyvaren.presentation.loyaltydetail;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import id.co.cyvaren.base.BaseActivity;
import app.loyalty2.LoyaltyDetailInjector;
import t30.l_2;
import app.listeners.BaseViewModel;
import app.provider2.b_2;

/**
 * Subclasses get their component through s(), which builds its manager once and then reuses it.
 */
public abstract class Hilt_LoyaltyDetailActivityV2<VM extends BaseViewModel, VB extends w2.a_2> extends BaseActivity<VM, VB> implements b_2 {

    public final Object componentLock = new Object();
    public volatile xu.a_2 componentManager;
    public boolean injected = false;

    public Hilt_LoyaltyDetailActivityV2(l_2<? super LayoutInflater, ? extends VB> vbFactory) {
        super(vbFactory);
        addOnContextAvailableListener(new LoyaltyDetailInjector(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wu.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object s() {
        // Double-checked locking: volatile makes a set manager visible to the unlocked read, and
        // the recheck under componentLock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new xu.a_2(this);
                }
            }
        }
        return componentManager.s();
    }
}
