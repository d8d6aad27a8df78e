/*
 * Returns the fragment it was built with, the same one on every call.
 */
package no.priteria.nrkut.ui.fragment

import androidx.fragment.app.Fragment

private class OwnerFragmentProvider2(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
