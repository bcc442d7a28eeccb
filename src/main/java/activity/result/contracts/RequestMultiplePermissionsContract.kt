package activity.result.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] to request permissions.
 *
 * Returns a map containing what permissions were accepted and what permissions were rejected where
 * the key is the permission name, and the value associated is whether the permission was granted
 * or not
 *
 * An optional [getSynchronousResult] is provided if all permissions have been already granted,
 * and therefore the activity result does not need to be started.
 */
class RequestMultiplePermissionsContract :
    ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return createRequestPermissionsIntent(input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, @JvmSuppressWildcards Boolean> {
        // A cancelled result or one without data yields an empty map, not a map of denials.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra(
            EXTRA_PERMISSIONS
        )

        val grantResults = intent.getIntArrayExtra(
            EXTRA_PERMISSION_GRANT_RESULTS
        )

        // Both arrays must be present. If either is missing the result is an empty map.
        if (grantResults == null || permissions == null) return emptyMap()

        // zip pairs by index and stops at the shorter array, so unmatched names or codes are
        // dropped. For a repeated permission, toMap keeps its last value.
        return permissions.zip(grantResults.map {
            it == PackageManager.PERMISSION_GRANTED
        }.toTypedArray()).toMap()
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // When no permissions are requested, an empty result is reported and nothing is launched.
        if (input.isEmpty()) return SynchronousResult(emptyMap())

        // The launch is skipped only when every permission is already granted. A single denial
        // returns null, so the request runs.
        val grantState = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        return if (grantState) {
            SynchronousResult(input.associateWith { true })
        } else {
            null
        }
    }

    companion object {
        const val ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        const val EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"

        /**
         * Only the permission names go into the intent. Grant codes come back under
         * EXTRA_PERMISSION_GRANT_RESULTS.
         */
        @JvmStatic
        fun createRequestPermissionsIntent(permissions: Array<String>): Intent =
            Intent(ACTION_REQUEST_PERMISSIONS)
                .putExtra(EXTRA_PERMISSIONS, permissions)
    }
}
