package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

/**
 * A enum for the possible order by clauses for the `findCabins` function.
 */
@Suppress("SpellCheckingInspection")
enum class NTB_FindCabinsPageOptionsOrderByTypeEnum(
  val rawValue: String
) {
  ID("ID"),

  NAME("NAME"),

  UPDATED_AT("UPDATED_AT"),

  CREATED_AT("CREATED_AT"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is not listed, so it never counts as a known value.
     */
    val type: EnumType = EnumType("NTB_FindCabinsPageOptionsOrderByTypeEnum", listOf("ID", "NAME",
        "UPDATED_AT", "CREATED_AT"))

    /**
     * Any other string, such as "name" in lower case, yields UNKNOWN__ rather than an exception.
     */
    fun safeValueOf(rawValue: String): NTB_FindCabinsPageOptionsOrderByTypeEnum {
      for (value: NTB_FindCabinsPageOptionsOrderByTypeEnum in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<NTB_FindCabinsPageOptionsOrderByTypeEnum> = arrayOf(
      ID,
      NAME,
      UPDATED_AT,
      CREATED_AT
    )
  }
}
