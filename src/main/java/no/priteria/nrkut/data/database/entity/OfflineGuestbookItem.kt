package no.priteria.nrkut.data.database.entity


import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity with a null id, so Room assigns the key on insert. Several columns are renamed
 * (checkinId is stored as "entryId", date as "datetime"), so SQL queries must use the column
 * names.
 */
@Entity(
    tableName = "offlineGuestbookItems"
)
data class OfflineGuestbookItem(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    val userId: Int?,
    var checkinId: Int? = null,
    var entityId : Int,
    var date: String = "",
    var unixTime: Long = 0L,
    var localOfflineCheckinId: Int,
    var checkinIsUploaded: Boolean = false,
    var imageIsUploaded: Boolean = false,
    var imageURI: String? = null,
    var imagePublicId: String? = null,
    var imageMediaId: Int? = null,
    var comment: String
)
