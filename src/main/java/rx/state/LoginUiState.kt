package rx.state

/**
 * State of a login request as the login screen observes it.
 *
 * A result is [Success], [Error] (also a [Failure]) or, when the request could not go out,
 * [Progress] with the code and notice of the loading [Resource] (999 for no internet). Each is
 * followed by [Loading] with `isLoading` false.
 *
 * Abstract rather than sealed: the screen uses a `when` statement that names only some subclasses.
 */
abstract class LoginUiState<out T> {

    class Success<out T>(@JvmField val data: T) : LoginUiState<T>() {
        override fun toString(): String = "Success(data=$data)"
    }

    /**
     * A failed login: the [message] shown to the user (also read as [data]), the server [code]
     * and the server's error [name].
     */
    open class Failure<out T>(
        @JvmField val message: String,
        @JvmField val code: Int = 0,
        @JvmField val name: String? = null
    ) : LoginUiState<T>() {
        val data: String
            get() = message

        override fun toString(): String = "Failure(message=$message, code=$code)"
    }

    class Error<out T>(message: String, code: Int = 0, name: String? = null) : Failure<T>(message, code, name) {

        /** From the data of a failed [Resource], which holds its message, and its error name. */
        constructor(data: Any?, code: Int, name: String?) : this(data.toString(), code, name)

        /** The form with a default-argument mask: bit 2 means [code] was left out. */
        constructor(message: String, code: Int, mask: Int) :
            this(message, if (mask and 2 != 0) 0 else code)

        override fun toString(): String = "Error(message=$message, code=$code)"
    }

    /** The request did not go out: the [code] and [message] of the loading [Resource]. */
    class Progress<out T>(
        @JvmField val code: Int,
        @JvmField val message: String
    ) : LoginUiState<T>() {

        /** From a loading [Resource], whose data holds its message. */
        constructor(code: Int, data: Any?) : this(code, data.toString())

        override fun toString(): String = "Progress(code=$code, message=$message)"
    }

    class Loading<out T>(@JvmField val isLoading: Boolean = false) : LoginUiState<T>() {

        /** The form with a default-argument mask: bit 1 means [isLoading] was left out. */
        constructor(isLoading: Boolean, mask: Int) : this(if (mask and 1 != 0) false else isLoading)

        override fun toString(): String = "Loading(isLoading=$isLoading)"
    }

    /** The loading indicator is to be closed. */
    object Dismiss : LoginUiState<Nothing>() {
        override fun toString(): String = "Dismiss"
    }
}
