/*
 * Room row storing an endCursor string; a null id is generated on insert.
 */
package no.priteria.nrkut.data.database.entity


import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "guestbookCursors"
)
data class GuestbookCursor(
        @PrimaryKey(autoGenerate = true) var id: Int? = null,
        val endCursor: String
)
