/*
 * Builds a tabbed "about" screen for one entity, identified by the shortId and type passed in its
 * arguments. Those two values are copied into a new Bundle that becomes the arguments of every
 * child fragment. Cabins get a contact tab and a links tab. Any other type gets an owner tab,
 * which also receives ownerId, plus a links tab only when numLinks is positive. All tabs are added
 * to a PagerAdapter on the child fragment manager, which is then attached to the ViewPager and
 * TabLayout.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentEntityAboutBinding
import no.priteria.nrkut.ui.PagerAdapter

class AboutFragment : Fragment() {
    private var _binding: FragmentEntityAboutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, since _binding is null outside that
     * window and the !! would throw.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEntityAboutBinding.inflate(inflater, container, false)

        val aboutArgs = requireArguments()

        val shortId = aboutArgs.getLong("shortId")
        val type = aboutArgs.getString("type")

        // One bundle instance is shared by all children created in a branch, so ownerId, added
        // below, also reaches the links fragment.
        val bundle = Bundle()
        bundle.putLong("shortId", shortId)
        bundle.putString("type", type)

        val pagerAdapter =
            PagerAdapter(childFragmentManager)
        // Any other value, including a missing type (null), takes the owner branch.
        if (type == "cabin") {
            CabinAboutAboutFragment().apply {
                arguments = bundle
                pagerAdapter.addFragment(
                    this,
                    this@AboutFragment.getString(R.string.about_tab_contact_headline)
                )
            }
            CabinAboutLinksFragment().apply {
                arguments = bundle
                pagerAdapter.addFragment(
                    this,
                    this@AboutFragment.getString(R.string.cabin_about_tab_links)
                )
            }
        } else {
            // Bundle.getInt returns 0 for a missing key, so an absent numLinks means no links tab
            // is added.
            val numLinks = aboutArgs.getInt("numLinks")
            val ownerId = aboutArgs.getLongArray("ownerId")
            bundle.putLongArray("ownerId", ownerId)
            OwnerFragment().apply {
                arguments = bundle
                pagerAdapter.addFragment(
                    this,
                    this@AboutFragment.getString(R.string.about_tab_contact_headline)
                )
            }
            if (numLinks > 0) {
                AboutLinksFragment().apply {
                    arguments = bundle
                    pagerAdapter.addFragment(
                        this,
                        this@AboutFragment.getString(R.string.cabin_about_tab_links)
                    )
                }
            } else {
                // Only the single owner tab exists in this case.
                binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }
        }
        binding.viewpager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewpager)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached while the binding is still set, because clearing _binding
        // afterwards makes the view unreachable.
        binding.viewpager.adapter = null
        _binding = null
    }
}
