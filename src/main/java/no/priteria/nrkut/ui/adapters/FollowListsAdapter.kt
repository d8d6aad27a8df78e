/*
 * Shows the user's followed lists as a paged RecyclerView. Each row shows a title, a progress
 * count, an image, an optional date range coloured by the list state, and an overflow menu. The
 * three callbacks and the context come in through the constructor and are handed to the ViewHolder
 * on every bind. A tap on the row goes to clickListener. The overflow menu routes its unfollow and
 * share entries to removeListener and shareListener.
 */
package no.priteria.nrkut.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.ListitemSjekkutlistBinding
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.data.mappers.ListStates
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.CloudinaryTransformer

/**
 * Rows are diffed with UTListDiffUtilCallBack. The context given here, not the parent's, is used
 * to load images, drawables, colours and the popup menu.
 */
class FollowListsAdapter(
    private val clickListener: (UTList) -> Unit,
    private val removeListener: (UTList) -> Unit,
    private val shareListener: (UTList) -> Unit,
    private val context: Context
) :
    PagingDataAdapter<UTList, FollowListsAdapter.ViewHolder>(UTListDiffUtilCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the row its layout params.
        val binding = ListitemSjekkutlistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // PagingDataAdapter can return null for a position that is not loaded yet. Such rows are
        // not bound here.
        item?.let {
            holder.bindPost(item, clickListener, removeListener, shareListener, context)
        }
    }

    class ViewHolder(val binding: ListitemSjekkutlistBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindPost(
            list: UTList,
            clickListener: (UTList) -> Unit,
            removeListener: (UTList) -> Unit,
            shareListener: (UTList) -> Unit,
            context: Context
        ) {

            // A new transformer is built on every bind. It is used only to turn the first media
            // URL into a resized one.
            val cloudinaryTransformer = CloudinaryTransformer(context)
            binding.title.text = list.name
            // Only cabins and points of interest count towards progress
            var numItems = 0
            // Example: a list with two cabins, one POI and one item of another type gives numItems
            // = 3. With numVisits = 1 the text reads "1 av 3".
            for (item in list.items) {
                if (item.entityType == EntityType.CABIN || item.entityType == EntityType.POI) {
                    numItems++
                }
            }
            // The progress view is hidden when no item counts, but progressText is still set, for
            // example to "0 av 0".
            binding.sjekkUTProgress.visibility = if (numItems > 0) View.VISIBLE else View.GONE
            binding.progressText.text = "${list.numVisits} av $numItems"
            // Only the first media entry is used. A null or empty media list falls through to the
            // placeholder drawable, which is centre-cropped rather than fit-centred.
            val url = list.media?.let { if (it.isNotEmpty()) it[0].url else null }
            if (url != null) {
                val resizedUrl = cloudinaryTransformer.determineResizedUrl(url)
                binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.image.setImageURI(resizedUrl)
            } else {
                binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.image.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.placeholder,
                        null
                    )
                )
            }
            binding.overflow.setOnClickListener {
                showMenu(
                    it,
                    R.menu.public_lists_unfollow_menu,
                    list,
                    removeListener,
                    shareListener,
                    context
                )
            }
            // The whole row reports the list to clickListener. The overflow button has its own
            // listener for the menu.
            binding.root.setOnClickListener { clickListener(list) }

            // This first pass sets only visibility and the date text: NODATE hides the calendar
            // row and the three dated states show activeFrom–activeTo. Other states leave whatever
            // a recycled holder had.
            when (list.listState) {
                ListStates.NODATE -> {
                    binding.calendarIcon.visibility = View.GONE
                    binding.listStatusDate.visibility = View.GONE
                }
                ListStates.ACTIVE, ListStates.UPCOMING, ListStates.DEACTIVE -> {
                    binding.calendarIcon.visibility = View.VISIBLE
                    binding.listStatusDate.visibility = View.VISIBLE
                    binding.listStatusDate.text =
                        "${UTList.outputFormat.format(list.activeFrom)} - ${UTList.outputFormat.format(
                            list.activeTo
                        )}"
                }
                else -> {
                }
            }
            // This second pass sets only colours: ACTIVE and UPCOMING are green and DEACTIVE is
            // red. NODATE keeps the old colours, which stay out of sight because its views are
            // gone.
            when (list.listState) {
                ListStates.ACTIVE -> {
                    binding.listStatusDate.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorGreenBase
                        )
                    )
                    binding.calendarIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorGreenBase
                        )
                    )
                }
                ListStates.DEACTIVE -> {
                    binding.listStatusDate.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorRedBase
                        )
                    )
                    binding.calendarIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorRedBase
                        )
                    )
                }
                ListStates.UPCOMING -> {
                    binding.listStatusDate.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorGreenBase
                        )
                    )
                    binding.calendarIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorGreenBase
                        )
                    )
                }
                else -> {
                }
            }
        }

        private fun showMenu(
            v: View,
            @MenuRes menuRes: Int,
            item: UTList,
            removeListener: (UTList) -> Unit,
            shareListener: (UTList) -> Unit,
            context: Context
        ) {
            // A new PopupMenu is built each time the overflow is tapped. It captures the list
            // bound at that moment.
            val popup = PopupMenu(context, v)
            popup.menuInflater.inflate(menuRes, popup.menu)
            // Returning true marks every menu click as handled, including ids other than unfollow
            // and share, which do nothing.
            popup.setOnMenuItemClickListener { listItem ->
                if (listItem.itemId == R.id.unfollow) {
                    removeListener.invoke(item)
                } else if (listItem.itemId == R.id.share) {
                    shareListener.invoke(item)
                }
                true
            }
            popup.setOnDismissListener {
            }
            // Show the popup menu.
            popup.show()
        }
    }
}
