/*
 * Maps route type strings to constants, and any string not listed here maps to UNKNOWN__.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

enum class NTB_RouteTypeEnum(val rawValue: String) {
  FOOT("FOOT"),
  BIKE("BIKE"),
  SKI("SKI"),
  OTHER("OTHER"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      "NTB_RouteTypeEnum", 
      listOf(
        "FOOT",
        "BIKE",
        "SKI",
        "OTHER"
      )
    )

    /**
     * Scans every constant for an exact match, so "RUN" matches none and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): NTB_RouteTypeEnum = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    /**
     * Returns the four declared types without UNKNOWN__, matching the names in type.
     */
    fun knownValues(): Array<NTB_RouteTypeEnum> = arrayOf(
      FOOT,
      BIKE,
      SKI,
      OTHER,
    )
  }
}
