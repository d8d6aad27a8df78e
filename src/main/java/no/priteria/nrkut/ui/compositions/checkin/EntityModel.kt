/*
 * Holds the data for one check-in entity: its id, its name, an optional map point, its visit
 * count, its type and an optional icon name.
 */
package no.priteria.nrkut.ui.compositions.checkin

import com.mapbox.geojson.Point
import no.priteria.nrkut.enums.EntityType

data class EntityModel(
    val shortId: Long,
    val name: String,
    val location: Point?,
    val numberOfVisits: Int,
    val itemType: EntityType,
    val iconName: String?
)
