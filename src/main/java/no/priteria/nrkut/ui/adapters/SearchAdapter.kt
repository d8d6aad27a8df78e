/*
 * Shows a fixed list of SearchViewItem entries as header rows or result rows, each with its own
 * view binding. getItemViewType returns the item's resource, onCreateViewHolder turns that value
 * into a layout, and onBindViewHolder fills whichever binding the holder holds. Result icons are
 * looked up by drawable name at bind time, and binding the last position fires an optional
 * end-of-list callback.
 */
package no.priteria.nrkut.ui.adapters

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import no.priteria.nrkut.R
import no.priteria.nrkut.databinding.ListitemSearchBinding
import no.priteria.nrkut.databinding.ListitemSearchHeaderBinding
import no.priteria.nrkut.ui.activity.SearchViewItem

import timber.log.Timber

class SearchAdapter(val searchItems: List<SearchViewItem>) : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    private var onEndOfListReached: (() -> Unit)? = null

    /**
     * Each holder is built from exactly one of the two bindings, so the other stays null and the
     * bind code reaches views through safe calls.
     */
    class ViewHolder : RecyclerView.ViewHolder {

        var headerBinding: ListitemSearchHeaderBinding? = null
        var regularItemBinding: ListitemSearchBinding? = null

        constructor(binding: ListitemSearchHeaderBinding) : super(binding.root) {
            this.headerBinding = binding
        }

        constructor(binding: ListitemSearchBinding) : super(binding.root) {
            this.regularItemBinding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only a view type equal to R.layout.listitem_search gets a result row, and every other
        // value gets the header layout.
        return if (viewType == R.layout.listitem_search) {
            val binding = ListitemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        } else {
            val binding = ListitemSearchHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val searchItem = searchItems[position]

        if (searchItem is SearchViewItem.HeaderItem) {
            holder.headerBinding?.header?.text = searchItem.name
        } else if (searchItem is SearchViewItem.ResultItem) {
            holder.regularItemBinding?.title?.text = searchItem.item.name
            holder.regularItemBinding?.subTitle?.text = searchItem.item.type
            try {
                val context = holder.itemView.context
                // getIdentifier returns 0 when no drawable has that name, and loading id 0 throws
                // Resources.NotFoundException, which the catch below logs and reports so the bind
                // does not crash.
                @DrawableRes val icon = context.resources.getIdentifier(searchItem.item.imageName, "drawable", context.packageName)
                holder.regularItemBinding?.icon?.setImageDrawable(ContextCompat.getDrawable(context, icon))

                if ("map_marker" == searchItem.item.imageName) {
                    // In night mode the map marker is tinted with textColor, and in day or
                    // undefined mode it is left as drawn.
                    when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_NO -> {
                        }
                        Configuration.UI_MODE_NIGHT_YES -> {
                            val color = ContextCompat.getColor(context, R.color.textColor)
                            holder.regularItemBinding?.icon?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        }
                        Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                        }
                    }
                } else {
                    // Clearing the filter stops a recycled holder that once showed a tinted marker
                    // from tinting a different icon.
                    holder.regularItemBinding?.icon?.clearColorFilter()
                }
            } catch (e: Resources.NotFoundException) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(
                        IllegalStateException("Icon with name '" + searchItem.item.imageName + "' not found", e))
            }
        }

        // With 10 items, binding position 9 runs the callback if one is set.
        if (position == searchItems.size - 1) {
            if (onEndOfListReached != null) {
                onEndOfListReached!!.invoke()
            }
        }
    }

    override fun getItemCount(): Int {
        return this.searchItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return searchItems[position].resource
    }

}
