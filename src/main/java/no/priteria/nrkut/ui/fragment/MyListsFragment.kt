/*
 * Shows the user's lists in a RecyclerView and routes each row action (open, delete, share, edit)
 * to a confirmation dialog, a share sheet or a view model call. Rows come from a flow returned by
 * ListsViewModel, which is scoped to this fragment, while the main, add-bookmark and user view
 * models are shared across the activity. Pull-to-refresh and a logged-in user update both go
 * through updateLists, and isRefreshing drives the spinner. All view access assumes the binding
 * set in onCreateView and cleared in onDestroyView.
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentBookmarkListsBinding
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.adapters.MyListsAdapter
import no.priteria.nrkut.ui.viewmodel.AddBookmarkViewModel
import no.priteria.nrkut.ui.viewmodel.ListsViewModel
import no.priteria.nrkut.ui.viewmodel.MainActivityViewModel
import no.priteria.nrkut.ui.viewmodel.UserViewModel

class MyListsFragment : Fragment() {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentBookmarkListsBinding? = null
    lateinit var adapter: MyListsAdapter
    internal val viewmodel: ListsViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    private val addBookmarkViewModel: AddBookmarkViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * Throws if read outside the onCreateView–onDestroyView window, so callbacks that touch the
     * views must be tied to the view lifecycle.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentBookmarkListsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The four lambdas are passed by position: open, delete, share, edit. Reordering them here
        // or in the adapter's constructor silently swaps the row actions.
        adapter = MyListsAdapter(
            {
                openItem(it)
            }, {
                deleteItem(it)

            }, {
                shareItem(it)
            }, {
                editItem(it)
            }, requireContext()
        )
        binding.mySjekkUTListsRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.mySjekkUTListsRecyclerView.setHasFixedSize(true)
        binding.mySjekkUTListsRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.mySjekkUTListsRecyclerView.adapter = adapter

        binding.addListFab.setOnClickListener {
            // Updates the activity-scoped view model before the add dialog is shown.
            addBookmarkViewModel.createNewList(false)
            val newFragment = AddDialogFragment.getInstance()
            newFragment.show(requireActivity().supportFragmentManager, "")
        }
        // Collecting in the view lifecycle scope stops when the view is destroyed, so submitData
        // never runs against a dropped binding. collectLatest cancels an unfinished submit when a
        // newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.fetchLists(true).collectLatest {
                adapter.submitData(it)
            }
        }

        viewmodel.isRefreshing.observe(viewLifecycleOwner) {
            binding.mainSwipeContainer.isRefreshing = it
        }

        binding.mainSwipeContainer.setOnRefreshListener { updateLists() }
        // LiveData hands the current value to each new observer, so a recreated view with a
        // logged-in user triggers a refresh right away, not just on login.
        userViewModel.userData.observe(viewLifecycleOwner) {
            if (it.isLoggedIn)
                updateLists()
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun updateLists() {
        viewmodel.updateLists(false, true)
    }

    private fun openItem(item: UTList) {
        mainActivityViewModel.openList(item)
    }

    private fun shareItem(item: UTList) {
        if (item.isPublic) {
            openShareSheet(item.id)
        } else {
            // A private list has to be made public before its link can be shared
            val msg = requireContext().getString(R.string.bookmarks_share_not_public)
            val dialogBuilder: AlertDialog.Builder =
                AlertDialog.Builder(requireContext(), R.style.WhiteBackgroundAlert)
            dialogBuilder.setPositiveButton(R.string.yes) { _, _ ->
                lifecycleScope.launch {
                    viewmodel.setListToPublic(item)
                    openShareSheet(item.id)
                }
            }
            dialogBuilder.setNegativeButton(R.string.cancel) { _, _ -> }
            dialogBuilder.setMessage(msg)
            val dialog = dialogBuilder.create()
            dialog.show()
            // AlertDialog creates its buttons during show(), so getButton must come after it to
            // get non-null buttons.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
        }
    }

    internal fun openShareSheet(id: Long) {
        // The list id fills the format argument of the base-URL string; for example, id 42 is
        // inserted as "42".
        val inviteLink = getString(R.string.list_base_url, id.toString())
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, inviteLink)
        // The chooser appears on every share, even when the user has set a default app for plain
        // text.
        startActivity(Intent.createChooser(intent, "Del link"))
    }

    private fun deleteItem(item: UTList) {
        val msg = requireContext().getString(R.string.bookmarks_delete_list_msg)
        val dialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(requireContext(), R.style.WhiteBackgroundAlert)
        // Deletion happens only on the positive button; cancel and dismissal leave the list
        // untouched.
        dialogBuilder.setPositiveButton(R.string.yes) { _, _ ->
            viewmodel.deleteList(item)
        }
        dialogBuilder.setNegativeButton(R.string.cancel) { _, _ -> }
        dialogBuilder.setMessage(msg)
        val dialog = dialogBuilder.create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
    }

    private fun editItem(item: UTList) {
        val dialog = EditListDialogFragment.getInstance()
        val bundle = Bundle()
        // The key "listId" must match the one EditListDialogFragment reads. Using
        // childFragmentManager ties the dialog to this fragment rather than the activity.
        bundle.putSerializable("listId", item.id)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "")
    }
}
