/*
 * Tells DiffUtil how to compare bookmark items: two items are the same row when their shortId
 * matches, and their contents are equal only when the visit date, title, subtitle, image URL and
 * distance also match.
 */
package no.priteria.nrkut.ui.adapters

import androidx.recyclerview.widget.DiffUtil

import no.priteria.nrkut.ui.models.BookmarkModel

class DiffUtilCallBack : DiffUtil.ItemCallback<BookmarkModel>() {
    /**
     * Matching shortIds let DiffUtil treat an edited bookmark as a change in place rather than a
     * removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: BookmarkModel, newItem: BookmarkModel) = oldItem.shortId == newItem.shortId

    override fun areContentsTheSame(oldItem: BookmarkModel, newItem: BookmarkModel) =
        oldItem.shortId == newItem.shortId &&
                oldItem.lastVisitedDate == newItem.lastVisitedDate &&
                oldItem.title == newItem.title &&
                oldItem.subTitle == newItem.subTitle &&
                oldItem.imageURL == newItem.imageURL &&
                oldItem.distance == newItem.distance
}
