/*
 * Returns the host activity's default ViewModel factory, so ViewModels scoped to the activity are
 * built the way the activity builds them.
 */
package no.priteria.nrkut.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProvider2(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
