package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows each list–cabin pair only once. Inserting a repeated pair conflicts.
 */
@Entity(tableName = "element_lists_cabins_cross_ref", primaryKeys = ["listId","cabinId"])
data class ListCabinCrossRef(
    @ColumnInfo(name = "listId", index = true)
    val listId: Long,
    @ColumnInfo(name = "cabinId", index = true)
    val cabinId: Long
)
