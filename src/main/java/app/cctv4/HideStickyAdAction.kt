/*
 * Invokable action that calls gone() on the consAdMobSticky view of the given binding.
 */
package app.cctv4

import app.binding2.NativeAdBinding
import app.util6.gone

class HideStickyAdAction(private val binding: NativeAdBinding) : () -> Unit {
                override fun invoke() {
                    binding.consAdMobSticky.gone()
                }
            }
