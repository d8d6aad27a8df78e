/*
 * Binds a list of Group rows into owner list items, each showing the name, a link text that opens
 * the group's page, and a logo loaded through Fresco. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK, then calls onCreateViewHolder for new rows and onBindViewHolder to fill them, so
 * the adapter keeps no list of its own.
 */
package no.priteria.nrkut.ui.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.util.DeviceUtil

class OwnerAdapter(private val context: Context) : ListAdapter<Group, OwnerAdapter.OwnerViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OwnerViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_owner, parent, false) as ConstraintLayout

        v.isClickable = true
        v.isFocusableInTouchMode = true

        return OwnerViewHolder(v)
    }

    override fun onBindViewHolder(holder: OwnerViewHolder, position: Int) {

        // getItem reads from the list last handed to submitList, and the !! throws if that entry
        // is null.
        val owner = getItem(position)!!

        holder.owner.text = owner.name
        holder.ownerLink.text = context.getString(R.string.cabin_about_owner, owner.name)
        // The listener is set on every bind, so a recycled row opens the URL of the owner it now
        // shows.
        holder.ownerLink.setOnClickListener {
            DeviceUtil.openURL(context.getString(R.string.short_group_url, owner.id), context)
        }

        if (owner.logoUrl != null) {
            val uri = Uri.parse(owner.logoUrl)
            holder.ownerLogo.setImageURI(uri, context)
        } else {
            // A null URI clears any image a recycled row still shows from an earlier owner, and
            // the cast picks the Uri overload of setImageURI.
            holder.ownerLogo.setImageURI(null as Uri?, context)
        }
    }

    class OwnerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ownerLogo: SimpleDraweeView
        var owner: TextView = v.findViewById(R.id.owner)
        var ownerLink: TextView = v.findViewById(R.id.ownerLink)

        init {
            ownerLogo = v.findViewById(R.id.ownerLogo)
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Group>() {
            override fun areItemsTheSame(oldItem: Group, newItem: Group): Boolean {
                return oldItem.id == newItem.id
            }

            // The name and logoUrl are compared, so a Group whose logoUrl changes under the same
            // name is rebound.
            override fun areContentsTheSame(oldItem: Group, newItem: Group): Boolean {
                return oldItem.name == newItem.name && oldItem.logoUrl == newItem.logoUrl
            }
        }
    }
}
