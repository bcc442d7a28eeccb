/*
 * Keeps the views of one Wi-Fi zone row as final fields, set once by the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_wifi_zones: the pin icon and the zone's address, name and on/off status.
 */
public final class WifiZoneBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView pin;
    public final TextView address;
    public final TextView name;
    public final TextView status;

    /**
     * The fields take shorter names than the parameters: pin holds imgPinLocation, address
     * tvAddressZone, name tvNameZone and status tvStatus.
     */
    public WifiZoneBinding(ConstraintLayout rootView, ImageView imgPinLocation, TextView tvAddressZone,
                           TextView tvNameZone, TextView tvStatus) {
        this.rootView = rootView;
        this.pin = imgPinLocation;
        this.address = tvAddressZone;
        this.name = tvNameZone;
        this.status = tvStatus;
    }

    /**
     * Returns the rootView argument unchanged.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
