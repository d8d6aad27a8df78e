/*
 * Declares the custom scalar NTB_DateTimeScalar, whose values are typed as kotlin.Any.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("NAME_SHADOWING")
class NTB_DateTimeScalar {
    companion object {
        val type = CustomScalarType(
            "NTB_DateTimeScalar",
            "kotlin.Any"
        )
    }
}
