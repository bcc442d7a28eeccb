/*
 * Adds data-refresh and indicator-option hooks to ViewPager page-change callbacks.
 */
package banner

import androidx.viewpager.widget.ViewPager
import indicator.IndicatorOptions

interface BannerIndicatorListener : ViewPager.OnPageChangeListener {

    fun notifyDataChanged()

    fun setIndicatorOptions(options: IndicatorOptions)
}
