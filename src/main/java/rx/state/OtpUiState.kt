package rx.state

/**
 * State of an OTP request as the OTP screens observe it.
 *
 * A sent code arrives as [Success] (also a [Sent]), a failed request as [Error] (also a
 * [Failure]) and a request that clashes with one still running (server code 4015) as
 * [SpecialError] (also a [Conflict] and a [Concurrent]), so each screen can test for whichever
 * name it uses. [Loading] follows every result.
 *
 * Abstract rather than sealed: the screens use `when` statements that name only some subclasses.
 */
abstract class OtpUiState<out T> {

    /** The code was sent; [data] (also read as [otpData]) is the server's answer. */
    open class Sent<out T>(@JvmField val data: T & Any) : OtpUiState<T>() {
        val otpData: T & Any
            get() = data

        override fun toString(): String = "Sent(data=$data)"
    }

    class Success<out T>(data: T & Any) : Sent<T>(data) {
        override fun toString(): String = "Success(data=$data)"
    }

    /** A failed request: the [message] shown to the user (also read as [data]) and the server [code]. */
    open class Failure<out T>(
        @JvmField val message: String,
        @JvmField val code: Int = 0
    ) : OtpUiState<T>() {
        val data: String
            get() = message

        override fun toString(): String = "Failure(message=$message, code=$code)"
    }

    class Error<out T>(message: String, code: Int = 0) : Failure<T>(message, code) {

        /** From the data of a failed [Resource], which holds its message. */
        constructor(data: Any?, code: Int) : this(data.toString(), code)

        /** The form with a default-argument mask: bit 2 means [code] was left out. */
        constructor(message: String, code: Int, mask: Int) :
            this(message, if (mask and 2 != 0) 0 else code)

        override fun toString(): String = "Error(message=$message, code=$code)"
    }

    /**
     * Another OTP request is still running: the [message] (also read as [data]) and the server
     * [code].
     */
    open class Concurrent<out T>(
        @JvmField val message: String,
        @JvmField val code: Int
    ) : OtpUiState<T>() {
        val data: String
            get() = message

        override fun toString(): String = "Concurrent(message=$message, code=$code)"
    }

    open class Conflict<out T>(message: String, code: Int) : Concurrent<T>(message, code) {
        override fun toString(): String = "Conflict(message=$message, code=$code)"
    }

    class SpecialError<out T>(message: String, code: Int) : Conflict<T>(message, code) {

        /** From the data of a failed [Resource], which holds its message. */
        constructor(data: Any?, code: Int) : this(data.toString(), code)

        override fun toString(): String = "SpecialError(message=$message, code=$code)"
    }

    class Loading<out T>(@JvmField val isLoading: Boolean) : OtpUiState<T>() {
        override fun toString(): String = "Loading(isLoading=$isLoading)"
    }
}
