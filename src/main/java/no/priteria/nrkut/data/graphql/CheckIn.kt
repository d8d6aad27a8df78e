/*
 * Plain value holder for a check-in; userId may be null.
 */
package no.priteria.nrkut.data.graphql

data class CheckIn(
    val entityId: Int,
    val date: String,
    val id: Int,
    val userId: Int?
)
