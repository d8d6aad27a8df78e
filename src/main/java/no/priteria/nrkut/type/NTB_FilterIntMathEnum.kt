/*
 * Enum of three integer comparison modes, with UNKNOWN__ as the fallback for raw strings that
 * match no constant.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.EnumType

@Suppress("NAME_SHADOWING")
enum class NTB_FilterIntMathEnum(
    val rawValue: String,
) {
    GREATER_OR_EQUAL("GREATER_OR_EQUAL"),
    LESSER_OR_EQUAL("LESSER_OR_EQUAL"),
    RANGE("RANGE"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Lists only the three known names and leaves out UNKNOWN__.
         */
        val type: EnumType = EnumType("NTB_FilterIntMathEnum",
                listOf("GREATER_OR_EQUAL" , "LESSER_OR_EQUAL" , "RANGE" ))

        /**
         * Linear search over all constants; "RANGE" gives RANGE, while "EQUAL" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): NTB_FilterIntMathEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        fun knownValues(): Array<NTB_FilterIntMathEnum> = arrayOf(GREATER_OR_EQUAL, LESSER_OR_EQUAL, RANGE)
    }
}
