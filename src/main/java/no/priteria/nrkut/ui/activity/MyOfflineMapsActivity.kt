/*
 * Gives the single-fragment wrapper a title from string resources and an OfflineMapsFragment as
 * its content.
 */
package no.priteria.nrkut.ui.activity

import androidx.fragment.app.Fragment
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.fragment.OfflineMapsFragment

class MyOfflineMapsActivity : SingleFragmentWrapperActivity() {
    override fun createTitle() = getString(R.string.my_offline_maps_activity_title)

    override fun createContainedFragment(): Fragment = OfflineMapsFragment()
}
