package rx.state

import id.co.braretro.helper.AppError

/**
 * Result of a request as the repositories and view models pass it around.
 *
 * The subclasses are what callers test for: [Success] (a response with its data), [Failure] and
 * [Error] (a failed request with the server code, message and an optional error type), [Loading]
 * (also used with code 999 and the no-internet message for an IOException) and [Empty].
 *
 * [data] lives in the base class so that Java can read it as a field on any subclass
 * (`((Resource.Loading) r).data`). For [Failure], [Error] and [Loading] it holds the message, which
 * is what the Java readers pass on as the state message.
 *
 * The class is abstract rather than sealed: several Kotlin callers use `when` statements that
 * name only some subclasses (Success/Error/Loading, or Success/Failure), which a sealed class
 * rejects as non-exhaustive.
 *
 * The older status-int form is kept for the list screens: [status] is 0 for loading, 1 for success
 * and 2 for error, [error] is the [AppError] of a failed resource, and the companion keeps the
 * `success/error/loading` factories.
 */
abstract class Resource<T>(@JvmField val data: T) {

    /** A successful response; [code] is the HTTP status (200 unless the caller passes one). */
    class Success<T>(@JvmField val code: Int, data: T) : Resource<T>(data) {
        override fun toString(): String = "Success(code=$code, data=$data)"
    }

    /**
     * A failed request (the connection's own errors); the error type is also read as [errorCode]
     * and [cause].
     */
    open class Error<T>(
        @JvmField val code: Int,
        @JvmField val message: String,
        @JvmField val errorType: String? = null
    ) : Resource<T>(uncheckedData(message)) {

        @JvmField
        val errorCode: String? = errorType

        @JvmField
        val cause: String? = errorType

        /**
         * The form with a default-argument mask: bit 4 means [errorType] was left out.
         */
        constructor(code: Int, message: String, errorType: String?, mask: Int) :
            this(code, message, if (mask and 4 != 0) null else errorType)

        override fun toString(): String =
            "Error(code=$code, message=$message, errorType=$errorType)"
    }

    /**
     * A failed request that the server answered: the server [code], the [message] shown to the
     * user and the server's error type, which callers read as [errorType], [errorName] or
     * [errorCode]. It is also an [Error], since callers test a failed result under either name.
     */
    class Failure<T>(code: Int, message: String, errorType: String? = null) : Error<T>(code, message, errorType) {

        @JvmField
        val errorName: String? = errorType

        /**
         * The form with a default-argument mask: bit 4 means [errorType] was left out.
         */
        constructor(code: Int, message: String, errorType: String?, mask: Int) :
            this(code, message, if (mask and 4 != 0) null else errorType)

        override fun toString(): String =
            "Failure(code=$code, message=$message, errorType=$errorType)"
    }

    /** Loading, or (with code 999) no internet connection; [message] is then the notice. */
    class Loading<T>(
        @JvmField val code: Int = 0,
        @JvmField val message: String = ""
    ) : Resource<T>(uncheckedData(message)) {
        override fun toString(): String = "Loading(code=$code, message=$message)"
    }

    /** A response without content. */
    class Empty<T> : Resource<T>(uncheckedData(null)) {
        override fun toString(): String = "Empty"
    }

    /** 0 for [Loading] and [Empty], 1 for [Success], 2 for [Failure] and [Error]. */
    val status: Int
        get() = when (this) {
            is Success -> 1
            is Failure, is Error -> 2
            else -> 0
        }

    /** The error of a [Failure] or [Error] (code and message); null for the other subclasses. */
    val error: AppError?
        get() = when (this) {
            is Failure -> AppError(code, message)
            is Error -> AppError(code, message)
            else -> null
        }

    companion object {

        @JvmStatic
        fun <T> success(data: T?): Resource<T> {
            return Success(200, uncheckedData(data))
        }

        @JvmStatic
        fun <T> error(error: AppError): Resource<T> {
            return Error(0, error.message ?: "")
        }

        @JvmStatic
        fun <T> loading(): Resource<T> {
            return Loading()
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T> uncheckedData(value: Any?): T = value as T
    }
}
