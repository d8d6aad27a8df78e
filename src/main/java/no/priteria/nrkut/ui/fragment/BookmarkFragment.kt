/*
 * Shows the user's bookmarks in a paged list, switches between that list and an empty-state view,
 * opens sign-in from a button, and forwards taps as events. onCreateView builds the views and
 * adapter, then calls fetchBookmarks, which feeds paging data from the view model into the
 * adapter. Taps come back from the adapter through onBookmarkClicked and are posted to the default
 * EventBus as OldBookmarkTapped.
 */
package no.priteria.nrkut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.events.OldBookmarkTapped
import no.priteria.nrkut.ui.activity.SignInActivity
import no.priteria.nrkut.ui.adapters.BookmarkAdapter
import no.priteria.nrkut.ui.models.BookmarkModel
import no.priteria.nrkut.ui.viewmodel.BookmarkViewModel
import no.priteria.nrkut.util.DeviceUtil
import org.greenrobot.eventbus.EventBus

/**
 * Passes itself to BookmarkAdapter as the click listener, so the adapter reports taps here.
 */
class BookmarkFragment : ViewpageBaseFragment(), BookmarkAdapter.OnBookmarkClickListener {

    private val bookmarkViewModel: BookmarkViewModel by viewModels()
    private lateinit var rootView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyText: View
    private lateinit var mainView: RelativeLayout

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookmarkAdapter: BookmarkAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_bookmark, container, false)
        recyclerView = rootView.findViewById(R.id.recyclerView)
        emptyText = rootView.findViewById(R.id.emptyText)
        mainView = rootView.findViewById(R.id.main)

        bookmarkAdapter = BookmarkAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = bookmarkAdapter

        // This local shadows the field of the same name, and both look up R.id.main.
        val mainView: RelativeLayout = rootView.findViewById(R.id.main)
        // Shifts content down by networkWarningHeight, converted from dp to pixels.
        mainView.setPadding(0, DeviceUtil.dpToPx(networkWarningHeight), 0, 0)

        // Visibility follows getAllBookmarksLive, not the paged adapter contents, so an empty list
        // shows emptyText even while paging is still loading. Tied to viewLifecycleOwner, the
        // observer stops when this view is destroyed.
        bookmarkViewModel.getAllBookmarksLive().observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                recyclerView.visibility = View.VISIBLE
                emptyText.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                emptyText.visibility = View.VISIBLE
            }
        }

        rootView.findViewById<TextView>(R.id.loginButton).setOnClickListener {
            startActivity(Intent(requireContext(), SignInActivity::class.java))
        }
        // Must run after the adapter is assigned, since the collector submits into
        // bookmarkAdapter.
        fetchBookmarks()

        return rootView
    }

    private fun fetchBookmarks() {
        // The view lifecycle scope cancels collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a still-running submitData when newer paging data arrives.
            bookmarkViewModel.fetchBookmarks().collectLatest {
                bookmarkAdapter.submitData(it)
            }
        }

    }

    override fun onBookmarkClicked(bookmark: BookmarkModel) {
        // Delivered to whatever subscribers are registered on the default bus for
        // OldBookmarkTapped.
        EventBus.getDefault().post(OldBookmarkTapped(bookmark))
    }
}
