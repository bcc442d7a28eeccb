/*
 * Eager singleton holding the ConnectivityManager obtained from b_2.d once, when the class is
 * first initialized.
 */
package app.ads.core;

import android.net.ConnectivityManager;

import com.amazon.device.ads.b_2;

public class ConnectivityHelper {

    public final ConnectivityManager connectivityManager;
    public static final ConnectivityHelper INSTANCE = new ConnectivityHelper();
    
    public ConnectivityHelper(){
        connectivityManager = (ConnectivityManager) b_2.d.getSystemService("connectivity");
    }
}
