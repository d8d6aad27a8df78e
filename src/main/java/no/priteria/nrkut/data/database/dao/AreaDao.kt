/*
 * Writes areas and their links to cabins, routes and trips into Room. The three combined methods
 * each insert the areas and then one kind of cross reference inside a single transaction. Every
 * insert replaces rows whose keys already exist.
 */
package no.priteria.nrkut.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import no.priteria.nrkut.data.database.entity.Area
import no.priteria.nrkut.data.database.entity.CabinAreaCrossRef
import no.priteria.nrkut.data.database.entity.RouteAreaCrossRef
import no.priteria.nrkut.data.database.entity.TripAreaCrossRef

@Dao
abstract class AreaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(areas: List<Area>)

    /**
     * These three are plain blocking calls; the combined methods below invoke them within their
     * suspend transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllCabinRefs(crossRefs: List<CabinAreaCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllRouteRefs(crossRefs: List<RouteAreaCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllTripRefs(crossRefs: List<TripAreaCrossRef>)

    @Transaction
    open suspend fun insertAllWithCabinCrossRefs(areas: List<Area>, crossRefs: List<CabinAreaCrossRef>) {
        insertAll(areas)
        insertAllCabinRefs(crossRefs)
    }

    @Transaction
    open suspend fun insertAllWithRouteCrossRefs(areas: List<Area>, crossRefs: List<RouteAreaCrossRef>) {
        insertAll(areas)
        insertAllRouteRefs(crossRefs)
    }

    @Transaction
    open suspend fun insertAllWithTripCrossRefs(areas: List<Area>, crossRefs: List<TripAreaCrossRef>) {
        insertAll(areas)
        insertAllTripRefs(crossRefs)
    }
}
