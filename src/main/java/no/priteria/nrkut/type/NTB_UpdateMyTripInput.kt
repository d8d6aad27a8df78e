/*
 * Input object pairing a trip's numeric id with its update data.
 */
package no.priteria.nrkut.type

data class NTB_UpdateMyTripInput(
  val id: Int,
  val data: NTB_MyTripUpdateInput,
)
