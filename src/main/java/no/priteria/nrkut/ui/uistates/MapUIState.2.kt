package no.priteria.nrkut.ui.uistates

/**
 * These return false for every state other than EntityDetail, so callers need no type check.
 */
val MapMainState.isExpandedCardState: Boolean
    get() = this is MapMainState.EntityDetail && this.expandedState == ExpandedState.Expanded

/**
 * After the smart cast this reads EntityDetail's own member, because members win over extensions.
 */
val MapMainState.isBrowsingRelatedItems: Boolean
    get() = this is MapMainState.EntityDetail && this.isBrowsingRelatedItems

val MapMainState.isDefaultCardState: Boolean
    get() = this is MapMainState.EntityDetail && this.expandedState == ExpandedState.Default
