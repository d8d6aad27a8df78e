/*
 * Returns the same fragment given at construction on every call.
 */
package no.priteria.nrkut.ui.fragment

import androidx.fragment.app.Fragment

class MapFragmentOwnerFragment6(private val thisViewModels: Fragment) :
	Function0<Fragment> {
	override fun invoke(): Fragment {
		return thisViewModels
	}
}
