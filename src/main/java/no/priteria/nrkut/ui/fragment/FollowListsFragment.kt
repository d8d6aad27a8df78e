/*
 * Shows the user's followed lists as a paged, scrolling list where each entry can be opened,
 * shared or unfollowed. onCreateView builds the adapter with three callbacks, streams paged data
 * from ListsViewModel into it, and binds that view model's LiveData to the refresh spinner,
 * empty-state view and snackbar. Pull-to-refresh and a logged-in user both trigger updateLists.
 * Opening an entry goes through the activity-scoped MainActivityViewModel, while unfollowing waits
 * for the user to confirm in a dialog.
 */
package no.priteria.nrkut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentMySjekkUtListsBinding
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.adapters.FollowListsAdapter
import no.priteria.nrkut.ui.viewmodel.ListsViewModel
import no.priteria.nrkut.ui.viewmodel.MainActivityViewModel
import no.priteria.nrkut.ui.viewmodel.UserViewModel

class FollowListsFragment : Fragment() {
    /**
     * Set in onCreateView, so the callbacks and other members must not run before the view exists.
     */
    lateinit var adapter: FollowListsAdapter
    private lateinit var binding: FragmentMySjekkUtListsBinding
    /**
     * Scoped to this fragment, unlike the two activity-scoped view models below, which the host
     * activity shares.
     */
    private val viewmodel: ListsViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMySjekkUtListsBinding.inflate(inflater, container, false)
        val root = binding.root

        adapter = FollowListsAdapter(
            ::openItem,
            ::tappedFollowButton,
            ::shareItem,
            requireContext()
        )

        binding.mySjekkUTListsRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@FollowListsFragment.activity)
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            // The qualified name is needed: inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@FollowListsFragment.adapter
        }

        // Tied to the view's lifecycle, so collection stops when the view is destroyed;
        // collectLatest cancels a pending submitData when newer data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.fetchLists(false).collectLatest {
                adapter.submitData(it)
            }
        }

        viewmodel.isRefreshing.observe(viewLifecycleOwner) { isRefreshing ->
            binding.mainSwipeContainer.isRefreshing = isRefreshing
        }

        viewmodel.showNoContent.observe(viewLifecycleOwner) { showNoContent ->
            binding.mySjekkUTListsNoContent.visibility = if (showNoContent) View.VISIBLE else View.GONE
        }

        viewmodel.successMessage.observe(viewLifecycleOwner) { message ->
            showSuccessMessage(message)
        }

        binding.mainSwipeContainer.setOnRefreshListener { updateLists() }

        // LiveData replays its current value on observe, so a logged-in user also triggers an
        // update every time the view is recreated.
        userViewModel.userData.observe(viewLifecycleOwner) { userData ->
            if (userData.isLoggedIn) updateLists()
        }

        return root
    }

    private fun updateLists() {
        viewmodel.updateLists(true, false)
    }

    private fun shareItem(item: UTList) {
        val listId = item.id
        openShareSheet(listId)
    }

    fun showSuccessMessage(msg: String) {
        val snackbar = Snackbar.make(binding.main, msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    private fun tappedFollowButton(list: UTList) {
        val message = requireContext().getString(R.string.sjekkUT_list_unfollow_alert)
        val builder = AlertDialog.Builder(requireContext(), R.style.WhiteBackgroundAlert)
        // Only the positive button unfollows; the negative handler does nothing beyond dismissing.
        builder.setPositiveButton(R.string.yes) { _, _ ->
            viewmodel.unfollowList(list)
        }
        builder.setNegativeButton(R.string.cancel) { _, _ -> }
        builder.setMessage(message)
        val alert: AlertDialog = builder.create()
        alert.show()
        // Dialog buttons are only available once the dialog is shown, so the colours must be set
        // after show().
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
    }

    private fun openShareSheet(id: Long) {
        // The list id is formatted into the string resource as its single argument.
        val content = getString(R.string.list_base_url, id.toString())
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        // A chooser is forced on every share instead of a remembered default app.
        startActivity(Intent.createChooser(shareIntent, "Del link"))
    }

    //Open the list item selected
    fun openItem(item: UTList) {
        mainActivityViewModel.openList(item)
    }
}
