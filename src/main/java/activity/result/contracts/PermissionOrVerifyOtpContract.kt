/*
 * Serves two launches through one contract, picked by kind. With kind 0 it requests a single
 * permission through RequestMultiplePermissionsContract's intent and yields a Boolean; with any
 * other value it opens VerifyOtpActivity with the VerifyBundle fields as extras and yields the raw
 * result code. Input and output are typed Any, so the caller must pass a String for kind 0 and a
 * VerifyBundle otherwise, or a ClassCastException is thrown.
 */
package activity.result.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import id.co.cyvaren.presentation.verifyotp.VerifyOtpActivity
import id.co.cyvaren.presentation.verifyotp.contract.VerifyBundle

/**
 * Requests a single permission when [kind] is 0, otherwise starts [VerifyOtpActivity]
 * for the given [VerifyBundle] and returns its result code.
 */
class PermissionOrVerifyOtpContract(val kind: Int) : ActivityResultContract<Any, Any>() {
    override fun createIntent(context: Context, input: Any): Intent {
        return when (kind) {
            // The one permission is wrapped in a one-element array so the shared
            // request-permissions intent can be reused.
            0 -> RequestMultiplePermissionsContract.createRequestPermissionsIntent(arrayOf(input as String))
            else -> {
                with(input as VerifyBundle) {
                    Intent(context, VerifyOtpActivity::class.java).apply {
                        putExtra("msisdn", msisdn)
                        putExtra("oty_type", otpType)
                        putExtra("otp_context", otpRequestContext)
                        putExtra("otp_response", otpData)
                    }
                }
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any {
        return when (kind) {
            0 -> {
                intent?.let {
                    if (resultCode == Activity.RESULT_OK) {
                        val grantResults = it.getIntArrayExtra(RequestMultiplePermissionsContract.EXTRA_PERMISSION_GRANT_RESULTS)
                        // This return is non-local and leaves parseResult itself: true when any
                        // grant result is PERMISSION_GRANTED, false when the array is missing.
                        return grantResults?.any { result -> result == PackageManager.PERMISSION_GRANTED } ?: false
                    }
                }
                // Reached when the intent is null or the result code is not RESULT_OK.
                return false
            }
            else -> resultCode
        }
    }

    /**
     * Allow callers to query this contract's synchronous result for any given input. Synchronous
     * results allow avoiding the potential asynchronous nature of [ActivityResultContract].
     */
    override fun getSynchronousResult(context: Context, input: Any): SynchronousResult<Any>? {
        return when (kind) {
            0 -> {
                // Only an already granted permission gives an early true, so no request is shown;
                // null means the activity must be launched.
                if (ContextCompat.checkSelfPermission(context, (input as String)) == PackageManager.PERMISSION_GRANTED) {
                    SynchronousResult(true)
                } else {
                    null
                }
            }
            else -> null
        }
    }

}
