package no.priteria.nrkut.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import no.priteria.nrkut.data.database.entity.LinkItem

@Dao
abstract class LinkItemDao {
    /**
     * Several links can share one itemId, hence a list.
     */
    @Query("SELECT * FROM LinkItem WHERE itemId = :itemId")
    abstract fun getById(itemId: Long): LiveData<List<LinkItem>>

    @Query("SELECT * FROM LinkItem WHERE itemId IN(:ids)")
    abstract fun getAll(ids: List<Long>): LiveData<List<LinkItem>>

    /**
     * Returns the new row ids in the order of the input list.
     */
    @Insert
    abstract fun insertAll(linkItems: List<LinkItem>): List<Long>
}
