/*
 * Maps list sort keys between their GraphQL strings and Kotlin constants, with a fallback for
 * unlisted values.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

enum class FindListsPageOptionsOrderByTypeEnum(
  val rawValue: String
) {
  ID(rawValue = "ID"),
  ACTIVE_FROM(rawValue = "ACTIVE_FROM"),
  NAME(rawValue = "NAME"),
  UPDATED_AT(rawValue = "UPDATED_AT"),
  CREATED_AT(rawValue = "CREATED_AT"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
    	name = "FindListsPageOptionsOrderByTypeEnum",
    	values = listOf(
          "ID",
          "ACTIVE_FROM",
          "NAME",
          "UPDATED_AT",
          "CREATED_AT"
        )
    )

    /**
     * Scans each constant, e.g. "ACTIVE_FROM" gives ACTIVE_FROM, while an unlisted "DATE" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): FindListsPageOptionsOrderByTypeEnum {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }

    /**
     * Returns only the five schema values, leaving out UNKNOWN__.
     */
    fun knownValues(): Array<FindListsPageOptionsOrderByTypeEnum> = arrayOf(ID,
        ACTIVE_FROM,
        NAME,
        UPDATED_AT,
        CREATED_AT)
  }
}
