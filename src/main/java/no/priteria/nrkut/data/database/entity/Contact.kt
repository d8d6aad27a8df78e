/*
 * Plain holder of optional contact fields, each defaulting to null.
 */
package no.priteria.nrkut.data.database.entity

data class Contact(
  val name: String? = null,
  val email: String? = null,
  val phone: String? = null,
  val cellPhone: String? = null,
)
