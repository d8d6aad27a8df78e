/*
 * Exposes the NTB_EntityCheckinInfo object type descriptor, built with only its name.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("NAME_SHADOWING")
class NTB_EntityCheckinInfo {
    companion object {
        val type = ObjectType.Builder(name = "NTB_EntityCheckinInfo").build()
    }
}
