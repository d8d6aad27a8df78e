/*
 * Span in days, hours and minutes; unset parts default to zero.
 */
package no.priteria.nrkut.data.database.entity

data class Duration(
  val days: Int = 0,
  val hours: Int = 0,
  val minutes: Int = 0
)
