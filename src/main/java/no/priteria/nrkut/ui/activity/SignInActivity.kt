/*
 * Supplies a sign-in title string and a new SignInFragment instance through the two hooks its base
 * activity class declares.
 */
package no.priteria.nrkut.ui.activity

import androidx.fragment.app.Fragment
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.fragment.SignInFragment

class SignInActivity : SingleFragmentWrapperActivity() {

    override fun createTitle(): String = getString(R.string.sign_in_activity_title)

    override fun createContainedFragment(): Fragment = SignInFragment()
}
