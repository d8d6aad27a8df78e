/*
 * Tells DiffUtil how to compare bookmarked-list rows. Rows count as the same item when their list
 * IDs match. Their contents count as unchanged only when the ID and name match and the whole
 * objects compare equal.
 */
package no.priteria.nrkut.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import no.priteria.nrkut.data.service.UTListBookmarked

class BookmarkAddToListDiffUtilCallBack : DiffUtil.ItemCallback<UTListBookmarked>() {

    override fun areItemsTheSame(oldItem: UTListBookmarked, newItem: UTListBookmarked): Boolean {
        return oldItem.list.id == newItem.list.id
    }

    override fun areContentsTheSame(
        oldItem: UTListBookmarked,
        newItem: UTListBookmarked
    ): Boolean {
        return oldItem.list.id == newItem.list.id && oldItem.list.name == newItem.list.name &&
            oldItem == newItem
    }

}
