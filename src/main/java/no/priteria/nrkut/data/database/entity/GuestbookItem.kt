/*
 * Describes one row of the Room table guestbookItems: a guestbook comment with its date kept both
 * as text and as unixTime.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
@Entity(
    tableName = "guestbookItems"
)
data class GuestbookItem (
    @PrimaryKey var id: Long? = null,
    var entityId: Long,
    var date: String,
    var unixTime: Long = 0,
    var imageURI: String? = null,
    var comment: String,
    var isOffline: Boolean,
    var userName: String,
    val userId: Int?,
    val userImageUrl: String?
)
