/*
 * Serves fragments to a pager in the order added, and only the current page's fragment is resumed.
 */
package no.priteria.nrkut.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class ViewPagerAdapter(manager: FragmentManager?) : FragmentPagerAdapter(manager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragmentList = ArrayList<Fragment>()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * Adding does not notify the pager, so fragments must be added before it reads the count.
     */
    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }

}
