/*
 * Models a check-in as a sealed class with exactly two variants, so an exhaustive when over
 * CheckIn must handle both Offline and Online.
 */
package no.priteria.nrkut.data.service

sealed class CheckIn(open val id: Int?,
                     open val date: String,
                     open val name: String,
                     open val entityId: Long,
                     open val comment: String?) {

    /**
     * Offline keeps the id nullable, so it can hold a check-in that has no id yet.
     */
    data class Offline(override val id: Int?,
                       override val date: String,
                       override val name: String,
                       override val entityId: Long,
                       override val comment: String?) : CheckIn(id, date, name, entityId, comment)

    /**
     * Online narrows id to a non-null Int, so code holding this variant can use the id without a
     * null check.
     */
    data class Online(override val id: Int,
                      override val date: String,
                      override val name: String,
                      override val entityId: Long,
                      override val comment: String?) : CheckIn(id, date, name, entityId, comment)
}
