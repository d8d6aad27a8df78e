/*
 * Shows a list that the user follows, using view binding for its views and a view model that is
 * loaded with the list id from the fragment's arguments. When the list arrives, a header adapter
 * and a paged item adapter are built and joined. Their callbacks lead back to this fragment to
 * open help, follow or unfollow, and open or save items. Expanding and collapsing go through the
 * event bus: the button posts a request, and the card's state is applied only when the answering
 * event arrives, which is received only while the fragment is started.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.FragmentFollowListBinding
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.events.ChangeCard
import no.priteria.nrkut.events.ItemCardChanged
import no.priteria.nrkut.events.ShowAddToListDialog
import no.priteria.nrkut.ui.adapters.FollowListAdapter
import no.priteria.nrkut.ui.adapters.FollowListHeaderAdapter
import no.priteria.nrkut.ui.viewmodel.FollowListViewModel
import no.priteria.nrkut.ui.viewmodel.MainActivityViewModel
import zendesk.support.guide.ViewArticleActivity

/**
 * Someone else's list in the list sheet of the map: header, dates, the paged items and a
 * follow/unfollow button. Lists of the user are shown by MyListFragment.
 */
class FollowListFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that span throws,
     * so view code must run only while the view exists.
     */
    private var _binding: FragmentFollowListBinding? = null
    val binding get() = _binding!!

    /**
     * Holds the card state last reported by the event bus, and decides which request the up/down
     * button posts.
     */
    private var isExpanded = false
    val viewModel: FollowListViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Assigned only when a list arrives, so it must not be read before then.
     */
    lateinit var followListAdapter: FollowListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFollowListBinding.inflate(inflater, container, false)
        val root: View = binding.root
        arguments?.let {
            // "listId" is the key MapFragment.openList puts in the bundle.
            val listId = it.getLong("listId", 0)
            // A missing listId reads as 0 and is still passed on. When there are no arguments at
            // all, nothing is requested.
            viewModel.getSjekkUTList(listId)
        }

        startObservers()

        binding.upDownButton.setOnClickListener {
            // Like MyListFragment: isExpanded changes when the ItemCardChanged event comes back.
            if (isExpanded)
                EventBus.getDefault().post(ChangeCard(false))
            else
                EventBus.getDefault().post(ChangeCard(true))
        }

        return root
    }

    private fun startObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled below that
            // state. The chain is rebuilt on each restart, so distinctUntilChanged starts empty
            // and a list emitted at that point rebuilds the adapters again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only a change of id restarts the block below. Other changes to the same list
                    // do not rebuild the adapters or the title.
                    viewModel.list
                        .filterNotNull()
                        .map { it.id }
                        .distinctUntilChanged()
                        .collectLatest { listId ->
                            val list = viewModel.list.value ?: return@collectLatest
                            binding.progressBar.visibility = View.GONE
                            binding.itemsRecyclerview.visibility = View.VISIBLE
                            binding.title.text = list.name
                            binding.itemsRecyclerview.layoutManager = LinearLayoutManager(activity)
                            binding.itemsRecyclerview.itemAnimator = DefaultItemAnimator()
                            binding.itemsRecyclerview.isNestedScrollingEnabled = true

                            // The header gets the view model and two callbacks. It sits first in
                            // the ConcatAdapter, so it scrolls above the items.
                            val headerAdapter = FollowListHeaderAdapter(
                                list,
                                ::openHelpArticle,
                                ::tappedFollowButton,
                                viewModel,
                                requireContext()
                            )
                            followListAdapter = FollowListAdapter(
                                ::openItem,
                                ::bookmarkItem,
                                requireContext()
                            )
                            binding.itemsRecyclerview.adapter =
                                ConcatAdapter(headerAdapter, followListAdapter)

                            // Set again for each list, so sharing always uses the list currently
                            // shown.
                            binding.menuButton.setOnClickListener {
                                openShareSheet(list)
                            }

                            // Runs until the list changes; collectLatest then starts over.
                            viewModel.fetchEntities(listId).collectLatest {
                                followListAdapter.submitData(it)
                            }
                        }
                }
            }
        }

        // Both messages appear as long snackbars on the main layout, observed with the view's
        // lifecycle.
        viewModel.successMessage.observe(viewLifecycleOwner) { message ->
            Snackbar.make(binding.main, message, Snackbar.LENGTH_LONG).show()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Snackbar.make(binding.main, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered between onStart and onStop, so card events sent while the fragment is stopped
        // are not received.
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

    /**
     * Delivered on the main thread because both handlers change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemCardChanged) {
        if (event.isExpanded)
            expandedCard()
        else
            minimizedCard()
    }

    private fun expandedCard() {
        isExpanded = true
        binding.extraTopSpace.visibility = View.VISIBLE
        binding.dragHandler.visibility = View.GONE
        binding.upDownButton.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.chevron_down)
        )
    }

    private fun minimizedCard() {
        isExpanded = false
        binding.extraTopSpace.visibility = View.GONE
        binding.dragHandler.visibility = View.VISIBLE
        // Collapsing also scrolls the list back to its first row, which is the header.
        binding.itemsRecyclerview.scrollToPosition(0)
        binding.upDownButton.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.chevron_up)
        )
    }

    private fun openHelpArticle() {
        val articleId: Long = 360020526299
        ViewArticleActivity.builder(articleId).withContactUsButtonVisible(false).show(requireContext())
    }

    /**
     * Following needs no confirmation; unfollowing asks first, as in FollowListsFragment.
     */
    private fun tappedFollowButton() {
        // isFollowing is compared with true, so a null value counts as not following and the list
        // is followed at once.
        if (viewModel.uiState.value.isFollowing == true) {
            val builder = AlertDialog.Builder(requireContext(), R.style.WhiteBackgroundAlert)
            builder.setPositiveButton(R.string.yes) { _, _ ->
                viewModel.unfollowList()
            }
            // Cancel only closes the dialog.
            builder.setNegativeButton(R.string.cancel) { _, _ -> }
            builder.setMessage(requireContext().getString(R.string.sjekkUT_list_unfollow_alert))
            builder.create().show()
        } else {
            viewModel.followList()
        }
    }

    fun openItem(item: ListShortItem) {
        mainActivityViewModel.openItemFromList(item)
    }

    /**
     * Saving or removing an item goes through the add-to-list dialog, whatever its state.
     */
    private fun bookmarkItem(item: ListShortItem, isBookmarked: Boolean) {
        EventBus.getDefault().post(ShowAddToListDialog(item))
    }

    private fun openShareSheet(list: UTList) {
        // The shared text is only a link, built by formatting the list_base_url string with the
        // list id.
        val shareUrl = getString(R.string.list_base_url, list.id.toString())
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareUrl)
        }
        // Wrapping the intent in a chooser makes the user pick the receiving app each time.
        startActivity(Intent.createChooser(sendIntent, "Del link"))
    }
}
