package no.priteria.nrkut.data.models

/**
 * An accessibility feature of a cabin, stored as JSON in the cabin's accessibilities column.
 */
data class Accessibility(
    val id: Int,
    val name: String
)
