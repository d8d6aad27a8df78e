/*
 * Defines the row stored in the "lists" table for a bookmark list. It holds the list's descriptive
 * data, counts, ownership and follow flags, and an optional active date range. The mutable fields
 * after state track loading: failedToLoad, isLoading, detailsLoaded and forceUpdate default to
 * false, and lastUpdated stays null until it is set. Because bookmarked is marked @Ignore, Room
 * never writes it to a column or reads it back, so it exists only on the in-memory object.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.ColumnInfo

import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

import no.priteria.nrkut.data.mappers.ListStates

@Entity(
    tableName = "lists"
)
/**
 * id is the primary key, so inserting a second list with the same id conflicts with the existing
 * row. The column default "0" on the four status flags stores false when an SQL insert leaves them
 * out.
 */
data class BookmarkList(
    @PrimaryKey val id: Long,
     val title: String,
    val description: String,
    val createdAt: ZonedDateTime,
    val primaryPictureUri: String? = null,
    val numBookmarks: Int,
    val numVisits: Int? = null,
    val isPublic: Boolean,
    val isUserDefault: Boolean,
    val isOwner: Boolean,
    val isFollowing: Boolean? = null,
    val state: ListStates,

    var activeFrom: ZonedDateTime? = null, //null if no activeRange
    var activeTo: ZonedDateTime? = null, //null if no activeRange
    var followersCount: Int? = null,

    @ColumnInfo(defaultValue = "0") var failedToLoad: Boolean = false,
    @ColumnInfo(defaultValue = "0") var isLoading: Boolean = false,
    @ColumnInfo(defaultValue = "0") var detailsLoaded: Boolean = false,
    var lastUpdated: Long? = null,
    @ColumnInfo(defaultValue = "0") var forceUpdate: Boolean = false,
    @Ignore var bookmarked: Boolean
) {
    /**
     * Room reads rows through this constructor. It sets failedToLoad, isLoading, detailsLoaded, forceUpdate and
     * bookmarked to false. It takes isFollowing before isOwner and swaps them back when
     * delegating, so callers must follow this order.
     */
    constructor(id: Long,
                title: String,
                description: String,
                createdAt: ZonedDateTime,
                primaryPictureUri: String?,
                numBookmarks: Int,
                numVisits: Int?,
                isPublic: Boolean,
                isUserDefault: Boolean,
                isFollowing: Boolean?,
                isOwner: Boolean,
                state: ListStates,
                activeFrom: ZonedDateTime?,
                activeTo: ZonedDateTime?,
                followersCount: Int?,
                lastUpdated: Long? = null
                ) : this(
                    id, title, description, createdAt, primaryPictureUri,
                    numBookmarks, numVisits, isPublic, isUserDefault, isOwner, isFollowing, state,
                    activeFrom, activeTo, followersCount, false, false, false, lastUpdated, false, false
                )
}
