package no.priteria.nrkut.ui.adapters

import androidx.recyclerview.widget.DiffUtil

import no.priteria.nrkut.domain.models.UTList

class UTListDiffUtilCallBack : DiffUtil.ItemCallback<UTList>() {
    /**
     * Rows are matched by list id alone.
     */
    override fun areItemsTheSame(oldItem: UTList, newItem: UTList) = oldItem.id == newItem.id

    // UTList is a data class, so any changed field rebinds the row.
    override fun areContentsTheSame(oldItem: UTList, newItem: UTList) = oldItem == newItem
}
