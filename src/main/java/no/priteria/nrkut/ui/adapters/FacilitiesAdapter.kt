/*
 * Shows facility types in a RecyclerView, with each row showing a display name and an icon glyph.
 * Both are looked up in CabinUtil by the type's name. ListAdapter diffs each submitted list with a
 * callback that compares names only, so name is both the row identity and the whole content check.
 */
package no.priteria.nrkut.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.FacilityType
import no.priteria.nrkut.util.CabinUtil

class FacilitiesAdapter() : ListAdapter<FacilityType, FacilitiesAdapter.FacilitiesViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilitiesViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the cast requires
        // the layout root to be a ConstraintLayout.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.listitem_facility, parent, false) as ConstraintLayout
        val vm = v.apply {
            isClickable = true
            isFocusableInTouchMode = true
        }
        return FacilitiesViewHolder(vm)
    }

    override fun onBindViewHolder(holder: FacilitiesViewHolder, position: Int) {
        val type: FacilityType = getItem(position)
        holder.name.text = CabinUtil.getFacilityName(type.name)
        // Icon codes are hexadecimal code points in the icon font
        val icon = CabinUtil.getFontAwesomeIcon(type.name)
        // When there is no icon for this name, a fixed default code point is shown, so a recycled
        // row never keeps the previous item's glyph.
        if(icon != null)
            holder.icon.text = Character.toChars(icon.toInt(16)).concatToString()
        else
            holder.icon.text = Character.toChars("f041".toInt(16)).concatToString()
    }


    class FacilitiesViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var name: TextView = v.findViewById(R.id.name)
        var icon: TextView = v.findViewById(R.id.iconName)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<FacilityType> =
            object : DiffUtil.ItemCallback<FacilityType>() {
                override fun areItemsTheSame(oldItem: FacilityType, newItem: FacilityType): Boolean {
                    return oldItem.name == newItem.name
                }

                // Only name is compared, so a type whose other fields change but whose name stays
                // the same is not rebound.
                override fun areContentsTheSame(oldItem: FacilityType, newItem: FacilityType): Boolean {
                    return oldItem.name == newItem.name
                }
            }
    }
}
