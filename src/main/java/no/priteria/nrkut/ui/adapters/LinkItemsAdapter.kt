/*
 * Shows LinkItem rows as titled text. Tapping a title opens its URL through DeviceUtil using the
 * context given to the constructor. Data comes in through submitList and is diffed with
 * DIFF_CALLBACK: rows are matched by id and compared by title.
 */
package no.priteria.nrkut.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.LinkItem
import no.priteria.nrkut.util.DeviceUtil

class LinkItemsAdapter(private val context: Context) :
    ListAdapter<LinkItem, LinkItemsAdapter.LinksViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinksViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.listitem_links, parent, false
        )
        (view as ConstraintLayout).isClickable = true
        // The root must be a ConstraintLayout or the cast throws. It is made clickable and
        // focusable, while the tap itself is handled on the link TextView.
        view.isFocusableInTouchMode = true
        return LinksViewHolder(view)
    }

    override fun onBindViewHolder(holder: LinksViewHolder, position: Int) {
        val link = getItem(position)
        holder.link.text = link.title
        // The listener captures this link, so a recycled holder opens the URL of the item it was
        // last bound to.
        holder.link.setOnClickListener {
            DeviceUtil.openURL(
                link.url, context
            )
        }
    }

    class LinksViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var link: TextView = view.findViewById(R.id.link)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<LinkItem> =
            object : DiffUtil.ItemCallback<LinkItem>() {
                override fun areItemsTheSame(
                    oldItem: LinkItem,
                    newItem: LinkItem
                ): Boolean {
                    // Rows keep their identity through id alone, so a LinkItem whose title or url
                    // changes is treated as the same row.
                    return oldItem.id == newItem.id
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: LinkItem,
                    newItem: LinkItem
                ): Boolean {
                    return if (newItem.title != null && oldItem.title != null) oldItem.title == newItem.title else true
                }
            }
    }
}
