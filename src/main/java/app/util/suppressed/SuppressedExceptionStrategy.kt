/*
 * Attaches a suppressed exception through Throwable.addSuppressed when the SDK level is 19 or
 * higher, or when no level can be read. Otherwise it defers to PlatformSupport.
 */
package app.util.suppressed

import app.util.platform.PlatformSupport

open class SuppressedExceptionStrategy : PlatformSupport() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersion.sdkInt
        when {
            // For example, level 18 goes to the superclass, while 19 or null calls addSuppressed
            // directly.
            sdkInt == null || sdkInt >= 19 -> cause.addSuppressed(exception)
            else -> super.addSuppressed(cause, exception)
        }
    }

    // Build.VERSION.SDK_INT read reflectively; null when it is unavailable or not positive.
    private object SdkVersion {
        /**
         * Computed once, when SdkVersion is first accessed.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (err: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }
}
