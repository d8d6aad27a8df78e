package no.priteria.nrkut.util

/**
 * A generic class that holds a value with its loading status.
 */
sealed class NetworkResult<T>(
    val data: T? = null,
    val message: Int? = null
) {
    class Success<T>(data: T) : NetworkResult<T>(data)
    /**
     * An error may still carry earlier data alongside its message.
     */
    class Error<T>(message: Int?, data: T? = null) : NetworkResult<T>(data, message)
    /**
     * Loading carries neither data nor a message.
     */
    class Loading<T> : NetworkResult<T>()
}
