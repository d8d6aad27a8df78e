/*
 * Maps the trip search ordering names onto constants, with UNKNOWN__ catching any name this client
 * does not list. The schema type and knownValues both leave UNKNOWN__ out.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

enum class NTB_FindTripsPageOptionsOrderByTypeEnum(val rawValue: String) {
  ID("ID"),
  NAME("NAME"),
  UPDATED_AT("UPDATED_AT"),
  CREATED_AT("CREATED_AT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "NTB_FindTripsPageOptionsOrderByTypeEnum",
      listOf(
          "ID",
          "NAME",
          "UPDATED_AT",
          "CREATED_AT"
      )
    )

    /**
     * Scans every constant by exact rawValue, so "name" or a new ordering yields UNKNOWN__ instead
     * of throwing.
     */
    fun safeValueOf(rawValue: String): NTB_FindTripsPageOptionsOrderByTypeEnum =
        values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    /**
     * All known values, without UNKNOWN__
     */
    fun knownValues(): Array<NTB_FindTripsPageOptionsOrderByTypeEnum> {
      return arrayOf(
        ID,
        NAME,
        UPDATED_AT,
        CREATED_AT
      )
    }
  }
}
