/*
 * Converts the sort keys for report page options between their GraphQL string form and enum
 * constants. Strings outside the five known keys fall back to UNKNOWN__.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

enum class NTB_FindReportsPageOptionsOrderByTypeEnum(val rawValue: String) {
  ID("ID"),
  UPDATED_AT("UPDATED_AT"),
  CREATED_AT("CREATED_AT"),
  ACTIVE_FROM("ACTIVE_FROM"),
  ACTIVE_TO("ACTIVE_TO"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "NTB_FindReportsPageOptionsOrderByTypeEnum",
      listOf(
        "ID",
        "UPDATED_AT",
        "CREATED_AT",
        "ACTIVE_FROM",
        "ACTIVE_TO"
      )
    )
    fun safeValueOf(`rawValue`: String): NTB_FindReportsPageOptionsOrderByTypeEnum =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
    /**
     * Lists the same five keys as the EnumType above and leaves out UNKNOWN__, which stands for
     * unmatched input in safeValueOf.
     */
    fun knownValues(): Array<NTB_FindReportsPageOptionsOrderByTypeEnum> = arrayOf(
        ID,
        UPDATED_AT,
        CREATED_AT,
        ACTIVE_FROM,
        ACTIVE_TO)
  }
}
