package no.priteria.nrkut.data.database.entity


import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity with a null id, so Room assigns the key on insert. Columns carry the property
 * names (checkinId, date, ...).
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
