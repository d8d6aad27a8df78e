package no.priteria.nrkut.ui.fragment

import androidx.lifecycle.Observer

internal class CabinItemObserver<T>(private val function: (T?) -> (Unit)) : Observer<T?> {
    override fun onChanged(t: T?) {
        function(t)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is CabinItemObserver<*> && function == other.function

    /**
     * Hashes by function, matching equals, so equal observers share one hash.
     */
    override fun hashCode(): Int = function.hashCode()
}
