/*
 * Adapts a plain function into a LiveData Observer that forwards each value to it.
 */
package no.priteria.nrkut.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class TripItemObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }

    /**
     * hashCode follows the wrapped function as equals does, so two wrappers of one function match
     * in hashed collections.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
