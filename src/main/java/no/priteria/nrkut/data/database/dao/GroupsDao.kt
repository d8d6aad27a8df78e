/*
 * Stores groups and the cross-reference rows that link them to trips, POIs or routes. Each
 * insertGroupsWith… method writes the groups first and then one kind of link, inside one
 * transaction. The two getters read groups back as LiveData.
 */
package no.priteria.nrkut.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.data.database.entity.PoiGroupCrossRef
import no.priteria.nrkut.data.database.entity.RouteGroupCrossRef
import no.priteria.nrkut.data.database.entity.TripGroupCrossRef

@Dao
abstract class GroupsDao {

    /**
     * If either insert throws, for example on a duplicate group id under the default ABORT
     * strategy, both inserts roll back, so no cross references remain without their groups.
     */
    @Transaction
    open fun insertGroupsWithTripCrossRef(groups: List<Group>, crossRefs: List<TripGroupCrossRef>) {
        insertAll(groups)
        insertAllTripRefs(crossRefs)
    }

    @Transaction
    open fun insertGroupsWithPoiCrossRef(groups: List<Group>, crossRefs: List<PoiGroupCrossRef>) {
        insertAll(groups)
        insertAllPoiRefs(crossRefs)
    }

    @Transaction
    open fun insertGroupsWithRouteCrossRef(
        groups: List<Group>,
        crossRefs: List<RouteGroupCrossRef>
    ) {
        insertAll(groups)
        insertAllRouteRefs(crossRefs)
    }

    /**
     * The LiveData value is null while no group has this id.
     */
    @Query("SELECT * FROM `groups` WHERE id == :id")
    abstract fun getGroupById(id: Long): LiveData<Group>

    /**
     * An empty id list gives an empty list, not an error.
     */
    @Query("SELECT * FROM `groups` WHERE id IN(:id)")
    abstract fun getGroupsById(id: List<Long>): LiveData<List<Group>>

    @Insert
    abstract fun insert(group: Group)

    @Insert
    abstract fun insertAll(groups: List<Group>)

    @Insert
    abstract fun insertAllTripRefs(crossRefs: List<TripGroupCrossRef>)

    @Insert
    abstract fun insertAllPoiRefs(crossRefs: List<PoiGroupCrossRef>)

    @Insert
    abstract fun insertAllRouteRefs(crossRefs: List<RouteGroupCrossRef>)
}
