/*
 * Writes POI types and their links to POIs. insertPoiTypesWithPoiCrossRefs upserts the types, then
 * the cross-refs, in one transaction, so a failure in either rolls both back.
 */
package no.priteria.nrkut.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import no.priteria.nrkut.data.database.entity.PoiPoiTypeCrossRef
import no.priteria.nrkut.data.database.entity.PoiType

@Dao
open abstract class POITypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(poiTypes: List<PoiType>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllPoiRefs(crossRefs: List<PoiPoiTypeCrossRef>)

    @Transaction
    open fun insertPoiTypesWithPoiCrossRefs(
        poiTypes: List<PoiType>,
        crossRefs: List<PoiPoiTypeCrossRef>
    ) {
        insertAll(poiTypes)
        insertAllPoiRefs(crossRefs)
    }

    /**
     * Removes the type with this String id, and an unknown id deletes nothing.
     */
    @Query("DELETE FROM poitype where id = :id")
    abstract fun delete(id: String)

    @Query("DELETE FROM POITYPE")
    abstract fun deleteAll()
}
