package no.priteria.nrkut.data.service

import no.priteria.nrkut.domain.models.UTList

/**
 * Wrapper for combining a list with its bookmark state
 */
data class UTListBookmarked(
    val list: UTList,
    val isBookmarked: Boolean,
)
