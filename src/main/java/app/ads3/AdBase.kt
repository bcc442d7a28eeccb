/*
 * Abstract base over e_2, built with a null argument, exposing NONE = 0.
 */
package app.ads3

import com.amazon.device.ads.e_2

abstract class AdBase protected constructor() : e_2(null) {
    companion object {
        const val NONE = 0
    }
}
