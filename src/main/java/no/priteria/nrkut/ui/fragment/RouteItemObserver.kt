/*
 * Adapts a Kotlin function to a LiveData Observer of route lists and forwards every change, null
 * included, to that function.
 */
package no.priteria.nrkut.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import no.priteria.nrkut.data.database.entity.RouteWithAll

internal class RouteItemObserver(private val function: (routeWithAll: List<RouteWithAll?>?) -> Unit) :
    Observer<List<RouteWithAll?>?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: List<RouteWithAll?>?) {
        function.invoke(t)
    }

    /**
     * Any Observer that is also a FunctionAdapter is equal to this one when it wraps the same
     * function, and hashCode uses that same delegate so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
