/*
 * Stores link items and reads them back by id, either one id or a list of ids, as LiveData.
 */
package no.priteria.nrkut.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import no.priteria.nrkut.data.database.entity.LinkItem

@Dao
abstract class LinkItemDao {
    /**
     * Returns the links with this id, as a list.
     */
    @Query("SELECT * FROM linkItem WHERE id = :itemId")
    abstract fun getById(itemId: Long): LiveData<List<LinkItem>>

    @Query("SELECT * FROM linkItem WHERE id IN(:ids)")
    abstract fun getAll(ids: List<Long>): LiveData<List<LinkItem>>

    /**
     * Returns the new rowids in the same order as the input list. Any key clash throws under the
     * default ABORT strategy.
     */
    @Insert
    abstract fun insertAll(linkItems: List<LinkItem>): List<Long>
}
