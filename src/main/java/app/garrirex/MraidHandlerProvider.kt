package app.garrirex

/**
 * Exposes the APS MRAID handler.
 */
interface MraidHandlerProvider {
    /**
     * The getter name is a plain function for Kotlin callers, not a property.
     */
    fun getApsMraidHandler(): com.amazon.device.ads.e_2
}
