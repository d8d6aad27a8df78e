/*
 * Maps check-in type strings to enum constants, keeping UNKNOWN__ out of the schema descriptor so
 * unrecognised strings still decode.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

enum class NTB_CheckinTypeEnum(val rawValue: String) {
  
  GPS("GPS"),
  
  MANUEL("MANUEL"),
  
  ADMIN_MANUEL("ADMIN_MANUEL"),
  
  /**
   * Returned by [Companion.safeValueOf] for raw values that are not known to this version.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the three schema values; UNKNOWN__ exists on the client side alone.
     */
    val type: EnumType =
        EnumType(
            name = "NTB_CheckinTypeEnum",
            listOf("GPS", "MANUEL", "ADMIN_MANUEL")
        )

    /**
     * Scans the constants linearly: "GPS" gives GPS, while an unlisted string such as "QR" gives
     * UNKNOWN__ instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): NTB_CheckinTypeEnum = NTB_CheckinTypeEnum.values()
        .firstOrNull { it.rawValue == rawValue } ?:
        NTB_CheckinTypeEnum.UNKNOWN__

    /**
     * Unlike values(), this leaves out UNKNOWN__.
     */
    fun knownValues(): Array<NTB_CheckinTypeEnum> = arrayOf(
        GPS,
        MANUEL,
        ADMIN_MANUEL
    )
  }
}
