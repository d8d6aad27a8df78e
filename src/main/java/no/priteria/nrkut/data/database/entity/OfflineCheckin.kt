package no.priteria.nrkut.data.database.entity

/**
 * id defaults to null and numRetries to zero, and comment cannot change once set.
 */
data class OfflineCheckin (
        var id: Int? = null,
        var date: String,
        var name: String,
        var entityId: Long,
        var numRetries: Int = 0,
        val comment: String? = null
)
