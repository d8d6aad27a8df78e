/*
 * Shows one saved list inside a card. It asks the view model to load the list whose id arrives in
 * the arguments, then draws a header plus the list's items in one RecyclerView through a
 * ConcatAdapter. Collectors on MyListsViewModel.uiState update the views while the view is at
 * least STARTED. Item removals come back through removedItem and are applied by index to
 * globalItems and the item adapter. The card is expanded and collapsed over EventBus: the button
 * posts ChangeCard, and the ItemCardChanged reply sets isExpanded and the layout.
 */
package no.priteria.nrkut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MenuRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentMyListsBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.events.ChangeCard
import no.priteria.nrkut.events.CloseList
import no.priteria.nrkut.events.EntityRemovedFromMap
import no.priteria.nrkut.events.ItemCardChanged
import no.priteria.nrkut.ui.adapters.MyListAdapter
import no.priteria.nrkut.ui.adapters.MyListHeaderAdapter
import no.priteria.nrkut.ui.viewmodel.MainActivityViewModel
import no.priteria.nrkut.ui.viewmodel.MyListsViewModel
import zendesk.support.guide.ViewArticleActivity

class MyListFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentMyListsBinding? = null
    val binding get() = _binding!!

    /**
     * Mirrors the last ItemCardChanged received and decides which ChangeCard the up/down button
     * posts.
     */
    private var isExpanded = false
    /**
     * Scoped to this fragment, while mainActivityViewModel is shared with the host activity.
     */
    val viewModel: MyListsViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Assigned only when a non-null list is emitted; the removedItem observer reads it, so it must
     * be set before the first removal is handled.
     */
    lateinit var myListAdapter: MyListAdapter

    /**
     * Copy of the items currently shown, kept in adapter order so a removed id can be turned into
     * a position.
     */
    val globalItems: MutableList<ListShortItem> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyListsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // A missing "listId" key yields 0; with no arguments bundle at all, no load is requested
        // and the progress bar stays up.
        arguments?.let {
            val listId = it.getLong("listId", 0)
            viewModel.getMyList(listId)
        }

        // Must run after _binding is assigned, because every collector writes to binding.
        startObservers()

        // Posts the opposite of the current state, e.g. isExpanded false posts ChangeCard(true);
        // isExpanded itself changes only when ItemCardChanged comes back.
        binding.upDownButton.setOnClickListener {
            if (isExpanded)
                EventBus.getDefault().post(ChangeCard(false))
            else
                EventBus.getDefault().post(ChangeCard(true))
        }

        return root
    }

    private fun startObservers() {
        // Tied to the view lifecycle: collection restarts on each STARTED and is cancelled below
        // it, and the two child launches collect side by side.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // distinctUntilChanged on the list alone means the RecyclerView is rebuilt
                    // only when the list value changes, not when other uiState fields such as
                    // isUserDefault change.
                    viewModel.uiState
                        .map { it.list }
                        .distinctUntilChanged()
                        .collect { myList ->
                            myList?.let { list ->
                                binding.progressBar.visibility = View.GONE
                                // A null list (not loaded yet) skips this whole block, leaving the
                                // progress bar visible.
                                binding.itemsRecyclerview.visibility = View.VISIBLE
                                binding.title.text = list.name
                                binding.itemsRecyclerview.layoutManager = LinearLayoutManager(activity)
                                binding.itemsRecyclerview.setHasFixedSize(true)
                                binding.itemsRecyclerview.itemAnimator = DefaultItemAnimator()
                                binding.itemsRecyclerview.isNestedScrollingEnabled = true

                                val headerAdapter = MyListHeaderAdapter(list, requireContext())

                                // Refilled from the same items passed to the adapter, so index i
                                // here is position i in myListAdapter.
                                globalItems.clear()
                                globalItems.addAll(list.items)

                                // A new adapter is built on every emission; ::shareItem resolves
                                // to the ListShortItem overload by parameter type.
                                myListAdapter = MyListAdapter(
                                    list.items,
                                    ::openItem,
                                    ::deleteItem,
                                    ::shareItem,
                                    requireContext()
                                )

                                // Header first, items after; ConcatAdapter maps each child's local
                                // positions, so myListAdapter.notifyItemRemoved needs no header
                                // offset.
                                val concatAdapter = ConcatAdapter(headerAdapter, myListAdapter)

                                binding.itemsRecyclerview.adapter = concatAdapter

                                // Re-set on each emission, so the menu always acts on the latest
                                // list value.
                                binding.menuButton.setOnClickListener {
                                    showMenu(it, R.menu.my_lists_menu, list)
                                }
                                binding.emptyListView.visibility =
                                    if (list.items.isEmpty()) View.VISIBLE else View.GONE
                            }
                        }

                }
                launch {
                    // Hides the menu, and with it delete, share and edit, whenever isUserDefault
                    // is true.
                    viewModel.uiState
                        .map { it.isUserDefault }
                        .distinctUntilChanged()
                        .collect { isUserDefault ->
                            if (!isUserDefault) {
                                binding.menuButton.visibility = View.VISIBLE
                            } else binding.menuButton.visibility = View.GONE
                        }
                }
            }
        }

        // Scans every item, so when an id occurs twice the last match wins; a null id or no match
        // removes nothing. E.g. ids [5, 8, 9] and removed id 8 give index 1, which is dropped from
        // globalItems and notified at position 1.
        viewModel.removedItem.observe(viewLifecycleOwner) { itemId ->
            var indexToRemove: Int? = null
            globalItems.forEachIndexed { index, item ->
                if (itemId != null && item.shortId == itemId) {
                    indexToRemove = index
                }
            }
            indexToRemove?.let {
                globalItems.removeAt(it)
                myListAdapter.notifyItemRemoved(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so ItemCardChanged posted while stopped is
        // not delivered to this fragment.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun openHelpArticle() {
        val articleId: Long = 360020526299
        ViewArticleActivity.builder(articleId).withContactUsButtonVisible(false).show(requireContext())
    }

    /**
     * MAIN thread mode is needed because both handlers change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemCardChanged) {
        if (event.isExpanded)
            expandedCard()
        else
            minimizedCard()
    }

    /**
     * Expanded layout shows the extra top space, hides the drag handle and shows a down chevron.
     */
    private fun expandedCard() {
        isExpanded = true
        binding.extraTopSpace.visibility = View.VISIBLE
        binding.dragHandler.visibility = View.GONE
        binding.upDownButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.chevron_down
            )
        )
    }

    private fun minimizedCard() {
        isExpanded = false
        binding.extraTopSpace.visibility = View.GONE
        binding.dragHandler.visibility = View.VISIBLE
        // Scrolling to position 0 brings the header back into view when the card shrinks.
        binding.itemsRecyclerview.scrollToPosition(0)
        binding.upDownButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.chevron_up
            )
        )
    }

    fun openItem(item: ListShortItem) {
        mainActivityViewModel.openItemFromList(item)
    }

    /**
     * The map removal event is posted before the view model call; the row disappears only when
     * removedItem later emits the id.
     */
    fun deleteItem(item: ListShortItem) {
        EventBus.getDefault().post(EntityRemovedFromMap(item.entityType, item.shortId))
        viewModel.removeItemFromList(item)
    }

    /**
     * Each known type formats its own base-URL resource with the shortId, e.g. TRIP with shortId
     * 42 formats trip_base_url with "42"; any other type shares nothing.
     */
    private fun shareItem(item: ListShortItem) {
        when (item.entityType) {
            EntityType.TRIP -> {
                val shareUrl = getString(R.string.trip_base_url, item.shortId.toString())
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareUrl)
                }
                startActivity(Intent.createChooser(sendIntent, "Del link"))
            }
            EntityType.CABIN -> {
                val shareUrl = getString(R.string.cabin_base_url, item.shortId.toString())
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareUrl)
                }
                startActivity(Intent.createChooser(sendIntent, "Del link"))
            }
            EntityType.POI -> {
                val shareUrl = getString(R.string.poi_base_url, item.shortId.toString())
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareUrl)
                }
                startActivity(Intent.createChooser(sendIntent, "Del link"))
            }
            EntityType.ROUTE -> {
                val shareUrl = getString(R.string.route_base_url, item.shortId.toString())
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareUrl)
                }
                startActivity(Intent.createChooser(sendIntent, "Del link"))
            }
            else -> {}
        }
    }

    /**
     * The click listener returns true for any menu item, so every click counts as handled even if
     * it matches none of the three ids.
     */
    fun showMenu(v: View, @MenuRes menuRes: Int, item: UTList) {
        val popup = PopupMenu(requireContext(), v)
        popup.menuInflater.inflate(menuRes, popup.menu)

        popup.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.delete)
                // The no-argument overload acts on the whole list, not on a single item.
                deleteItem()
            else if (menuItem.itemId == R.id.share)
                shareItem(item)
            else if (menuItem.itemId == R.id.edit)
                editItem(item)
            true
        }
        popup.setOnDismissListener {
        }
        popup.show()
    }

    /**
     * A public list is shared at once. Otherwise the user is asked first, and on yes
     * setListToPublic runs in the fragment's lifecycleScope; the share sheet opens only after that
     * call returns.
     */
    private fun shareItem(item: UTList) {
        if (item.isPublic)
            openShareSheet(item.id)
        else {
            val message = requireContext().getString(R.string.bookmarks_share_not_public)

            val builder = AlertDialog.Builder(
                requireContext(),
                R.style.WhiteBackgroundAlert
            )
            builder.setPositiveButton(R.string.yes) { _, _ ->
                lifecycleScope.launch {
                    viewModel.setListToPublic()
                    openShareSheet(item.id)
                }
            }
            builder.setNegativeButton(R.string.cancel) { _, _ ->
            }
            builder.setMessage(message)
            val dialog = builder.create()
            dialog.show()
            // The button colours are set after show(), because AlertDialog creates its buttons
            // only when shown and getButton returns null before that.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.textColor
                    )
                )
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.textColor
                    )
                )
        }
    }

    /**
     * Shares a text intent whose body is list_base_url formatted with the list id.
     */
    fun openShareSheet(id: Long) {
        val shareUrl = getString(R.string.list_base_url, id.toString())

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareUrl)
        }
        startActivity(Intent.createChooser(sendIntent, "Del link"))
    }

    private fun deleteItem() {
        val message = requireContext().getString(R.string.bookmarks_delete_list_msg)

        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.WhiteBackgroundAlert
        )
        // Deletes through the view model, then posts CloseList on the EventBus; cancel only
        // dismisses the dialog.
        builder.setPositiveButton(R.string.yes) { _, _ ->
            viewModel.deleteMyList()
            EventBus.getDefault().post(CloseList())
        }

        builder.setNegativeButton(R.string.cancel) { _, _ ->
        }
        builder.setMessage(message)
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
    }

    private fun editItem(item: UTList) {
        val editDialog = EditListDialogFragment.getInstance()
        val args = Bundle()
        // The id goes in under the same "listId" key that onCreateView reads; putSerializable
        // accepts it because a Long is Serializable.
        args.putSerializable("listId", item.id)
        editDialog.arguments = args
        // Shown with childFragmentManager, so the dialog belongs to this fragment rather than to
        // the activity.
        editDialog.show(childFragmentManager, "")
    }
}
