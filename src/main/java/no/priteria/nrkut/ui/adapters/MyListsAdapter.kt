/*
 * Shows the user's lists as paged cards. PagingDataAdapter feeds UTList items, compared by
 * UTListDiffUtilCallBack, into ViewHolder.bindPost, which fills in the title, bookmark count,
 * cabin/POI visit progress and a cover image. The four callbacks given at construction are passed
 * down through each bind. Tapping a card calls the click callback, and the overflow button opens a
 * popup menu whose delete, share and edit entries call the matching callback with that row's list.
 * The overflow button is hidden for the user's default list, so those menu actions are not offered
 * for it.
 */
package no.priteria.nrkut.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.ListitemMylistsBinding
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.CloudinaryTransformer

class MyListsAdapter(
    private val clickListener: (UTList) -> Unit,
    private val deleteListener: (UTList) -> Unit,
    private val shareListener: (UTList) -> Unit,
    private val editListener: (UTList) -> Unit,
    private val context: Context
) :
    PagingDataAdapter<UTList, MyListsAdapter.ViewHolder>(UTListDiffUtilCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemMylistsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * getItem returns null for a placeholder while a page loads; such rows are not bound and keep
     * whatever the recycled holder last showed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bindPost(
                item,
                clickListener,
                deleteListener,
                shareListener,
                editListener,
                context
            )
        }
    }


    class ViewHolder(val binding: ListitemMylistsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindPost(
            list: UTList,
            clickListener: (UTList) -> Unit,
            deleteListener: (UTList) -> Unit,
            shareListener: (UTList) -> Unit,
            editListener: (UTList) -> Unit,
            context: Context
        ) {
            // A new transformer is built on every bind and is used only to rewrite the first media
            // URL into a resized one.
            val transformer = CloudinaryTransformer(context)
            binding.title.text = list.name
            // This count includes every item, not only cabins and POIs.
            binding.numBookmarks.text = "${list.items.size} bokmerker"

            // This is the same cabin/POI tally as in the header adapter. For example, two cabins
            // with one visited, plus one item of another type, show "1 av 2".
            var possibleActives = 0
            var activeTrips = 0

            for (listItem in list.items) {
                if (listItem.entityType == EntityType.CABIN || listItem.entityType == EntityType.POI) {
                    possibleActives++
                    if (listItem.visited) {
                        activeTrips++
                    }
                }
            }

            // show progress only for lists containing cabins or POIs

            binding.sjekkUTProgress.visibility = if (possibleActives > 0) View.VISIBLE else View.GONE
            // The text is set even when the progress view is hidden, so a recycled row never keeps
            // an older count.
            binding.progressText.text =  "$activeTrips av $possibleActives"

            // show overflow menu for all but the user's default list
            binding.overflow.visibility = if (list.isUserDefault) View.GONE else View.VISIBLE

            // Only the first media entry is used, and null media or an empty media list falls back
            // to the placeholder. A real image is fitted whole, while the placeholder is cropped
            // to fill the view.
            val imageUrl = list.media?.getOrNull(0)?.url
            if (imageUrl != null) {
                val optimizedUrl = transformer.determineResizedUrl(imageUrl)
                binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.image.setImageURI(optimizedUrl)
            } else {
                binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.image.setImageDrawable(
                    ResourcesCompat.getDrawable(context.resources, R.drawable.placeholder, null)
                )
            }
            // Listeners are reassigned on each bind, so a recycled holder always acts on the list
            // it currently shows.
            binding.overflow.setOnClickListener {
                showMenu(
                    it,
                    R.menu.my_lists_menu,
                    list,
                    deleteListener,
                    shareListener,
                    editListener,
                    context
                )
            }

            binding.root.setOnClickListener { clickListener(list) }

        }

        /**
         * Builds a new popup anchored to the tapped overflow view each time the button is clicked.
         */
        private fun showMenu(
            v: View, @MenuRes menuRes: Int, item: UTList, deleteListener: (UTList) -> Unit,
            shareListener: (UTList) -> Unit,
            editListener: (UTList) -> Unit,
            context: Context
        ) {
            val popup = PopupMenu(context, v)
            popup.menuInflater.inflate(menuRes, popup.menu)

            // Returns true for any item, which marks the click as handled; ids other than delete,
            // share and edit do nothing.
            popup.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.delete) {
                    deleteListener(item)
                } else if (menuItem.itemId == R.id.share) {
                    shareListener(item)
                } else if (menuItem.itemId == R.id.edit) {
                    editListener(item)
                }
                true
            }

            popup.setOnDismissListener {  }
            popup.show()
        }
    }
}
