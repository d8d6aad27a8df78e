/*
 * Shows the user's lists for one item, with a checkbox on each row so the item can be added to or
 * removed from that list. The lists arrive as paged data from the activity-scoped view model,
 * fetched by the item's short id and fed into the adapter. Toggling a row calls bookmarkItem,
 * which sends an add or remove request. A flag lets one toggle through at a time and is set again
 * only when the view model's UI state carries an error message. The add-new-list row asks the view
 * model to start creating a list.
 */
package no.priteria.nrkut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.priteria.nrkut.databinding.FragmentAddToListBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.adapters.BookmarksListAddAdapter
import no.priteria.nrkut.ui.viewmodel.AddBookmarkViewModel

class AddToListFragment : Fragment() {

    private var _binding: FragmentAddToListBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Starts true, so the first toggle after the view is created is accepted.
     */
    private var allowUserToBookmark: Boolean = true
    internal lateinit var adapter: BookmarksListAddAdapter

    private val viewModel: AddBookmarkViewModel by activityViewModels()
    private var shortItem: ListShortItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddToListBinding.inflate(inflater, container, false)
        val root: View = binding.root

        if (arguments != null) {
            shortItem = arguments?.getSerializable("shortItem") as? ListShortItem
        }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        // Each checkbox change reports the row's UTList and its new checked state to bookmarkItem.
        adapter = BookmarksListAddAdapter(
                { i: UTList, check: Boolean ->
                    bookmarkItem(i, check) },
                requireContext()
        )

        binding.addNewListRow.setOnClickListener() {
            viewModel.createNewList()
        }

        recyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Without a shortItem nothing is fetched and the list stays empty.
            shortItem?.let {

                // submitData suspends, so collectLatest cancels a pending submission when newer
                // PagingData arrives.
                viewModel.fetchBookmarkList(it.shortId).collectLatest {
                    adapter.submitData(it)
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A refused add or remove shows its error and lets the user toggle again.
            viewModel.uiState.collect { if (it.errorMsg != null) allowUserToBookmark = true }
        }

        return root
    }

    private fun bookmarkItem(item: UTList, setAsSaved: Boolean) {
        // The flag is cleared before dispatch, so toggles made while it is false are dropped, until
        // a refused request sets it again. It is cleared even when shortItem is null and nothing is
        // sent.
        if (allowUserToBookmark) {
            allowUserToBookmark = false
            shortItem?.let {
                if (setAsSaved) {
                    viewModel.addItemToList(item, it)
                } else {
                    viewModel.removeItemFromList(item, it)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, and the coroutines above end with the
        // view lifecycle.
        _binding = null
    }

}
