/*
 * Binds a list of Venues into rows showing the name, a formatted distance, and a link that opens a
 * URL built from the venue's id, coordinates and name. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK and calls onBindViewHolder only for new or changed rows.
 */
package no.priteria.nrkut.ui.adapters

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
import no.priteria.nrkut.data.database.entity.Venues
import no.priteria.nrkut.util.DeviceUtil

class VenuesAdapter(private var context: Context) : ListAdapter<Venues, VenuesAdapter.VenuesViewHolder>(DIFF_CALLBACK) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VenuesViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_venues, parent, false) as ConstraintLayout

        v.isClickable = true
        v.isFocusableInTouchMode = true

        return VenuesViewHolder(v)
    }

    override fun onBindViewHolder(holder: VenuesViewHolder, position: Int) {

        // The item comes from the list last passed to submitList, and the !! throws on a null
        // entry.
        val venue = getItem(position)!!

        holder.name.text = venue.name
        // The distance is passed to the string resource as a format argument, so how it reads
        // depends on that resource's format.
        holder.distance.text = context.getString(R.string.getting_there_stoppesteder_distance, venue.distance)

        holder.link.setOnClickListener {
            // The URL is built on tap from the venue bound at that time, and the name fills two of
            // its format arguments.
            DeviceUtil.openURL(context.getString(R.string.entur,
                    venue.id,
                    venue.lon,
                    venue.lat,
                    venue.name,
                    venue.name), context)
        }
    }

    class VenuesViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var name: TextView = v.findViewById(R.id.name)
        var link: TextView = v.findViewById(R.id.link)
        var distance: TextView = v.findViewById(R.id.distance)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Venues>() {
            // Rows are matched by id. Name and distance are compared for contents, so a change in
            // either rebinds the row.
            override fun areItemsTheSame(oldItem: Venues, newItem: Venues): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Venues, newItem: Venues): Boolean {
                return oldItem.name == newItem.name && oldItem.distance == newItem.distance
            }
        }
    }
}
