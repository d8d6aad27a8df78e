/*
 * Models the two kinds of rows in the search list, each carrying the layout resource used to
 * inflate it.
 */
package no.priteria.nrkut.ui.activity

import no.priteria.nrkut.R
import no.priteria.nrkut.domain.SearchItem

/**
 * Heterogenous types for the search activity list.
 */
sealed class SearchViewItem (val resource: Int) {

    data class HeaderItem(val name: String): SearchViewItem(R.layout.listitem_search_header)

    data class ResultItem(val item: SearchItem): SearchViewItem(R.layout.listitem_search)

}
