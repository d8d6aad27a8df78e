/*
 * Input pairing the id of the list to change with its required update data.
 */
package no.priteria.nrkut.type

data class NTB_UpdateMyListInput(
  val id: Int,
  val `data`: NTB_MyListUpdateInput,
)
