/*
 * Supplies the wrapped fragment itself as the owner on every call.
 */
package no.priteria.nrkut.ui.fragment

import androidx.fragment.app.Fragment

class TripItemOwnerFragment(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<kotlin.Any> {
    override fun invoke(): Fragment {
        return fragment
    }
}
