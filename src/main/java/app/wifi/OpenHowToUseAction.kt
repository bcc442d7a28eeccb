/*
 * Function object that starts WebViewActivity from the wifi region screen. It opens the model's
 * urlHowToUse address.
 */
package app.wifi

import id.co.obtedex.model.response.wifi.WifiCityDomainModel
import id.co.cyvaren.presentation.webview.WebViewActivity
import id.co.cyvaren.presentation.wifi.WifiRegionActivityV2

class OpenHowToUseAction(
    private val activity: WifiRegionActivityV2,
    private val model: WifiCityDomainModel
) : () -> Any {

    override fun invoke(): Any {
        WebViewActivity.start(activity, model.urlHowToUse)
        return Unit
    }
}
