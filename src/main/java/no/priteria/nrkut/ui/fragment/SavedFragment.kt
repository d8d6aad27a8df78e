/*
 * Shows the saved-items screen, which holds either two tabbed lists in a pager or a sign-in
 * prompt, chosen by the login state observed on the activity-scoped user view model. Each
 * login-state change re-wires the bookmark-count observer. While logged out, a positive count
 * reveals the non-logged-in bookmarks view. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package no.priteria.nrkut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentSavedBinding
import no.priteria.nrkut.ui.PagerAdapter
import no.priteria.nrkut.ui.activity.SignInActivity
import no.priteria.nrkut.ui.viewmodel.BookmarkViewModel
import no.priteria.nrkut.ui.viewmodel.UserViewModel

class SavedFragment : Fragment() {
    /**
     * Scoped to the host activity, so other fragments in that activity share this instance.
     */
    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * Scoped to this fragment alone.
     */
    private val bookmarkViewModel: BookmarkViewModel by viewModels()

    private var _binding: FragmentSavedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentSavedBinding
        get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSavedBinding.inflate(inflater, container, false)
        val view: LinearLayout = binding.root

        // Uses the child manager because the tab fragments are nested inside this fragment.
        val adapter = PagerAdapter(childFragmentManager)

        adapter.addFragment(MyListsFragment(), getString(R.string.bookmarks_tab_one))
        adapter.addFragment(FollowListsFragment(), getString(R.string.bookmarks_tab_two))
        binding.viewpager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewpager)

        binding.loginButton.setOnClickListener {
            startActivity(Intent(this.requireContext(), SignInActivity::class.java))
        }

        val userData = userViewModel.userData
        userData.observe(viewLifecycleOwner) {
            binding.notLoggedInView.visibility =
                    if (!it.isLoggedIn) View.VISIBLE else View.GONE
            binding.viewpager.visibility = if (it.isLoggedIn) View.VISIBLE else View.GONE
            binding.tabLayout.visibility = if (!it.isLoggedIn) View.GONE else View.VISIBLE
            // Clearing first stops repeated user-data emissions from stacking count observers.
            bookmarkViewModel.numBookmarks.removeObservers(viewLifecycleOwner)
            if (!it.isLoggedIn) {
                // Only ever sets the view visible, for a count above zero; the logged-in branch is
                // what hides it.
                bookmarkViewModel.numBookmarks.observe(viewLifecycleOwner) { it1 ->
                    if (it1 > 0) binding.nonLoggedInBookmarks.visibility = View.VISIBLE
                }
            } else {
                binding.nonLoggedInBookmarks.visibility = View.GONE
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the pager's adapter before the binding is dropped.
        binding.viewpager.adapter = null
        _binding = null
    }
}
