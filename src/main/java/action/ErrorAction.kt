package action

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorAction {

    /** Logs a failed ad load instead of letting it reach the global Rx error handler. */
    @JvmField
    val RESPONSE_MAPPER_K: Consumer<Throwable> = Consumer { error -> Timber.e(error) }
}
