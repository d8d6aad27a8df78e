/*
 * Shows a paged set of lists, each with a button that marks whether the item being bookmarked is
 * in that list. Each row's click calls the supplied lambda with the list and the new wanted state,
 * then swaps the button for a progress bar. That loading state stays until the row is bound again
 * with new data.
 */
package no.priteria.nrkut.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import no.priteria.nrkut.R
import no.priteria.nrkut.data.service.UTListBookmarked
import no.priteria.nrkut.databinding.ListitemBookmarkAddToListBinding
import no.priteria.nrkut.domain.models.UTList

class BookmarksListAddAdapter(
    private val clickListener: (list: UTList, markSelected: Boolean) -> Unit,
    private val context: Context
) : PagingDataAdapter<UTListBookmarked, BookmarksListAddAdapter.ViewHolder>(
    BookmarkAddToListDiffUtilCallBack()
) {

    /**
     * View binding replaces findViewById lookups; false leaves attaching to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemBookmarkAddToListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Placeholder positions return null and are skipped until their data has loaded.
        val item = getItem(position)
        if (item != null) {
            holder.bindPost(item, clickListener, context)
        }
    }

    class ViewHolder(val binding: ListitemBookmarkAddToListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindPost(
            utListBookmarked: UTListBookmarked,
            clickListener: (list: UTList, markSelected: Boolean) -> Unit,
            context: Context
        ) {
            binding.listName.text = utListBookmarked.list.name
            // Resets the loading state each bind, since a recycled holder may still be hiding its
            // button after an earlier click.
            binding.progressBar.visibility = View.GONE
            binding.bookmarkButton.visibility = View.VISIBLE

            // A bookmarked list shows the filled icon and its click asks to unmark (false); an
            // unbookmarked list shows the outline icon and its click asks to mark (true).
            if (utListBookmarked.isBookmarked) {
                binding.bookmarkButton.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.bookmark)
                )
                binding.bookmarkRow.setOnClickListener {
                    // The spinner is shown before the callback runs, so the row signals pending
                    // work while the caller updates the data.
                    binding.progressBar.visibility = View.VISIBLE
                    binding.bookmarkButton.visibility = View.GONE
                    clickListener(utListBookmarked.list, false)
                }
            } else {
                binding.bookmarkButton.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.bookmark_outline)
                )
                binding.bookmarkRow.setOnClickListener {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.bookmarkButton.visibility = View.GONE
                    clickListener(utListBookmarked.list, true)
                }
            }
        }
    }
}
