package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity with a null id, so Room assigns the key on insert. Several columns are renamed
 * (checkinId is stored as "entryId", date as "datetime"), so SQL queries must use the column
 * names.
 */
@Entity
data class OfflineGuestbookItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    val userId: Int?,
    @ColumnInfo(name = "entryId")
    var checkinId: Int? = null,
    var entityId : Int,
    @ColumnInfo(name = "datetime")
    var date: String = "",
    @ColumnInfo(name = "unixtime")
    var unixTime: Long = 0L,
    var localOfflineCheckinId: Int,
    @ColumnInfo(name = "is_uploaded")
    var checkinIsUploaded: Boolean = false,
    var imageIsUploaded: Boolean = false,
    @ColumnInfo(name = "imageUri")
    var imageURI: String? = null,
    @ColumnInfo(name = "public_id")
    var imagePublicId: String? = null,
    @ColumnInfo(name = "media_id")
    var imageMediaId: Int? = null,
    var comment: String
)
