/*
 * Maps the sort keys for POI page options between their GraphQL string form and enum constants.
 * Any string outside the four known keys becomes UNKNOWN__ instead of throwing.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

enum class NTB_FindPoisPageOptionsOrderByTypeEnum(val rawValue: String) {
  ID("ID"),
  NAME("NAME"),
  UPDATED_AT("UPDATED_AT"),
  CREATED_AT("CREATED_AT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "NTB_FindPoisPageOptionsOrderByTypeEnum",
      listOf(
        "ID",
        "NAME",
        "UPDATED_AT",
        "CREATED_AT"
      )
    )
    /**
     * Compares rawValue exactly and case-sensitively, so "name" yields UNKNOWN__ rather than NAME.
     */
    fun safeValueOf(`rawValue`: String): NTB_FindPoisPageOptionsOrderByTypeEnum = values().find {
        it.rawValue == rawValue } ?: UNKNOWN__
    fun knownValues(): Array<NTB_FindPoisPageOptionsOrderByTypeEnum> = arrayOf(
        ID,
        NAME,
        UPDATED_AT,
        CREATED_AT)
  }
}
