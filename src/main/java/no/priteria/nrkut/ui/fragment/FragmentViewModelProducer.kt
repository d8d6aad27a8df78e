/*
 * Returns the same fragment it was constructed with on every call.
 */
package no.priteria.nrkut.ui.fragment

import androidx.fragment.app.Fragment

class FragmentViewModelProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
