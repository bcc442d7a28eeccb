/*
 * Task that ends the connection of the StoreClient stored as the holder's secondValue; any other
 * type there throws ClassCastException.
 */
package billing2;

import com.yandex.metrica.billing_interface.d_2;

import store.StoreClient;
import support.AdapterHolder;

public final class EndConnectionTask extends d_2 {

    public final AdapterHolder updater;

    public EndConnectionTask(AdapterHolder updater) {
        this.updater = updater;
    }

    @Override
    public void b() {
        ((StoreClient) this.updater.secondValue).endConnection();
    }
}
