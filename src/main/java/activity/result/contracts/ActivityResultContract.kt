package activity.result.contracts

import android.content.Context
import android.content.Intent

/**
 * Contract defining the behavior of an activity for a given result type.
 *
 * These are the key participants:
 *  - [Intent] for starting an activity for result
 *  - the "input" type used to construct the intent
 *  - the "output" type finally returned with the result callback
 *  - The synchronous resolution you can optionally provide.
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Create an intent that can be used for starting an activity for result.
     *
     * @param context Context to be used to create the intent
     * @param input Input value used to construct the intent
     *
     * @return The intent which should be used to start an activity.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Parse the result of the given Activity Result into a result for the given contract.
     *
     * @param resultCode The resultCode returned from onActivityResult.
     * @param intent The intent returned from onActivityResult. This may be null.
     *
     * @return The result value
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a result that is available without starting the activity, or null if the
     * activity has to be started.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // Null means the activity is launched. Subclasses override this to skip the launch when
        // the answer is already known.
        return null
    }

    /**
     * The value is wrapped so that a null return from getSynchronousResult still means "launch",
     * even when O itself is nullable.
     */
    class SynchronousResult<T>(val value: T)
}
