/*
 * Stores media entities together with the cross references that link them to trips, POIs or
 * routes. Each insertAllWith… method inserts the media first and then one kind of reference, in
 * one transaction.
 */
package no.priteria.nrkut.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Transaction
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.database.entity.PoiMediaCrossRef
import no.priteria.nrkut.data.database.entity.RouteMediaCrossRef
import no.priteria.nrkut.data.database.entity.TripMediaCrossRef

@Dao
abstract class MediaDao {

    /**
     * If the reference insert throws, the media inserted just before it are rolled back too. The
     * same holds for the POI and route variants below.
     */
    @Transaction
    open fun insertAllWithTripCrossRefs(
        media: List<MediaEntity>,
        crossRefs: List<TripMediaCrossRef>
    ) {
        insertAll(media)
        insertAllTripRefs(crossRefs)
    }

    @Transaction
    open fun insertAllWithPoiCrossRefs(
        media: List<MediaEntity>,
        crossRefs: List<PoiMediaCrossRef>
    ) {
        insertAll(media)
        insertAllPoiRefs(crossRefs)
    }

    @Transaction
    open fun insertAllWithRouteCrossRefs(
        media: List<MediaEntity>,
        crossRefs: List<RouteMediaCrossRef>
    ) {
        insertAll(media)
        insertAllRouteRefs(crossRefs)
    }

    @Insert
    abstract fun insertAll(media: List<MediaEntity>)

    @Insert
    abstract fun insertAllTripRefs(crossRefs: List<TripMediaCrossRef>)

    @Insert
    abstract fun insertAllPoiRefs(crossRefs: List<PoiMediaCrossRef>)

    @Insert
    abstract fun insertAllRouteRefs(crossRefs: List<RouteMediaCrossRef>)
}
