package rx.state

/**
 * State of a request: [Success] with the data and HTTP [Success.code], or [Failure] with the
 * message, code and the server's error type; each is followed by [Loading] with `isLoading` false.
 * [Status] names the three kinds.
 */
abstract class RequestState<out T> {

    class Success<out T>(@JvmField val data: T, @JvmField val code: Int) : RequestState<T>() {
        override fun toString(): String = "Success(data=$data, code=$code)"
    }

    class Failure<out T>(
        @JvmField val message: String,
        @JvmField val code: Int = 0,
        @JvmField val errorType: String? = null
    ) : RequestState<T>() {

        /** From the data of a failed or loading [Resource], which holds its message. */
        constructor(data: Any?, code: Int, errorType: String?) : this(data.toString(), code, errorType)

        /** The form with a default-argument mask: bit 2 means [code], bit 4 [errorType] was left out. */
        constructor(data: Any?, code: Int, errorType: String?, mask: Int) : this(
            data.toString(),
            if (mask and 2 != 0) 0 else code,
            if (mask and 4 != 0) null else errorType
        )

        override fun toString(): String = "Failure(message=$message, code=$code, errorType=$errorType)"
    }

    class Loading<out T>(@JvmField val isLoading: Boolean = false) : RequestState<T>() {

        /** The form with a default-argument mask: bit 1 means [isLoading] was left out. */
        constructor(isLoading: Boolean, mask: Int) : this(if (mask and 1 != 0) false else isLoading)

        override fun toString(): String = "Loading(isLoading=$isLoading)"
    }

    enum class Status {
        Loading,
        Success,
        Failure
    }
}
