/*
 * Keeps fragments and tab titles in two parallel lists, and addFragment appends to both, so index
 * i pairs a page with its title.
 */
package no.priteria.nrkut.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A null fragmentManager throws at construction, and only the visible fragment is moved to the
 * resumed state.
 */
class PagerAdapter(fragmentManager: FragmentManager?): FragmentPagerAdapter(fragmentManager!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments: MutableList<Fragment> = ArrayList()
    private val tabTitles: MutableList<String> = ArrayList()
    override fun getCount(): Int = fragments.size
    override fun getItem(position: Int): Fragment = fragments[position]
    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    fun addFragment(fragment: Fragment, tabTitle: String) {
        fragments.add(fragment)
        tabTitles.add(tabTitle)
    }
}
