/*
 * Maps order-direction strings to enum constants and reads any unrecognised string as UNKNOWN__
 * instead of failing.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

enum class NTB_OrderByDirectionEnum(
  val rawValue: String
) {
  ASC("ASC"),
  DESC("DESC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema type lists only ASC and DESC, and UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType(
      name = "NTB_OrderByDirectionEnum",
      values = listOf("ASC", "DESC")
    )

    /**
     * Matching is exact and case-sensitive, so "asc" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): NTB_OrderByDirectionEnum = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__

    /**
     * an array of all the known values
     */
    fun knownValues(): Array<NTB_OrderByDirectionEnum> = arrayOf(
      ASC,
      DESC
    )
  }
}
