/*
 * Shows a list of HTGTAccessibleItem rows, each a name plus an icon drawn as a single character of
 * an icon font. The adapter is a ListAdapter, so the contents come from submitList and are diffed
 * with DIFF_CALLBACK.
 */
package no.priteria.nrkut.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.HTGTAccessibleItem

class HTGTAccessibleAdapter :
    ListAdapter<HTGTAccessibleItem, HTGTAccessibleAdapter.HTGTAccessibleViewHolder>(
        DIFF_CALLBACK
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HTGTAccessibleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.listitem_facility, parent, false
        )
        (view as ConstraintLayout).isClickable = true
        // The root must be a ConstraintLayout or the cast above throws. It is made clickable and
        // focusable in touch mode even though no click listener is set.
        view.isFocusableInTouchMode = true
        return HTGTAccessibleViewHolder(view)
    }

    override fun onBindViewHolder(holder: HTGTAccessibleViewHolder, position: Int) {
        val item: HTGTAccessibleItem = getItem(position)
        holder.name.text = item.name
        // The icon name is a hex code point of the icon font
        if (item.iconName != null) {
            // iconName is read as hexadecimal and turned into the character for that code point. A
            // value that is not valid hex throws NumberFormatException. A null iconName uses a
            // fixed code point instead.
            holder.icon.text = String(Character.toChars(item.iconName!!.toInt(16)))
        } else {
            holder.icon.text = String(Character.toChars("f041".toInt(16)))
        }
    }

    class HTGTAccessibleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name: TextView = view.findViewById(R.id.name)
        var icon: TextView = view.findViewById(R.id.iconName)

    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<HTGTAccessibleItem> =
            object : DiffUtil.ItemCallback<HTGTAccessibleItem>() {
                override fun areItemsTheSame(
                    oldItem: HTGTAccessibleItem,
                    newItem: HTGTAccessibleItem
                ): Boolean {
                    // Identity and contents are both judged by name alone. Two items with the same
                    // name count as the same row, and a change to iconName alone does not rebind
                    // it.
                    return oldItem.name == newItem.name
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: HTGTAccessibleItem,
                    newItem: HTGTAccessibleItem
                ): Boolean {
                    return oldItem.name == newItem.name
                }
            }
    }
}
