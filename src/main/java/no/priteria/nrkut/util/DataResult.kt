/*
 * Wraps loaded data with its origin: freshly refreshed, cached, still loading, or failed with a
 * message and optional data.
 */
package no.priteria.nrkut.util

sealed class DataResult<T>(
    val data: T? = null,
    val message: String? = null
) {
    class Refreshed<T>(data: T?) : DataResult<T>(data)
    class Cached<T>(data: T?) : DataResult<T>(data)
    class Loading<T> : DataResult<T>()
    class Error<T>(message: String?, data: T? = null) : DataResult<T>(data, message)
}
