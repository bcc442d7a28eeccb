/*
 * Custom Tabs connection callback for GamesActivity: on connect it stores the client on the
 * activity, warms up the browser and attaches a new navigation session to the activity's intent
 * builder.
 */
package games.connection

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import id.co.cyvaren.presentation.games.GamesActivity
import timber.log.Timber

class GamesServiceConnection(private val _context: GamesActivity) : CustomTabsServiceConnection()  {
    override fun onCustomTabsServiceConnected(name: ComponentName, mClient: CustomTabsClient) {
        Timber.d("Service Connected")
        _context.client = mClient
        _context.client.warmup(0)
        val session = mClient.newSession(GamesActivity.NavigationCallback())
        // newSession can return null, and in that case the builder keeps no session.
        if (session != null) {
            _context.customTabsIntentBuilder.setSession(session)
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        Timber.d("Service Disconnected")
    }
}
