/*
 * Compact reference to one entity: its id, type, optional name and map point, marked Serializable.
 */
package no.priteria.nrkut.ui.models

import com.mapbox.geojson.Point
import java.io.Serializable
import no.priteria.nrkut.enums.EntityType

data class ShortItem(
        val entityId: Long,
        val name: String?,
        val entityType: EntityType,
        val coordinate: Point
) : Serializable
