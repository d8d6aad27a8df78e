/*
 * Builds the tabbed "getting there" screen for one place. It reads the place data and flags from
 * its own arguments, then creates a child fragment for each tab. Each child is registered with a
 * PagerAdapter together with its title, the adapter is attached to the ViewPager, and the
 * TabLayout is linked to it. Which tabs exist depends on the flags: the HTGT tab and the
 * coordinates tab are optional. The bus-stop and Google Maps tabs are always added.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentGettingThereBinding
import no.priteria.nrkut.ui.PagerAdapter

class GettingThereFragment : Fragment() {

    private var _binding: FragmentGettingThereBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentGettingThereBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root

        val lat = requireArguments().getDouble("lat")
        val lng = requireArguments().getDouble("lng")
        val alt = requireArguments().getDouble("masl")
        // Missing boolean keys read as false, so tabs controlled by these flags are left out
        // unless the caller sets them.
        val hasHTGT = requireArguments().getBoolean("showHTGT")
        val isPOI = requireArguments().getBoolean("isPoi")
        val isCabin = requireArguments().getBoolean("isCabin")
        val shortId = requireArguments().getLong("shortId")

        // Uses the child fragment manager because the tab fragments are nested inside this
        // fragment's view.
        val pagerAdapter = PagerAdapter(childFragmentManager)

        // Added before the other tabs so that, when present, the HTGT tab is the first one shown.
        // Only the parcelable under "htgt" is forwarded to it.
        if (hasHTGT && arguments!=null) {
            val bundle = Bundle().apply {
                @Suppress("DEPRECATION")
                putParcelable("htgt", requireArguments().getParcelable("htgt"))
            }

            pagerAdapter.addFragment(
                GettingThereHTGTFragment().apply {
                    arguments = bundle
                },
                getString(R.string.getting_there_tab_htgt)
            )
        }

        // The same Bundle instance is given to every tab created below. Each child reads only the
        // keys it needs, such as lat/lng or shortId.
        val bundle = Bundle().apply {
            putDouble("lat", lat)
            putDouble("lng", lng)
            putDouble("masl", alt)
            putLong("shortId", shortId)
        }

        pagerAdapter.addFragment(
            GettingThereBusStopsFragment().apply {
                arguments = bundle
            },
            getString(R.string.getting_there_tab_stoppesteder)
        )

        pagerAdapter.addFragment(
            GettingThereGoogleMapsFragment().apply {
                arguments = bundle
            },
            getString(R.string.getting_there_tab_google_maps)
        )

        // The coordinates tab is added only for cabins or POIs. Otherwise there are two or three
        // tabs.
        when {
            isCabin || isPOI -> {
                pagerAdapter.addFragment(
                    GettingThereCoordinatesFragment().apply { arguments = bundle },
                    getString(R.string.getting_there_tab_location)
                )
            }
        }

        binding.viewpager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewpager)

        // Cabins get a scrollable tab strip, since they can have up to four tabs. Every other case
        // keeps fixed, equal-width tabs.
        binding.tabLayout.tabMode = when (isCabin) {
            true -> TabLayout.MODE_SCROLLABLE
            else -> TabLayout.MODE_FIXED
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the pager's adapter before the binding is cleared, while the view is still
        // reachable.
        binding.viewpager.adapter = null
        _binding = null
    }
}
