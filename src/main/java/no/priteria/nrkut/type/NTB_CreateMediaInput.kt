/*
 * Input with required URI, type and status fields, none optional.
 */
package no.priteria.nrkut.type

@Suppress("NAME_SHADOWING")
data class NTB_CreateMediaInput(
    val uri: String,
    val type: String,
    val status: NTB_StatusEnum,
)
