package dispatch

import io.reactivex.functions.Consumer

object DispatchActions {

    /** Ignores the value; the zip function has already published the result. */
    @JvmField
    val ON_NEXT: Consumer<Any?> = Consumer { }
}
