/*
 * Input pairing the id of the checkin to change with its required update data.
 */
package no.priteria.nrkut.type

data class NTB_UpdateCheckinInput(
  val id: Int,
  val `data`: NTB_CheckinUpdateInput,
)
