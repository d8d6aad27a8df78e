/*
 * Returns the host activity's ViewModelStore, so view models kept there are scoped to the
 * activity.
 */
package no.priteria.nrkut.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
