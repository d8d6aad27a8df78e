/*
 * Implements the bookmark-list data access interface over a Room-managed SQLite database. Writes
 * go through insertion adapters, a deletion adapter and reusable prepared statements; each runs on
 * a coroutine inside its own transaction. Reads return a single row, a reactive Flow or a paged
 * source. Every ListWithAll read scans the cursor twice: the first pass makes an empty bucket per
 * list id, three batched relation queries fill the buckets, then the second pass builds each
 * result. One Converters instance serves every binder and reader for dates, points, gradings, item
 * types and tag lists.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import no.priteria.nrkut.data.database.AppDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mapbox.geojson.Point;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import no.priteria.nrkut.data.database.converters.Converters;
import no.priteria.nrkut.data.database.entity.BookmarkList;
import no.priteria.nrkut.data.database.entity.EntityInList;
import no.priteria.nrkut.data.database.entity.Group;
import no.priteria.nrkut.data.database.entity.ListGroupCrossRef;
import no.priteria.nrkut.data.database.entity.ListMediaCrossRef;
import no.priteria.nrkut.data.database.entity.ListWithAll;
import no.priteria.nrkut.data.database.entity.MediaEntity;
import no.priteria.nrkut.data.mappers.ListStates;
import no.priteria.nrkut.enums.EntityType;
import no.priteria.nrkut.util.TripUtil;

/**
 * Holds one database handle, one adapter per written entity type and one shared statement per
 * fixed UPDATE or DELETE. The constructor builds all of them once, and every call after that
 * reuses them. Each adapter's column list in createQuery must stay in step with the bind positions
 * in its bind method, or values land in the wrong columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkListDao_Impl implements BookmarkListDao {
  // The database that every adapter, statement, query and transaction in this class runs against.
  // It is also the lock that shared statements and invalidation tracking are tied to.
  private final RoomDatabase __db;

  // Writes the lists table with INSERT OR REPLACE. A row with a clashing key is replaced as a
  // whole, so the counters and flags stored on it are overwritten by the values carried on the
  // object passed in.
  private final EntityInsertionAdapter<BookmarkList> __insertionAdapterOfBookmarkList;

  // Shared by every bind method and every row reader in this class. Each to-text conversion here
  // has a matching from-text conversion used on read, for example zonedDateTimeToString with
  // fromZonedDateString, and the two must round-trip for stored rows to read back equal.
  private final Converters __converters = new Converters();

  // Writes the media table with INSERT OR REPLACE, so re-inserting a media id overwrites its url,
  // caption, photographer fields, order and tags.
  private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

  // Writes list-to-media links with INSERT OR IGNORE. Linking a pair that already exists keeps the
  // existing row instead of failing the transaction.
  private final EntityInsertionAdapter<ListMediaCrossRef> __insertionAdapterOfListMediaCrossRef;

  // Writes the groups table with INSERT OR REPLACE, so a group id seen again overwrites name, url
  // and logo url.
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  // Writes list-to-group links with INSERT OR IGNORE, so a duplicate link is skipped quietly.
  private final EntityInsertionAdapter<ListGroupCrossRef> __insertionAdapterOfListGroupCrossRef;

  // Writes list members with INSERT OR REPLACE. A member whose key matches an existing row
  // replaces it, which is how bookmark, visit and detail fields on a member get refreshed.
  private final EntityInsertionAdapter<EntityInList> __insertionAdapterOfEntityInList;

  // Deletes a list row by id alone. Any other field on the object handed in has no effect on which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<BookmarkList> __deletionAdapterOfBookmarkList;

  // Each shared statement below compiles its SQL once and is handed out through acquire and
  // release. Every caller binds its own arguments after acquiring and must release in a finally
  // block so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithId;

  // Adds a signed amount to the bookmark counter of one list. It does not set the counter to an
  // absolute value.
  private final SharedSQLiteStatement __preparedStmtOfIncreaseNumItems;

  // Rewrites only title, description and the public flag of one list.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Marks one list followed and raises its follower count in the same statement.
  private final SharedSQLiteStatement __preparedStmtOfFollowList;

  // Marks one list not followed and lowers its follower count in the same statement.
  private final SharedSQLiteStatement __preparedStmtOfUnFollowList;

  // Removes exactly one member, matched on list id and entity id together.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEntityInList;

  // Removes every member row of one list.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEntitiesInList;

  // Sets the loading flag of one list from a bound 1 or 0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsLoading;

  // Sets the failed-to-load flag of one list from a bound 1 or 0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFailedToLoad;

  // Takes the database handle and builds every adapter and shared statement against it. None of
  // them prepares SQL until first used.
  public BookmarkListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkList = new EntityInsertionAdapter<BookmarkList>(__db) {
      @Override
      public String createQuery() {
        // The twenty placeholders take bind positions 1 to 20 in exactly this column order. Adding
        // or moving a column needs the same change in the bind method below.
        return "INSERT OR REPLACE INTO `lists` (`id`,`title`,`description`,`createdAt`,`primaryPictureUri`,`numBookmarks`,`numVisits`,`isPublic`,`isUserDefault`,`isOwner`,`isFollowing`,`state`,`activeFrom`,`activeTo`,`followersCount`,`failedToLoad`,`isLoading`,`detailsLoaded`,`lastUpdated`,`forceUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkList value) {
        // Object-typed fields bind SQL NULL when null and their value otherwise. Primitive fields
        // such as the id and the bookmark count always bind a number.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // createdAt is stored as text produced by the shared converter. A null result from the
        // converter is bound as NULL rather than as an empty string.
        final String _tmp = __converters.zonedDateTimeToString(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getPrimaryPictureUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryPictureUri());
        }
        stmt.bindLong(6, value.getNumBookmarks());
        if (value.getNumVisits() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNumVisits());
        }
        // Plain booleans are stored as 1 for true and 0 for false. Every reader in this class
        // turns any non-zero integer back into true.
        final int _tmp_1 = value.isPublic() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2 = value.isUserDefault() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3 = value.isOwner() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        // isFollowing is a nullable Boolean, so it has three states: null binds NULL, true binds 1
        // and false binds 0. This keeps an unknown follow state distinct from not following when
        // the row is read back.
        final Integer _tmp_4;
        if (value.isFollowing() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isFollowing() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        // The state enum is stored as its constant name through the private switch further down. A
        // null state binds NULL without reaching the switch.
        if (value.getState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, __ListStates_enumToString(value.getState()));
        }
        // The active window start and end use the same date-to-text converter as createdAt, each
        // binding NULL when the converter returns null.
        final String _tmp_6 = __converters.zonedDateTimeToString(value.getActiveFrom());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        final String _tmp_7 = __converters.zonedDateTimeToString(value.getActiveTo());
        if (_tmp_7 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_7);
        }
        // followersCount is nullable, and a stored NULL matters to the follow and unfollow
        // statements: SQL arithmetic on NULL yields NULL, so the count stays NULL after either
        // one.
        if (value.getFollowersCount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getFollowersCount());
        }
        // These four flags are bound like the other booleans. On read they are not constructor
        // arguments; each reader sets them through setters after the object is built.
        final int _tmp_8 = value.getFailedToLoad() ? 1 : 0;
        stmt.bindLong(16, _tmp_8);
        final int _tmp_9 = value.isLoading() ? 1 : 0;
        stmt.bindLong(17, _tmp_9);
        final int _tmp_10 = value.getDetailsLoaded() ? 1 : 0;
        stmt.bindLong(18, _tmp_10);
        // lastUpdated is a nullable Long. A stored NULL makes the refresh comparison queries count
        // zero for that list, because any comparison with NULL is not true.
        if (value.getLastUpdated() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getLastUpdated());
        }
        final int _tmp_11 = value.getForceUpdate() ? 1 : 0;
        stmt.bindLong(20, _tmp_11);
      }
    };
    this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders map to bind positions 1 to 7 in the order listed. The order column
        // name is quoted because ORDER is an SQL keyword.
        return "INSERT OR REPLACE INTO `media` (`id`,`url`,`caption`,`photographerName`,`photographerEmail`,`order`,`tags`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCaption());
        }
        if (value.getPhotographerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhotographerName());
        }
        if (value.getPhotographerEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhotographerEmail());
        }
        // The order field is a primitive int, so it always binds a number, with no NULL branch.
        stmt.bindLong(6, value.getOrder());
        // The tag list is turned into one JSON string. The media relation reader turns it back
        // with jsonToList, so both sides must agree on the format.
        final String _tmp = __converters.listToJson(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__insertionAdapterOfListMediaCrossRef = new EntityInsertionAdapter<ListMediaCrossRef>(__db) {
      @Override
      public String createQuery() {
        // The link holds only the two ids, both primitive longs bound as positions 1 and 2, so no
        // NULL handling is needed.
        return "INSERT OR IGNORE INTO `list_to_media` (`listId`,`mediaId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListMediaCrossRef value) {
        stmt.bindLong(1, value.getListId());
        stmt.bindLong(2, value.getMediaId());
      }
    };
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // Group rows carry an id and three nullable text fields, bound in this order.
        return "INSERT OR REPLACE INTO `groups` (`id`,`name`,`url`,`logoUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
      }
    };
    this.__insertionAdapterOfListGroupCrossRef = new EntityInsertionAdapter<ListGroupCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the media link adapter: two primitive ids, and an existing pair is
        // ignored.
        return "INSERT OR IGNORE INTO `list_to_group` (`listId`,`groupId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListGroupCrossRef value) {
        stmt.bindLong(1, value.getListId());
        stmt.bindLong(2, value.getGroupId());
      }
    };
    this.__insertionAdapterOfEntityInList = new EntityInsertionAdapter<EntityInList>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders cover the member row. The first two positions, list id and entity
        // id, are primitive and always bound; the rest may bind NULL.
        return "INSERT OR REPLACE INTO `lists_with_entities` (`listId`,`entityId`,`itemType`,`name`,`imageURL`,`coordinate`,`isBookmarked`,`isVisited`,`grading`,`activityType`,`distance`,`durationDays`,`durationHours`,`durationMinutes`,`poiType`,`serviceLevel`,`isDNTCabin`,`waymarkWinter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityInList value) {
        stmt.bindLong(1, value.getListId());
        stmt.bindLong(2, value.getEntityId());
        // The item type enum goes through the shared converter rather than the private ListStates
        // switch. The converter's null result binds NULL.
        final String _tmp = __converters.fromItemType(value.getItemType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImageURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageURL());
        }
        // The coordinate point is stored as text from fromPoint. The readers restore it with
        // toPoint, so the two must stay inverse to each other.
        final String _tmp_1 = __converters.fromPoint(value.getCoordinate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Bookmark and visit markers are plain booleans stored as 1 or 0 and are never NULL.
        final int _tmp_2 = value.isBookmarked() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3 = value.isVisited() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        // Trip grading is stored as text through tripGradingToString. Readers restore it with
        // gradingStringToTripGrading.
        final String _tmp_4 = __converters.tripGradingToString(value.getGrading());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        if (value.getActivityType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActivityType());
        }
        // Distance and the three duration parts are nullable integers. NULL means no value, which
        // is kept apart from zero.
        if (value.getDistance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDistance());
        }
        if (value.getDurationDays() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDurationDays());
        }
        if (value.getDurationHours() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDurationHours());
        }
        if (value.getDurationMinutes() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDurationMinutes());
        }
        if (value.getPoiType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPoiType());
        }
        if (value.getServiceLevel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getServiceLevel());
        }
        // The cabin marker is a nullable Boolean with the same three-state NULL, 1 or 0 mapping as
        // isFollowing on lists.
        final Integer _tmp_5;
        if (value.isDNTCabin() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isDNTCabin() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
        if (value.getWaymarkWinter() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWaymarkWinter());
        }
      }
    };
    this.__deletionAdapterOfBookmarkList = new EntityDeletionOrUpdateAdapter<BookmarkList>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, at position 1. handle reports the number of rows removed, which
        // the delete method below discards.
        return "DELETE FROM `lists` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkList value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of the lists table in one statement and binds no arguments. The
        // statement names no other table.
        final String _query = "DELETE FROM lists";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the entity-based delete but keyed by a raw id. An id with no row deletes
        // nothing and raises no error.
        final String _query = "DELETE FROM lists WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfIncreaseNumItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the delta and the second the list id. For example, a count of 5
        // with a delta of 3 becomes 8, and a delta of -1 on 5 gives 4.
        final String _query = "UPDATE lists SET numBookmarks = numBookmarks + ? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders bind in the order title, description, public flag, id. Every other column
        // on the row keeps its value.
        final String _query = "UPDATE lists SET title=?, description=?, isPublic=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfFollowList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both changes happen in one UPDATE, so the flag and the count move together. A count of 4
        // becomes 5; a stored NULL count stays NULL.
        final String _query = "UPDATE lists SET isFollowing=1, followersCount=followersCount+1 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUnFollowList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Mirrors the follow statement: the flag becomes 0 and the count drops by one, so 5
        // becomes 4, for the row with the bound id.
        final String _query = "UPDATE lists SET isFollowing=0, followersCount=followersCount-1 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntityInList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both keys must match. The same entity held in another list is left alone.
        final String _query = "DELETE FROM lists_with_entities WHERE listId=? and entityId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEntitiesInList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears one list's members but leaves the list row itself, its media links and its group
        // links.
        final String _query = "DELETE FROM lists_with_entities WHERE listId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsLoading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is bound first, as 1 or 0, and the id second.
        final String _query = "UPDATE lists SET isLoading=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFailedToLoad = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same binding order as the loading flag: value first, id second.
        final String _query = "UPDATE lists SET failedToLoad=? WHERE id=?";
        return _query;
      }
    };
  }

  // Runs on Room's coroutine executor with the in-transaction option set. An explicit transaction
  // commits only if setTransactionSuccessful is reached. An exception from the adapter skips that
  // call, so endTransaction rolls the insert back.
  @Override
  public Object insert(final BookmarkList bookmarkList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookmarkList.insert(bookmarkList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The whole list batch shares one transaction, so either every list is written or, on an
  // exception, none is. An empty list commits with no rows written.
  @Override
  public Object insertAllBookmarkLists(final List<BookmarkList> lists,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookmarkList.insert(lists);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the row id of each inserted media row in input order, all written under one
  // transaction.
  @Override
  public Object insertAllMedia(final List<MediaEntity> media,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMediaEntity.insertAndReturnIdsList(media);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Links are written in one transaction and one row id comes back per input link.
  @Override
  public Object insertAllMediaRefs(final List<ListMediaCrossRef> refs,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfListMediaCrossRef.insertAndReturnIdsList(refs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Groups are written in one transaction, returning one row id per group in input order.
  @Override
  public Object insertAllGroups(final List<Group> groups, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfGroup.insertAndReturnIdsList(groups);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Group links are written in one transaction, returning one row id per link.
  @Override
  public Object insertAllGroupRefs(final List<ListGroupCrossRef> refs,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfListGroupCrossRef.insertAndReturnIdsList(refs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Despite the singular name, this takes a list of members and writes them all in one
  // transaction, returning their row ids in order.
  @Override
  public Object insertEntityInList(final List<EntityInList> entities,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfEntityInList.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row with the object's id inside a transaction. The count handle returns is
  // dropped, so a missing row passes silently.
  @Override
  public Object delete(final BookmarkList bookmarkList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBookmarkList.handle(bookmarkList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the interface's default body inside withTransaction and passes this instance, so every
  // DAO call that body makes lands on the methods here. Each of those nested calls opens its own
  // transaction; Room runs them inside the outer one, so the graph commits as a whole or not at
  // all.
  @Override
  public Object insertObjectGraph(final BookmarkList list, final List<EntityInList> entities,
      final List<MediaEntity> media, final List<Group> groups,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookmarkListDao.DefaultImpls.insertObjectGraph(BookmarkListDao_Impl.this, list, entities, media, groups, __cont), continuation);
  }

  // Same pattern as insertObjectGraph: the interface's default insertAll runs inside one outer
  // transaction, with this instance as the DAO it calls back into.
  @Override
  public Object insertAll(final List<ListWithAll> listsWithAll,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookmarkListDao.DefaultImpls.insertAll(BookmarkListDao_Impl.this, listsWithAll, __cont), continuation);
  }

  // Wraps the interface's default body in one transaction, so any queries that body makes through
  // this instance share a single transaction.
  @Override
  public Object getShouldRefreshList(final long id, final long timeout,
      final Continuation<? super Integer> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookmarkListDao.DefaultImpls.getShouldRefreshList(BookmarkListDao_Impl.this, id, timeout, __cont), continuation);
  }

  // The statement is acquired before the transaction starts and released in the outer finally. It
  // goes back to the pool even if beginTransaction or the delete throws. Order: acquire, begin,
  // execute, mark success, end, release.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // The id is bound before the try blocks. The inner finally ends the transaction and the outer
  // one releases the statement.
  @Override
  public Object deleteWithId(final long listId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, listId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteWithId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Both arguments are ints bound as longs: num at position 1 and listId at position 2, matching
  // the SQL placeholder order.
  @Override
  public Object increaseNumItems(final int num, final int listId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncreaseNumItems.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, num);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, listId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfIncreaseNumItems.release(_stmt);
        }
      }
    }, continuation);
  }

  // The parameter called name fills the title column. The id is bound last because its placeholder
  // sits in the WHERE clause after the three SET values.
  @Override
  public Object update(final long listid, final String name, final String description,
      final boolean isPublic, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // A null name binds NULL, which clears the stored title instead of leaving it unchanged.
        // The same applies to a null description below.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (description == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, description);
        }
        _argIndex = 3;
        final int _tmp = isPublic ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, listid);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, continuation);
  }

  // Binds only the id. The flag and the count change inside the SQL, with no read-modify-write in
  // Java.
  @Override
  public Object followList(final long listid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfFollowList.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, listid);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfFollowList.release(_stmt);
        }
      }
    }, continuation);
  }

  // Binds only the id. Each call lowers the stored count by one for the matching row.
  @Override
  public Object unFollowList(final long listid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnFollowList.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, listid);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUnFollowList.release(_stmt);
        }
      }
    }, continuation);
  }

  // List id binds to position 1 and entity id to position 2, matching the WHERE clause order.
  @Override
  public Object deleteEntityInList(final long listId, final long entityId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntityInList.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, listId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, entityId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteEntityInList.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes all members of the given list in one transaction. A list with no members deletes
  // nothing.
  @Override
  public Object deleteAllEntitiesInList(final long listId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEntitiesInList.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, listId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllEntitiesInList.release(_stmt);
        }
      }
    }, continuation);
  }

  // The Java boolean becomes 1 or 0 before binding, matching how the insertion adapter stores the
  // same column.
  @Override
  public Object updateIsLoading(final long id, final boolean isLoading,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsLoading.acquire();
        int _argIndex = 1;
        final int _tmp = isLoading ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIsLoading.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same shape as updateIsLoading, writing the failed-to-load column instead.
  @Override
  public Object updateFailedToLoad(final long id, final boolean failedToLoad,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFailedToLoad.acquire();
        int _argIndex = 1;
        final int _tmp = failedToLoad ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateFailedToLoad.release(_stmt);
        }
      }
    }, continuation);
  }

  // The query is built and bound once, outside the callable. The in-transaction option is off, so
  // the read runs outside a write transaction. The cancellation signal lets a cancelled coroutine
  // abort the running query.
  @Override
  public Object get(final long listId, final Continuation<? super BookmarkList> continuation) {
    final String _sql = "SELECT * FROM lists WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookmarkList>() {
      @Override
      public BookmarkList call() throws Exception {
        // The cursor is read in place without copying. It is closed, and the statement released,
        // in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column is looked up by name and must exist, or getColumnIndexOrThrow throws.
          // SELECT * on the lists table supplies all twenty.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfNumBookmarks = CursorUtil.getColumnIndexOrThrow(_cursor, "numBookmarks");
          final int _cursorIndexOfNumVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "numVisits");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfIsUserDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserDefault");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfActiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrom");
          final int _cursorIndexOfActiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTo");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final BookmarkList _result;
          // Only the first row is read. With no matching row the method resumes with null rather
          // than throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final ZonedDateTime _tmpCreatedAt;
            // The raw text, possibly null, goes to the converter, which produces the ZonedDateTime
            // or passes null through.
            _tmpCreatedAt = __converters.fromZonedDateString(_tmp);
            final String _tmpPrimaryPictureUri;
            if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final int _tmpNumBookmarks;
            _tmpNumBookmarks = _cursor.getInt(_cursorIndexOfNumBookmarks);
            final Integer _tmpNumVisits;
            if (_cursor.isNull(_cursorIndexOfNumVisits)) {
              _tmpNumVisits = null;
            } else {
              _tmpNumVisits = _cursor.getInt(_cursorIndexOfNumVisits);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpIsUserDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserDefault);
            _tmpIsUserDefault = _tmp_2 != 0;
            final boolean _tmpIsOwner;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_3 != 0;
            final Boolean _tmpIsFollowing;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsFollowing);
            }
            _tmpIsFollowing = _tmp_4 == null ? null : _tmp_4 != 0;
            final ListStates _tmpState;
            // The state text goes straight to the private switch with no NULL check. The switch
            // maps null to null and throws IllegalArgumentException for text other than the four
            // known names.
            _tmpState = __ListStates_stringToEnum(_cursor.getString(_cursorIndexOfState));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfActiveFrom);
            }
            final ZonedDateTime _tmpActiveFrom;
            _tmpActiveFrom = __converters.fromZonedDateString(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfActiveTo)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfActiveTo);
            }
            final ZonedDateTime _tmpActiveTo;
            _tmpActiveTo = __converters.fromZonedDateString(_tmp_6);
            final Integer _tmpFollowersCount;
            if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
              _tmpFollowersCount = null;
            } else {
              _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
            }
            final Long _tmpLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpLastUpdated = null;
            } else {
              _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            }
            // The constructor's parameter order differs from the column order: isFollowing comes
            // before isOwner here, while the table stores isOwner first. Arguments must follow the
            // constructor's order, not the column order.
            _result = new BookmarkList(_tmpId,_tmpTitle,_tmpDescription,_tmpCreatedAt,_tmpPrimaryPictureUri,_tmpNumBookmarks,_tmpNumVisits,_tmpIsPublic,_tmpIsUserDefault,_tmpIsFollowing,_tmpIsOwner,_tmpState,_tmpActiveFrom,_tmpActiveTo,_tmpFollowersCount,_tmpLastUpdated);
            // The four flags are not constructor parameters, so they are read after construction
            // and applied through setters. If they were left out, the object would keep whatever
            // defaults its constructor assigns.
            final boolean _tmpFailedToLoad;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_7 != 0;
            _result.setFailedToLoad(_tmpFailedToLoad);
            final boolean _tmpIsLoading;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_8 != 0;
            _result.setLoading(_tmpIsLoading);
            final boolean _tmpDetailsLoaded;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp_9 != 0;
            _result.setDetailsLoaded(_tmpDetailsLoaded);
            final boolean _tmpForceUpdate;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_10 != 0;
            _result.setForceUpdate(_tmpForceUpdate);
          } else {
            // No row means null, so callers must be ready for a missing list.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement both happen whether the mapping
          // succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a cold Flow that runs the query on collection and again whenever any of the six named
  // tables changes. A change to members, media, links or groups re-emits the list even when the
  // lists row itself is untouched.
  @Override
  public Flow<ListWithAll> getListFlow(final long listId) {
    final String _sql = "SELECT * FROM lists WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    // This table set decides which writes trigger a new emission. Any table read by the relation
    // helpers must be listed, or the emitted lists would go stale.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"lists_with_entities","list_to_media","media","list_to_group","groups","lists"}, new Callable<ListWithAll>() {
      @Override
      public ListWithAll call() throws Exception {
        // Runs the lists query for the bound id. The same statement object serves every emission
        // and is released only in finalize below.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfNumBookmarks = CursorUtil.getColumnIndexOrThrow(_cursor, "numBookmarks");
          final int _cursorIndexOfNumVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "numVisits");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfIsUserDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserDefault");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfActiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrom");
          final int _cursorIndexOfActiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTo");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          // Three maps keyed by list id. The first cursor pass only creates an empty list per id,
          // and the relation helpers then fill those same lists.
          final LongSparseArray<ArrayList<EntityInList>> _collectionEntities = new LongSparseArray<ArrayList<EntityInList>>();
          final LongSparseArray<ArrayList<MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<MediaEntity>>();
          final LongSparseArray<ArrayList<Group>> _collectionGroups = new LongSparseArray<ArrayList<Group>>();
          // First pass: for each row, create the buckets the relation queries will fill. No list
          // objects are built yet.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<EntityInList> _tmpEntitiesCollection = _collectionEntities.get(_tmpKey);
            if (_tmpEntitiesCollection == null) {
              _tmpEntitiesCollection = new ArrayList<EntityInList>();
              _collectionEntities.put(_tmpKey, _tmpEntitiesCollection);
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<MediaEntity> _tmpMediaCollection = _collectionMedia.get(_tmpKey_1);
            if (_tmpMediaCollection == null) {
              _tmpMediaCollection = new ArrayList<MediaEntity>();
              _collectionMedia.put(_tmpKey_1, _tmpMediaCollection);
            }
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Group> _tmpGroupsCollection = _collectionGroups.get(_tmpKey_2);
            if (_tmpGroupsCollection == null) {
              _tmpGroupsCollection = new ArrayList<Group>();
              _collectionGroups.put(_tmpKey_2, _tmpGroupsCollection);
            }
          }
          // Rewinds to before the first row, so moveToFirst below reads the row again after the
          // first pass moved the cursor to the end.
          _cursor.moveToPosition(-1);
          // Each helper runs one IN query per batch of at most 999 ids and appends matching rows
          // into the buckets made above.
          __fetchRelationshiplistsWithEntitiesAsnoBouvetNrkutDataDatabaseEntityEntityInList(_collectionEntities);
          __fetchRelationshipmediaAsnoBouvetNrkutDataDatabaseEntityMediaEntity(_collectionMedia);
          __fetchRelationshipgroupsAsnoBouvetNrkutDataDatabaseEntityGroup(_collectionGroups);
          final ListWithAll _result;
          if(_cursor.moveToFirst()) {
            final BookmarkList _tmpList;
            final boolean _tmp_1;
            // The list counts as absent only when every column is NULL. A row with even one
            // non-NULL column is built into a BookmarkList.
            _tmp_1 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfPrimaryPictureUri) && _cursor.isNull(_cursorIndexOfNumBookmarks) && _cursor.isNull(_cursorIndexOfNumVisits) && _cursor.isNull(_cursorIndexOfIsPublic) && _cursor.isNull(_cursorIndexOfIsUserDefault) && _cursor.isNull(_cursorIndexOfIsOwner) && _cursor.isNull(_cursorIndexOfIsFollowing) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfActiveFrom) && _cursor.isNull(_cursorIndexOfActiveTo) && _cursor.isNull(_cursorIndexOfFollowersCount) && _cursor.isNull(_cursorIndexOfFailedToLoad) && _cursor.isNull(_cursorIndexOfIsLoading) && _cursor.isNull(_cursorIndexOfDetailsLoaded) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfForceUpdate);
            if (_tmp_1) {
              _tmpList = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final ZonedDateTime _tmpCreatedAt;
              _tmpCreatedAt = __converters.fromZonedDateString(_tmp);
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final int _tmpNumBookmarks;
              _tmpNumBookmarks = _cursor.getInt(_cursorIndexOfNumBookmarks);
              final Integer _tmpNumVisits;
              if (_cursor.isNull(_cursorIndexOfNumVisits)) {
                _tmpNumVisits = null;
              } else {
                _tmpNumVisits = _cursor.getInt(_cursorIndexOfNumVisits);
              }
              final boolean _tmpIsPublic;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
              _tmpIsPublic = _tmp_2 != 0;
              final boolean _tmpIsUserDefault;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserDefault);
              _tmpIsUserDefault = _tmp_3 != 0;
              final boolean _tmpIsOwner;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOwner);
              _tmpIsOwner = _tmp_4 != 0;
              final Boolean _tmpIsFollowing;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsFollowing);
              }
              _tmpIsFollowing = _tmp_5 == null ? null : _tmp_5 != 0;
              final ListStates _tmpState;
              _tmpState = __ListStates_stringToEnum(_cursor.getString(_cursorIndexOfState));
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfActiveFrom);
              }
              final ZonedDateTime _tmpActiveFrom;
              _tmpActiveFrom = __converters.fromZonedDateString(_tmp_6);
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfActiveTo)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfActiveTo);
              }
              final ZonedDateTime _tmpActiveTo;
              _tmpActiveTo = __converters.fromZonedDateString(_tmp_7);
              final Integer _tmpFollowersCount;
              if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
                _tmpFollowersCount = null;
              } else {
                _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
              }
              final Long _tmpLastUpdated;
              if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                _tmpLastUpdated = null;
              } else {
                _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
              }
              _tmpList = new BookmarkList(_tmpId,_tmpTitle,_tmpDescription,_tmpCreatedAt,_tmpPrimaryPictureUri,_tmpNumBookmarks,_tmpNumVisits,_tmpIsPublic,_tmpIsUserDefault,_tmpIsFollowing,_tmpIsOwner,_tmpState,_tmpActiveFrom,_tmpActiveTo,_tmpFollowersCount,_tmpLastUpdated);
              final boolean _tmpFailedToLoad;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_8 != 0;
              _tmpList.setFailedToLoad(_tmpFailedToLoad);
              final boolean _tmpIsLoading;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_9 != 0;
              _tmpList.setLoading(_tmpIsLoading);
              final boolean _tmpDetailsLoaded;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_10 != 0;
              _tmpList.setDetailsLoaded(_tmpDetailsLoaded);
              final boolean _tmpForceUpdate;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_11 != 0;
              _tmpList.setForceUpdate(_tmpForceUpdate);
            }
            // Looks up the bucket by the row's id. A missing bucket becomes a fresh empty list, so
            // ListWithAll never gets a null collection.
            final ArrayList<EntityInList> _tmpEntitiesCollection_1 = _collectionEntities.get(_cursor.getLong(_cursorIndexOfId));
            final List<EntityInList> _tmpEntities;
            if (_tmpEntitiesCollection_1 != null) {
              _tmpEntities = _tmpEntitiesCollection_1;
            } else {
              _tmpEntities = new ArrayList<EntityInList>();
            }
            final ArrayList<MediaEntity> _tmpMediaCollection_1 = _collectionMedia.get(_cursor.getLong(_cursorIndexOfId));
            final List<MediaEntity> _tmpMedia;
            if (_tmpMediaCollection_1 != null) {
              _tmpMedia = _tmpMediaCollection_1;
            } else {
              _tmpMedia = new ArrayList<MediaEntity>();
            }
            final ArrayList<Group> _tmpGroupsCollection_1 = _collectionGroups.get(_cursor.getLong(_cursorIndexOfId));
            final List<Group> _tmpGroups;
            if (_tmpGroupsCollection_1 != null) {
              _tmpGroups = _tmpGroupsCollection_1;
            } else {
              _tmpGroups = new ArrayList<Group>();
            }
            // A ListWithAll is produced whenever a row exists, even if its list part is null
            // because every column was NULL.
            _result = new ListWithAll(_tmpList,_tmpEntities,_tmpMedia,_tmpGroups);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement is released only when the callable is finalized. It must outlive the
      // Flow's repeated runs, so it cannot be released after each emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // COUNT(*) always returns exactly one row, so the result is a number: 0 when no list is
  // followed. The null branches handle a missing row or a NULL value, neither of which COUNT(*)
  // produces.
  @Override
  public Object getNumberOfFollowingLists(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM lists WHERE isFollowing=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // A one-shot read: the statement is released in finally right after the single query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<Integer> getNumberOfListsFlow() {
    // Counts lists whose owner flag is 0, and re-emits each time the lists table changes.
    final String _sql = "SELECT COUNT(*) FROM lists WHERE isOwner=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"lists"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getListFlow, the statement is reused across emissions and released only on finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts rows with this id and the default flag set. Zero means the list is absent or not a
  // default list.
  @Override
  public Object checkIfListIsDefault(final long listId, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count(*) from lists where id=? AND isUserDefault=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Default lists come first, then non-default lists newest-created first. Rows whose isFollowing
  // is NULL match neither true nor false, because NULL compared with 0 or 1 is not true.
  @Override
  public PagingSource<Integer, ListWithAll> fetchBookmarkList(final boolean isOwner,
      final boolean isFollowing) {
    // Placeholders are positional, so the owner and following flags are bound twice. Positions 1
    // and 2 serve the default half and positions 3 and 4 the non-default half. For example, owner
    // true and following false bind 1, 0, 1, 0.
    final String _sql = "SELECT * FROM (SELECT * FROM lists WHERE isUserDefault=1 AND isOwner=? AND isFollowing=?) UNION ALL SELECT * FROM (SELECT * FROM lists WHERE isUserDefault=0 AND isOwner=? AND isFollowing=? ORDER BY createdAt DESC)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final int _tmp = isOwner ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isFollowing ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2 = isOwner ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    final int _tmp_3 = isFollowing ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    // LimitOffsetPagingSource runs this statement one page at a time with LIMIT and OFFSET and
    // invalidates itself when any of the six tables changes. The initializer block also passes
    // this source and the same tables to AppDatabase.invalidatedByWrites.
    return new LimitOffsetPagingSource<ListWithAll>(_statement, __db, "lists_with_entities","list_to_media","media","list_to_group","groups","lists") {
      { AppDatabase.invalidatedByWrites(__db, this, "lists_with_entities","list_to_media","media","list_to_group","groups","lists"); }
      @Override
      protected List<ListWithAll> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
        final int _cursorIndexOfNumBookmarks = CursorUtil.getColumnIndexOrThrow(_cursor, "numBookmarks");
        final int _cursorIndexOfNumVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "numVisits");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
        final int _cursorIndexOfIsUserDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserDefault");
        final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
        final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfActiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrom");
        final int _cursorIndexOfActiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTo");
        final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
        final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
        final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
        final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
        final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
        final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
        // Buckets are created fresh for each page, so a list's members, media and groups are
        // fetched only for lists on that page.
        final LongSparseArray<ArrayList<EntityInList>> _collectionEntities = new LongSparseArray<ArrayList<EntityInList>>();
        final LongSparseArray<ArrayList<MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<MediaEntity>>();
        final LongSparseArray<ArrayList<Group>> _collectionGroups = new LongSparseArray<ArrayList<Group>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<EntityInList> _tmpEntitiesCollection = _collectionEntities.get(_tmpKey);
          if (_tmpEntitiesCollection == null) {
            _tmpEntitiesCollection = new ArrayList<EntityInList>();
            _collectionEntities.put(_tmpKey, _tmpEntitiesCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<MediaEntity> _tmpMediaCollection = _collectionMedia.get(_tmpKey_1);
          if (_tmpMediaCollection == null) {
            _tmpMediaCollection = new ArrayList<MediaEntity>();
            _collectionMedia.put(_tmpKey_1, _tmpMediaCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<Group> _tmpGroupsCollection = _collectionGroups.get(_tmpKey_2);
          if (_tmpGroupsCollection == null) {
            _tmpGroupsCollection = new ArrayList<Group>();
            _collectionGroups.put(_tmpKey_2, _tmpGroupsCollection);
          }
        }
        // Rewinds before the second pass, which walks the same page rows with moveToNext to build
        // results in cursor order.
        _cursor.moveToPosition(-1);
        __fetchRelationshiplistsWithEntitiesAsnoBouvetNrkutDataDatabaseEntityEntityInList(_collectionEntities);
        __fetchRelationshipmediaAsnoBouvetNrkutDataDatabaseEntityMediaEntity(_collectionMedia);
        __fetchRelationshipgroupsAsnoBouvetNrkutDataDatabaseEntityGroup(_collectionGroups);
        // The result list is pre-sized to the page's row count.
        final List<ListWithAll> _result = new ArrayList<ListWithAll>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ListWithAll _item;
          final BookmarkList _tmpList;
          final boolean _tmp_1;
          // Same all-NULL test as in getListFlow, applied to each page row.
          _tmp_1 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfPrimaryPictureUri) && _cursor.isNull(_cursorIndexOfNumBookmarks) && _cursor.isNull(_cursorIndexOfNumVisits) && _cursor.isNull(_cursorIndexOfIsPublic) && _cursor.isNull(_cursorIndexOfIsUserDefault) && _cursor.isNull(_cursorIndexOfIsOwner) && _cursor.isNull(_cursorIndexOfIsFollowing) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfActiveFrom) && _cursor.isNull(_cursorIndexOfActiveTo) && _cursor.isNull(_cursorIndexOfFollowersCount) && _cursor.isNull(_cursorIndexOfFailedToLoad) && _cursor.isNull(_cursorIndexOfIsLoading) && _cursor.isNull(_cursorIndexOfDetailsLoaded) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfForceUpdate);
          if (_tmp_1) {
            _tmpList = null;
          } else {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final ZonedDateTime _tmpCreatedAt;
            _tmpCreatedAt = __converters.fromZonedDateString(_tmp);
            final String _tmpPrimaryPictureUri;
            if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final int _tmpNumBookmarks;
            _tmpNumBookmarks = _cursor.getInt(_cursorIndexOfNumBookmarks);
            final Integer _tmpNumVisits;
            if (_cursor.isNull(_cursorIndexOfNumVisits)) {
              _tmpNumVisits = null;
            } else {
              _tmpNumVisits = _cursor.getInt(_cursorIndexOfNumVisits);
            }
            final boolean _tmpIsPublic;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_2 != 0;
            final boolean _tmpIsUserDefault;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserDefault);
            _tmpIsUserDefault = _tmp_3 != 0;
            final boolean _tmpIsOwner;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_4 != 0;
            final Boolean _tmpIsFollowing;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsFollowing);
            }
            _tmpIsFollowing = _tmp_5 == null ? null : _tmp_5 != 0;
            final ListStates _tmpState;
            _tmpState = __ListStates_stringToEnum(_cursor.getString(_cursorIndexOfState));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfActiveFrom);
            }
            final ZonedDateTime _tmpActiveFrom;
            _tmpActiveFrom = __converters.fromZonedDateString(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfActiveTo)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfActiveTo);
            }
            final ZonedDateTime _tmpActiveTo;
            _tmpActiveTo = __converters.fromZonedDateString(_tmp_7);
            final Integer _tmpFollowersCount;
            if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
              _tmpFollowersCount = null;
            } else {
              _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
            }
            final Long _tmpLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpLastUpdated = null;
            } else {
              _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            }
            // Constructor order again puts isFollowing before isOwner. The four flags follow
            // through setters.
            _tmpList = new BookmarkList(_tmpId,_tmpTitle,_tmpDescription,_tmpCreatedAt,_tmpPrimaryPictureUri,_tmpNumBookmarks,_tmpNumVisits,_tmpIsPublic,_tmpIsUserDefault,_tmpIsFollowing,_tmpIsOwner,_tmpState,_tmpActiveFrom,_tmpActiveTo,_tmpFollowersCount,_tmpLastUpdated);
            final boolean _tmpFailedToLoad;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_8 != 0;
            _tmpList.setFailedToLoad(_tmpFailedToLoad);
            final boolean _tmpIsLoading;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_9 != 0;
            _tmpList.setLoading(_tmpIsLoading);
            final boolean _tmpDetailsLoaded;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp_10 != 0;
            _tmpList.setDetailsLoaded(_tmpDetailsLoaded);
            final boolean _tmpForceUpdate;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_11 != 0;
            _tmpList.setForceUpdate(_tmpForceUpdate);
          }
          // Bucket lookup falls back to a new empty list, so every item carries non-null member,
          // media and group lists.
          ArrayList<EntityInList> _tmpEntitiesCollection_1 = _collectionEntities.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpEntitiesCollection_1 == null) {
            _tmpEntitiesCollection_1 = new ArrayList<EntityInList>();
          }
          ArrayList<MediaEntity> _tmpMediaCollection_1 = _collectionMedia.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpMediaCollection_1 == null) {
            _tmpMediaCollection_1 = new ArrayList<MediaEntity>();
          }
          ArrayList<Group> _tmpGroupsCollection_1 = _collectionGroups.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpGroupsCollection_1 == null) {
            _tmpGroupsCollection_1 = new ArrayList<Group>();
          }
          _item = new ListWithAll(_tmpList,_tmpEntitiesCollection_1,_tmpMediaCollection_1,_tmpGroupsCollection_1);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Pages raw member rows of one list, with no relations joined. The query has no ORDER BY, so
  // page order is whatever SQLite returns.
  @Override
  public PagingSource<Integer, EntityInList> getListEntities(final long listId) {
    final String _sql = "SELECT * FROM lists_with_entities WHERE listId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    // Only writes to lists_with_entities invalidate this source, since it reads no other table.
    return new LimitOffsetPagingSource<EntityInList>(_statement, __db, "lists_with_entities") {
      { AppDatabase.invalidatedByWrites(__db, this, "lists_with_entities"); }
      @Override
      protected List<EntityInList> convertRows(final Cursor _cursor) {
        // Columns are required by name here too, so SELECT * on the member table must supply all
        // eighteen.
        final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
        final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
        final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
        final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
        final int _cursorIndexOfIsVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisited");
        final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
        final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
        final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
        final int _cursorIndexOfPoiType = CursorUtil.getColumnIndexOrThrow(_cursor, "poiType");
        final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
        final int _cursorIndexOfIsDNTCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isDNTCabin");
        final int _cursorIndexOfWaymarkWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "waymarkWinter");
        final List<EntityInList> _result = new ArrayList<EntityInList>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EntityInList _item;
          final long _tmpListId;
          _tmpListId = _cursor.getLong(_cursorIndexOfListId);
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
          final EntityType _tmpItemType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfItemType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfItemType);
          }
          // Item type text goes through the converter, which receives null when the column is
          // NULL.
          _tmpItemType = __converters.toItemType(_tmp);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpImageURL;
          if (_cursor.isNull(_cursorIndexOfImageURL)) {
            _tmpImageURL = null;
          } else {
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
          }
          final Point _tmpCoordinate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCoordinate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCoordinate);
          }
          // Point text is turned back into a coordinate by toPoint, the inverse of fromPoint used
          // when binding.
          _tmpCoordinate = __converters.toPoint(_tmp_1);
          final boolean _tmpIsBookmarked;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
          _tmpIsBookmarked = _tmp_2 != 0;
          final boolean _tmpIsVisited;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsVisited);
          _tmpIsVisited = _tmp_3 != 0;
          final TripUtil.TripGradings _tmpGrading;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfGrading)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfGrading);
          }
          // Grading text goes back to a TripGradings value, or whatever the converter returns for
          // null.
          _tmpGrading = __converters.gradingStringToTripGrading(_tmp_4);
          final String _tmpActivityType;
          if (_cursor.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
          }
          final Integer _tmpDistance;
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
          }
          final Integer _tmpDurationDays;
          if (_cursor.isNull(_cursorIndexOfDurationDays)) {
            _tmpDurationDays = null;
          } else {
            _tmpDurationDays = _cursor.getInt(_cursorIndexOfDurationDays);
          }
          final Integer _tmpDurationHours;
          if (_cursor.isNull(_cursorIndexOfDurationHours)) {
            _tmpDurationHours = null;
          } else {
            _tmpDurationHours = _cursor.getInt(_cursorIndexOfDurationHours);
          }
          final Integer _tmpDurationMinutes;
          if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null;
          } else {
            _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
          }
          final String _tmpPoiType;
          if (_cursor.isNull(_cursorIndexOfPoiType)) {
            _tmpPoiType = null;
          } else {
            _tmpPoiType = _cursor.getString(_cursorIndexOfPoiType);
          }
          final String _tmpServiceLevel;
          if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
            _tmpServiceLevel = null;
          } else {
            _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
          }
          final Boolean _tmpIsDNTCabin;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfIsDNTCabin)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDNTCabin);
          }
          // Restores the three-state cabin marker: NULL becomes null, 0 becomes false and any
          // other integer true.
          _tmpIsDNTCabin = _tmp_5 == null ? null : _tmp_5 != 0;
          final String _tmpWaymarkWinter;
          if (_cursor.isNull(_cursorIndexOfWaymarkWinter)) {
            _tmpWaymarkWinter = null;
          } else {
            _tmpWaymarkWinter = _cursor.getString(_cursorIndexOfWaymarkWinter);
          }
          _item = new EntityInList(_tmpListId,_tmpEntityId,_tmpItemType,_tmpName,_tmpImageURL,_tmpCoordinate,_tmpIsBookmarked,_tmpIsVisited,_tmpGrading,_tmpActivityType,_tmpDistance,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpPoiType,_tmpServiceLevel,_tmpIsDNTCabin,_tmpWaymarkWinter);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Counts the list if its stored lastUpdated is newer than the given value. With lastUpdated 2000
  // and 1500 passed in, the result is 1; with 1000 stored it is 0, and a NULL lastUpdated always
  // gives 0.
  @Override
  public Object updatesShouldBeDownload(final long id, final long updatedOnServer,
      final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count(*) from lists where id=? AND (lastUpdated > ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, updatedOnServer);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object needToTimeRefresh(final long id, final long timeout,
      final Continuation<? super Integer> continuation) {
    // Counts the list if lastUpdated is at or before the given cutoff. For example, 1000 stored
    // against a cutoff of 1500 gives 1, an equal value also gives 1, and NULL gives 0.
    final String _sql = "SELECT count(*) from lists where id=? AND (lastUpdated <= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeout);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object needToForceRefresh(final long id, final Continuation<? super Integer> continuation) {
    // Gives 1 if the list exists with its force-update flag set, otherwise 0.
    final String _sql = "SELECT count(*) from lists where id=? AND forceUpdate=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Pages results of a query built by the caller, so the column set is unknown ahead of time. The
  // source is invalidated by the same six tables as fetchBookmarkList.
  @Override
  public PagingSource<Integer, ListWithAll> getListsNearbyPaging(final SupportSQLiteQuery query) {
    return new LimitOffsetPagingSource<ListWithAll>(query, __db, "lists_with_entities","list_to_media","media","list_to_group","groups","lists") {
      { AppDatabase.invalidatedByWrites(__db, this, "lists_with_entities","list_to_media","media","list_to_group","groups","lists"); }
      @Override
      protected List<ListWithAll> convertRows(final Cursor _cursor) {
        // getColumnIndex returns -1 for a column the caller's query does not select, instead of
        // throwing. Each field below checks for -1 before reading.
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
        final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndex(_cursor, "primaryPictureUri");
        final int _cursorIndexOfNumBookmarks = CursorUtil.getColumnIndex(_cursor, "numBookmarks");
        final int _cursorIndexOfNumVisits = CursorUtil.getColumnIndex(_cursor, "numVisits");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndex(_cursor, "isPublic");
        final int _cursorIndexOfIsUserDefault = CursorUtil.getColumnIndex(_cursor, "isUserDefault");
        final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndex(_cursor, "isOwner");
        final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndex(_cursor, "isFollowing");
        final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
        final int _cursorIndexOfActiveFrom = CursorUtil.getColumnIndex(_cursor, "activeFrom");
        final int _cursorIndexOfActiveTo = CursorUtil.getColumnIndex(_cursor, "activeTo");
        final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndex(_cursor, "followersCount");
        final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndex(_cursor, "failedToLoad");
        final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndex(_cursor, "isLoading");
        final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndex(_cursor, "detailsLoaded");
        final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndex(_cursor, "lastUpdated");
        final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndex(_cursor, "forceUpdate");
        final LongSparseArray<ArrayList<EntityInList>> _collectionEntities = new LongSparseArray<ArrayList<EntityInList>>();
        final LongSparseArray<ArrayList<MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<MediaEntity>>();
        final LongSparseArray<ArrayList<Group>> _collectionGroups = new LongSparseArray<ArrayList<Group>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<EntityInList> _tmpEntitiesCollection = _collectionEntities.get(_tmpKey);
          if (_tmpEntitiesCollection == null) {
            _tmpEntitiesCollection = new ArrayList<EntityInList>();
            _collectionEntities.put(_tmpKey, _tmpEntitiesCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<MediaEntity> _tmpMediaCollection = _collectionMedia.get(_tmpKey_1);
          if (_tmpMediaCollection == null) {
            _tmpMediaCollection = new ArrayList<MediaEntity>();
            _collectionMedia.put(_tmpKey_1, _tmpMediaCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<Group> _tmpGroupsCollection = _collectionGroups.get(_tmpKey_2);
          if (_tmpGroupsCollection == null) {
            _tmpGroupsCollection = new ArrayList<Group>();
            _collectionGroups.put(_tmpKey_2, _tmpGroupsCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshiplistsWithEntitiesAsnoBouvetNrkutDataDatabaseEntityEntityInList(_collectionEntities);
        __fetchRelationshipmediaAsnoBouvetNrkutDataDatabaseEntityMediaEntity(_collectionMedia);
        __fetchRelationshipgroupsAsnoBouvetNrkutDataDatabaseEntityGroup(_collectionGroups);
        final List<ListWithAll> _result = new ArrayList<ListWithAll>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ListWithAll _item;
          final BookmarkList _tmpList;
          final boolean _tmp;
          // Counts a row as having no list only when every column is either not selected or NULL.
          // A query selecting just the id column with a value still builds a list.
          _tmp = (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) && (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfPrimaryPictureUri == -1 || _cursor.isNull(_cursorIndexOfPrimaryPictureUri)) && (_cursorIndexOfNumBookmarks == -1 || _cursor.isNull(_cursorIndexOfNumBookmarks)) && (_cursorIndexOfNumVisits == -1 || _cursor.isNull(_cursorIndexOfNumVisits)) && (_cursorIndexOfIsPublic == -1 || _cursor.isNull(_cursorIndexOfIsPublic)) && (_cursorIndexOfIsUserDefault == -1 || _cursor.isNull(_cursorIndexOfIsUserDefault)) && (_cursorIndexOfIsOwner == -1 || _cursor.isNull(_cursorIndexOfIsOwner)) && (_cursorIndexOfIsFollowing == -1 || _cursor.isNull(_cursorIndexOfIsFollowing)) && (_cursorIndexOfState == -1 || _cursor.isNull(_cursorIndexOfState)) && (_cursorIndexOfActiveFrom == -1 || _cursor.isNull(_cursorIndexOfActiveFrom)) && (_cursorIndexOfActiveTo == -1 || _cursor.isNull(_cursorIndexOfActiveTo)) && (_cursorIndexOfFollowersCount == -1 || _cursor.isNull(_cursorIndexOfFollowersCount)) && (_cursorIndexOfFailedToLoad == -1 || _cursor.isNull(_cursorIndexOfFailedToLoad)) && (_cursorIndexOfIsLoading == -1 || _cursor.isNull(_cursorIndexOfIsLoading)) && (_cursorIndexOfDetailsLoaded == -1 || _cursor.isNull(_cursorIndexOfDetailsLoaded)) && (_cursorIndexOfLastUpdated == -1 || _cursor.isNull(_cursorIndexOfLastUpdated)) && (_cursorIndexOfForceUpdate == -1 || _cursor.isNull(_cursorIndexOfForceUpdate));
          if (_tmp) {
            _tmpList = null;
          } else {
            final long _tmpId;
            // A missing id column yields 0, and a missing bookmark count column below also yields
            // 0. Missing booleans become false and missing objects null.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final ZonedDateTime _tmpCreatedAt;
            // When the column is not selected the converter is skipped entirely and the date is
            // null. When it is selected but NULL, the converter receives null.
            if (_cursorIndexOfCreatedAt == -1) {
              _tmpCreatedAt = null;
            } else {
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __converters.fromZonedDateString(_tmp_1);
            }
            final String _tmpPrimaryPictureUri;
            if (_cursorIndexOfPrimaryPictureUri == -1 || _cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final int _tmpNumBookmarks;
            if (_cursorIndexOfNumBookmarks == -1) {
              _tmpNumBookmarks = 0;
            } else {
              _tmpNumBookmarks = _cursor.getInt(_cursorIndexOfNumBookmarks);
            }
            final Integer _tmpNumVisits;
            if (_cursorIndexOfNumVisits == -1 || _cursor.isNull(_cursorIndexOfNumVisits)) {
              _tmpNumVisits = null;
            } else {
              _tmpNumVisits = _cursor.getInt(_cursorIndexOfNumVisits);
            }
            final boolean _tmpIsPublic;
            if (_cursorIndexOfIsPublic == -1) {
              _tmpIsPublic = false;
            } else {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
              _tmpIsPublic = _tmp_2 != 0;
            }
            final boolean _tmpIsUserDefault;
            if (_cursorIndexOfIsUserDefault == -1) {
              _tmpIsUserDefault = false;
            } else {
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserDefault);
              _tmpIsUserDefault = _tmp_3 != 0;
            }
            final boolean _tmpIsOwner;
            if (_cursorIndexOfIsOwner == -1) {
              _tmpIsOwner = false;
            } else {
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOwner);
              _tmpIsOwner = _tmp_4 != 0;
            }
            final Boolean _tmpIsFollowing;
            if (_cursorIndexOfIsFollowing == -1) {
              _tmpIsFollowing = null;
            } else {
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsFollowing);
              }
              _tmpIsFollowing = _tmp_5 == null ? null : _tmp_5 != 0;
            }
            final ListStates _tmpState;
            // With the state column absent the enum stays null without calling the switch. When
            // present, the same switch rules apply, including the throw for unknown text.
            if (_cursorIndexOfState == -1) {
              _tmpState = null;
            } else {
              _tmpState = __ListStates_stringToEnum(_cursor.getString(_cursorIndexOfState));
            }
            final ZonedDateTime _tmpActiveFrom;
            if (_cursorIndexOfActiveFrom == -1) {
              _tmpActiveFrom = null;
            } else {
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfActiveFrom);
              }
              _tmpActiveFrom = __converters.fromZonedDateString(_tmp_6);
            }
            final ZonedDateTime _tmpActiveTo;
            if (_cursorIndexOfActiveTo == -1) {
              _tmpActiveTo = null;
            } else {
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfActiveTo)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfActiveTo);
              }
              _tmpActiveTo = __converters.fromZonedDateString(_tmp_7);
            }
            final Integer _tmpFollowersCount;
            if (_cursorIndexOfFollowersCount == -1 || _cursor.isNull(_cursorIndexOfFollowersCount)) {
              _tmpFollowersCount = null;
            } else {
              _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
            }
            final Long _tmpLastUpdated;
            if (_cursorIndexOfLastUpdated == -1 || _cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpLastUpdated = null;
            } else {
              _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            }
            _tmpList = new BookmarkList(_tmpId,_tmpTitle,_tmpDescription,_tmpCreatedAt,_tmpPrimaryPictureUri,_tmpNumBookmarks,_tmpNumVisits,_tmpIsPublic,_tmpIsUserDefault,_tmpIsFollowing,_tmpIsOwner,_tmpState,_tmpActiveFrom,_tmpActiveTo,_tmpFollowersCount,_tmpLastUpdated);
            // Each flag is set only when its column was selected. Otherwise the object keeps
            // whatever its constructor assigned.
            if (_cursorIndexOfFailedToLoad != -1) {
              final boolean _tmpFailedToLoad;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_8 != 0;
              _tmpList.setFailedToLoad(_tmpFailedToLoad);
            }
            if (_cursorIndexOfIsLoading != -1) {
              final boolean _tmpIsLoading;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_9 != 0;
              _tmpList.setLoading(_tmpIsLoading);
            }
            if (_cursorIndexOfDetailsLoaded != -1) {
              final boolean _tmpDetailsLoaded;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_10 != 0;
              _tmpList.setDetailsLoaded(_tmpDetailsLoaded);
            }
            if (_cursorIndexOfForceUpdate != -1) {
              final boolean _tmpForceUpdate;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_11 != 0;
              _tmpList.setForceUpdate(_tmpForceUpdate);
            }
          }
          // Buckets are looked up by the id column, matching the keys made in the first pass.
          ArrayList<EntityInList> _tmpEntitiesCollection_1 = _collectionEntities.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpEntitiesCollection_1 == null) {
            _tmpEntitiesCollection_1 = new ArrayList<EntityInList>();
          }
          ArrayList<MediaEntity> _tmpMediaCollection_1 = _collectionMedia.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpMediaCollection_1 == null) {
            _tmpMediaCollection_1 = new ArrayList<MediaEntity>();
          }
          ArrayList<Group> _tmpGroupsCollection_1 = _collectionGroups.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpGroupsCollection_1 == null) {
            _tmpGroupsCollection_1 = new ArrayList<Group>();
          }
          _item = new ListWithAll(_tmpList,_tmpEntitiesCollection_1,_tmpMediaCollection_1,_tmpGroupsCollection_1);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Emits the result of a caller-built query and re-runs it whenever any of the six tables
  // changes. This method never releases the query; the same query object is reused for every
  // emission.
  @Override
  public Flow<List<ListWithAll>> getListsWithIds(final SupportSQLiteQuery _internalQuery) {
    return CoroutinesRoom.createFlow(__db, false, new String[]{"lists_with_entities","list_to_media","media","list_to_group","groups","lists"}, new Callable<List<ListWithAll>>() {
      @Override
      public List<ListWithAll> call() throws Exception {
        // Runs the caller's query with the copy option set, and closes the cursor in finally after
        // each run.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, true, null);
        try {
          // Tolerant lookups again, since the caller decides which columns the query returns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndex(_cursor, "primaryPictureUri");
          final int _cursorIndexOfNumBookmarks = CursorUtil.getColumnIndex(_cursor, "numBookmarks");
          final int _cursorIndexOfNumVisits = CursorUtil.getColumnIndex(_cursor, "numVisits");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndex(_cursor, "isPublic");
          final int _cursorIndexOfIsUserDefault = CursorUtil.getColumnIndex(_cursor, "isUserDefault");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndex(_cursor, "isOwner");
          final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndex(_cursor, "isFollowing");
          final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
          final int _cursorIndexOfActiveFrom = CursorUtil.getColumnIndex(_cursor, "activeFrom");
          final int _cursorIndexOfActiveTo = CursorUtil.getColumnIndex(_cursor, "activeTo");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndex(_cursor, "followersCount");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndex(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndex(_cursor, "isLoading");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndex(_cursor, "detailsLoaded");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndex(_cursor, "lastUpdated");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndex(_cursor, "forceUpdate");
          final LongSparseArray<ArrayList<EntityInList>> _collectionEntities = new LongSparseArray<ArrayList<EntityInList>>();
          final LongSparseArray<ArrayList<MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<MediaEntity>>();
          final LongSparseArray<ArrayList<Group>> _collectionGroups = new LongSparseArray<ArrayList<Group>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<EntityInList> _tmpEntitiesCollection = _collectionEntities.get(_tmpKey);
            if (_tmpEntitiesCollection == null) {
              _tmpEntitiesCollection = new ArrayList<EntityInList>();
              _collectionEntities.put(_tmpKey, _tmpEntitiesCollection);
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<MediaEntity> _tmpMediaCollection = _collectionMedia.get(_tmpKey_1);
            if (_tmpMediaCollection == null) {
              _tmpMediaCollection = new ArrayList<MediaEntity>();
              _collectionMedia.put(_tmpKey_1, _tmpMediaCollection);
            }
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Group> _tmpGroupsCollection = _collectionGroups.get(_tmpKey_2);
            if (_tmpGroupsCollection == null) {
              _tmpGroupsCollection = new ArrayList<Group>();
              _collectionGroups.put(_tmpKey_2, _tmpGroupsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshiplistsWithEntitiesAsnoBouvetNrkutDataDatabaseEntityEntityInList(_collectionEntities);
          __fetchRelationshipmediaAsnoBouvetNrkutDataDatabaseEntityMediaEntity(_collectionMedia);
          __fetchRelationshipgroupsAsnoBouvetNrkutDataDatabaseEntityGroup(_collectionGroups);
          final List<ListWithAll> _result = new ArrayList<ListWithAll>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ListWithAll _item;
            final BookmarkList _tmpList;
            final boolean _tmp;
            // Same rule as getListsNearbyPaging: a row maps to a null list only when every column
            // is absent or NULL.
            _tmp = (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) && (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfPrimaryPictureUri == -1 || _cursor.isNull(_cursorIndexOfPrimaryPictureUri)) && (_cursorIndexOfNumBookmarks == -1 || _cursor.isNull(_cursorIndexOfNumBookmarks)) && (_cursorIndexOfNumVisits == -1 || _cursor.isNull(_cursorIndexOfNumVisits)) && (_cursorIndexOfIsPublic == -1 || _cursor.isNull(_cursorIndexOfIsPublic)) && (_cursorIndexOfIsUserDefault == -1 || _cursor.isNull(_cursorIndexOfIsUserDefault)) && (_cursorIndexOfIsOwner == -1 || _cursor.isNull(_cursorIndexOfIsOwner)) && (_cursorIndexOfIsFollowing == -1 || _cursor.isNull(_cursorIndexOfIsFollowing)) && (_cursorIndexOfState == -1 || _cursor.isNull(_cursorIndexOfState)) && (_cursorIndexOfActiveFrom == -1 || _cursor.isNull(_cursorIndexOfActiveFrom)) && (_cursorIndexOfActiveTo == -1 || _cursor.isNull(_cursorIndexOfActiveTo)) && (_cursorIndexOfFollowersCount == -1 || _cursor.isNull(_cursorIndexOfFollowersCount)) && (_cursorIndexOfFailedToLoad == -1 || _cursor.isNull(_cursorIndexOfFailedToLoad)) && (_cursorIndexOfIsLoading == -1 || _cursor.isNull(_cursorIndexOfIsLoading)) && (_cursorIndexOfDetailsLoaded == -1 || _cursor.isNull(_cursorIndexOfDetailsLoaded)) && (_cursorIndexOfLastUpdated == -1 || _cursor.isNull(_cursorIndexOfLastUpdated)) && (_cursorIndexOfForceUpdate == -1 || _cursor.isNull(_cursorIndexOfForceUpdate));
            if (_tmp) {
              _tmpList = null;
            } else {
              final long _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final String _tmpTitle;
              if (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpDescription;
              if (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final ZonedDateTime _tmpCreatedAt;
              if (_cursorIndexOfCreatedAt == -1) {
                _tmpCreatedAt = null;
              } else {
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = __converters.fromZonedDateString(_tmp_1);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursorIndexOfPrimaryPictureUri == -1 || _cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final int _tmpNumBookmarks;
              if (_cursorIndexOfNumBookmarks == -1) {
                _tmpNumBookmarks = 0;
              } else {
                _tmpNumBookmarks = _cursor.getInt(_cursorIndexOfNumBookmarks);
              }
              final Integer _tmpNumVisits;
              if (_cursorIndexOfNumVisits == -1 || _cursor.isNull(_cursorIndexOfNumVisits)) {
                _tmpNumVisits = null;
              } else {
                _tmpNumVisits = _cursor.getInt(_cursorIndexOfNumVisits);
              }
              final boolean _tmpIsPublic;
              if (_cursorIndexOfIsPublic == -1) {
                _tmpIsPublic = false;
              } else {
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
                _tmpIsPublic = _tmp_2 != 0;
              }
              final boolean _tmpIsUserDefault;
              if (_cursorIndexOfIsUserDefault == -1) {
                _tmpIsUserDefault = false;
              } else {
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserDefault);
                _tmpIsUserDefault = _tmp_3 != 0;
              }
              final boolean _tmpIsOwner;
              if (_cursorIndexOfIsOwner == -1) {
                _tmpIsOwner = false;
              } else {
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsOwner);
                _tmpIsOwner = _tmp_4 != 0;
              }
              final Boolean _tmpIsFollowing;
              if (_cursorIndexOfIsFollowing == -1) {
                _tmpIsFollowing = null;
              } else {
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfIsFollowing);
                }
                _tmpIsFollowing = _tmp_5 == null ? null : _tmp_5 != 0;
              }
              final ListStates _tmpState;
              if (_cursorIndexOfState == -1) {
                _tmpState = null;
              } else {
                _tmpState = __ListStates_stringToEnum(_cursor.getString(_cursorIndexOfState));
              }
              final ZonedDateTime _tmpActiveFrom;
              if (_cursorIndexOfActiveFrom == -1) {
                _tmpActiveFrom = null;
              } else {
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfActiveFrom);
                }
                _tmpActiveFrom = __converters.fromZonedDateString(_tmp_6);
              }
              final ZonedDateTime _tmpActiveTo;
              if (_cursorIndexOfActiveTo == -1) {
                _tmpActiveTo = null;
              } else {
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfActiveTo)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfActiveTo);
                }
                _tmpActiveTo = __converters.fromZonedDateString(_tmp_7);
              }
              final Integer _tmpFollowersCount;
              if (_cursorIndexOfFollowersCount == -1 || _cursor.isNull(_cursorIndexOfFollowersCount)) {
                _tmpFollowersCount = null;
              } else {
                _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
              }
              final Long _tmpLastUpdated;
              if (_cursorIndexOfLastUpdated == -1 || _cursor.isNull(_cursorIndexOfLastUpdated)) {
                _tmpLastUpdated = null;
              } else {
                _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
              }
              // Built from whatever columns were present, with defaults of 0, false or null for
              // the rest.
              _tmpList = new BookmarkList(_tmpId,_tmpTitle,_tmpDescription,_tmpCreatedAt,_tmpPrimaryPictureUri,_tmpNumBookmarks,_tmpNumVisits,_tmpIsPublic,_tmpIsUserDefault,_tmpIsFollowing,_tmpIsOwner,_tmpState,_tmpActiveFrom,_tmpActiveTo,_tmpFollowersCount,_tmpLastUpdated);
              if (_cursorIndexOfFailedToLoad != -1) {
                final boolean _tmpFailedToLoad;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfFailedToLoad);
                _tmpFailedToLoad = _tmp_8 != 0;
                _tmpList.setFailedToLoad(_tmpFailedToLoad);
              }
              if (_cursorIndexOfIsLoading != -1) {
                final boolean _tmpIsLoading;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsLoading);
                _tmpIsLoading = _tmp_9 != 0;
                _tmpList.setLoading(_tmpIsLoading);
              }
              if (_cursorIndexOfDetailsLoaded != -1) {
                final boolean _tmpDetailsLoaded;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
                _tmpDetailsLoaded = _tmp_10 != 0;
                _tmpList.setDetailsLoaded(_tmpDetailsLoaded);
              }
              if (_cursorIndexOfForceUpdate != -1) {
                final boolean _tmpForceUpdate;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfForceUpdate);
                _tmpForceUpdate = _tmp_11 != 0;
                _tmpList.setForceUpdate(_tmpForceUpdate);
              }
            }
            // Missing buckets fall back to empty lists, as in the other readers.
            ArrayList<EntityInList> _tmpEntitiesCollection_1 = _collectionEntities.get(_cursor.getLong(_cursorIndexOfId));
            if (_tmpEntitiesCollection_1 == null) {
              _tmpEntitiesCollection_1 = new ArrayList<EntityInList>();
            }
            ArrayList<MediaEntity> _tmpMediaCollection_1 = _collectionMedia.get(_cursor.getLong(_cursorIndexOfId));
            if (_tmpMediaCollection_1 == null) {
              _tmpMediaCollection_1 = new ArrayList<MediaEntity>();
            }
            ArrayList<Group> _tmpGroupsCollection_1 = _collectionGroups.get(_cursor.getLong(_cursorIndexOfId));
            if (_tmpGroupsCollection_1 == null) {
              _tmpGroupsCollection_1 = new ArrayList<Group>();
            }
            _item = new ListWithAll(_tmpList,_tmpEntitiesCollection_1,_tmpMediaCollection_1,_tmpGroupsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Returns an empty list, which means no converter instances need to be supplied from outside.
  // This class makes its own Converters instance in a field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the four constants to its own name. Null gives null, and the default branch
  // throws IllegalArgumentException for any constant added later without a case here.
  private String __ListStates_enumToString(final ListStates _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case ACTIVE: return "ACTIVE";
        case DEACTIVE: return "DEACTIVE";
        case UPCOMING: return "UPCOMING";
        case NODATE: return "NODATE";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Matching is exact and case-sensitive, so stored text "active" throws IllegalArgumentException
  // while "ACTIVE" maps. Null text gives a null state.
  private ListStates __ListStates_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "ACTIVE": return ListStates.ACTIVE;
      case "DEACTIVE": return ListStates.DEACTIVE;
      case "UPCOMING": return ListStates.UPCOMING;
      case "NODATE": return ListStates.NODATE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
    }
  }

  // Fills each bucket in the map with the member rows whose list id equals that bucket's key. The
  // buckets are the very lists handed in, so callers see the rows with no return value. An empty
  // map returns at once without a query.
  private void __fetchRelationshiplistsWithEntitiesAsnoBouvetNrkutDataDatabaseEntityEntityInList(
      final LongSparseArray<ArrayList<EntityInList>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
    if(_map.size() > 999) {
      // Splits a large key set into chunks of 999, the default SQLite bound-parameter limit. For
      // example, 2500 keys give recursive calls with 999, 999 and 502 keys.
      LongSparseArray<ArrayList<EntityInList>> _tmpInnerMap = new LongSparseArray<ArrayList<EntityInList>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as the outer one, so rows added during each
        // recursive call reach the caller's buckets.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiplistsWithEntitiesAsnoBouvetNrkutDataDatabaseEntityEntityInList(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<EntityInList>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk: 502 keys in the 2500-key example. It is skipped when the
      // count divides evenly, such as 1998 keys.
      if(_tmpIndex > 0) {
        __fetchRelationshiplistsWithEntitiesAsnoBouvetNrkutDataDatabaseEntityEntityInList(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the member columns in a fixed order that the hard-coded indexes below depend on. An
    // IN clause with one placeholder per key filters the rows.
    _stringBuilder.append("SELECT `listId`,`entityId`,`itemType`,`name`,`imageURL`,`coordinate`,`isBookmarked`,`isVisited`,`grading`,`activityType`,`distance`,`durationDays`,`durationHours`,`durationMinutes`,`poiType`,`serviceLevel`,`isDNTCabin`,`waymarkWinter` FROM `lists_with_entities` WHERE `listId` IN (");
    final int _inputSize = _map.size();
    // Appends n comma-separated question marks, so three keys produce three placeholders inside
    // the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in map order from position 1 up, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up where listId sits in the result. If the column cannot be found, the method
      // returns and every bucket stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "listId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions 0 to 17 follow the SELECT column order above. Reordering that column list
      // would misread every field unless these are changed too.
      final int _cursorIndexOfListId = 0;
      final int _cursorIndexOfEntityId = 1;
      final int _cursorIndexOfItemType = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfImageURL = 4;
      final int _cursorIndexOfCoordinate = 5;
      final int _cursorIndexOfIsBookmarked = 6;
      final int _cursorIndexOfIsVisited = 7;
      final int _cursorIndexOfGrading = 8;
      final int _cursorIndexOfActivityType = 9;
      final int _cursorIndexOfDistance = 10;
      final int _cursorIndexOfDurationDays = 11;
      final int _cursorIndexOfDurationHours = 12;
      final int _cursorIndexOfDurationMinutes = 13;
      final int _cursorIndexOfPoiType = 14;
      final int _cursorIndexOfServiceLevel = 15;
      final int _cursorIndexOfIsDNTCabin = 16;
      final int _cursorIndexOfWaymarkWinter = 17;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose list id is not a key in this map are skipped.
        final ArrayList<EntityInList> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final EntityInList _item_1;
          final long _tmpListId;
          _tmpListId = _cursor.getLong(_cursorIndexOfListId);
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
          final EntityType _tmpItemType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfItemType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfItemType);
          }
          _tmpItemType = __converters.toItemType(_tmp);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpImageURL;
          if (_cursor.isNull(_cursorIndexOfImageURL)) {
            _tmpImageURL = null;
          } else {
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
          }
          final Point _tmpCoordinate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCoordinate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCoordinate);
          }
          _tmpCoordinate = __converters.toPoint(_tmp_1);
          final boolean _tmpIsBookmarked;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
          _tmpIsBookmarked = _tmp_2 != 0;
          final boolean _tmpIsVisited;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsVisited);
          _tmpIsVisited = _tmp_3 != 0;
          final TripUtil.TripGradings _tmpGrading;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfGrading)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfGrading);
          }
          _tmpGrading = __converters.gradingStringToTripGrading(_tmp_4);
          final String _tmpActivityType;
          if (_cursor.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
          }
          final Integer _tmpDistance;
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
          }
          final Integer _tmpDurationDays;
          if (_cursor.isNull(_cursorIndexOfDurationDays)) {
            _tmpDurationDays = null;
          } else {
            _tmpDurationDays = _cursor.getInt(_cursorIndexOfDurationDays);
          }
          final Integer _tmpDurationHours;
          if (_cursor.isNull(_cursorIndexOfDurationHours)) {
            _tmpDurationHours = null;
          } else {
            _tmpDurationHours = _cursor.getInt(_cursorIndexOfDurationHours);
          }
          final Integer _tmpDurationMinutes;
          if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null;
          } else {
            _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
          }
          final String _tmpPoiType;
          if (_cursor.isNull(_cursorIndexOfPoiType)) {
            _tmpPoiType = null;
          } else {
            _tmpPoiType = _cursor.getString(_cursorIndexOfPoiType);
          }
          final String _tmpServiceLevel;
          if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
            _tmpServiceLevel = null;
          } else {
            _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
          }
          final Boolean _tmpIsDNTCabin;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfIsDNTCabin)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDNTCabin);
          }
          _tmpIsDNTCabin = _tmp_5 == null ? null : _tmp_5 != 0;
          final String _tmpWaymarkWinter;
          if (_cursor.isNull(_cursorIndexOfWaymarkWinter)) {
            _tmpWaymarkWinter = null;
          } else {
            _tmpWaymarkWinter = _cursor.getString(_cursorIndexOfWaymarkWinter);
          }
          // Each member is built the same way as in getListEntities, then appended to its list's
          // bucket in cursor order.
          _item_1 = new EntityInList(_tmpListId,_tmpEntityId,_tmpItemType,_tmpName,_tmpImageURL,_tmpCoordinate,_tmpIsBookmarked,_tmpIsVisited,_tmpGrading,_tmpActivityType,_tmpDistance,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpPoiType,_tmpServiceLevel,_tmpIsDNTCabin,_tmpWaymarkWinter);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor closes in finally. The statement acquired above is not released in this method.
      _cursor.close();
    }
  }

  // Fills media buckets by joining the link table to media, so only media linked to one of the
  // given lists comes back. Media linked to two lists in the same batch is added to both buckets
  // as separate objects.
  private void __fetchRelationshipmediaAsnoBouvetNrkutDataDatabaseEntityMediaEntity(
      final LongSparseArray<ArrayList<MediaEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
    if(_map.size() > 999) {
      LongSparseArray<ArrayList<MediaEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<MediaEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipmediaAsnoBouvetNrkutDataDatabaseEntityMediaEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MediaEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipmediaAsnoBouvetNrkutDataDatabaseEntityMediaEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The seven media columns come first and the link table's list id last, giving fixed positions
    // 0 to 7 for the reads below.
    _stringBuilder.append("SELECT `media`.`id` AS `id`,`media`.`url` AS `url`,`media`.`caption` AS `caption`,`media`.`photographerName` AS `photographerName`,`media`.`photographerEmail` AS `photographerEmail`,`media`.`order` AS `order`,`media`.`tags` AS `tags`,_junction.`listId` FROM `list_to_media` AS _junction INNER JOIN `media` ON (_junction.`mediaId` = `media`.`id`) WHERE _junction.`listId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The list id used as the bucket key is the eighth selected column, index 7.
      final int _itemKeyIndex = 7;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUrl = 1;
      final int _cursorIndexOfCaption = 2;
      final int _cursorIndexOfPhotographerName = 3;
      final int _cursorIndexOfPhotographerEmail = 4;
      final int _cursorIndexOfOrder = 5;
      final int _cursorIndexOfTags = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MediaEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MediaEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpCaption;
          if (_cursor.isNull(_cursorIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
          }
          final String _tmpPhotographerName;
          if (_cursor.isNull(_cursorIndexOfPhotographerName)) {
            _tmpPhotographerName = null;
          } else {
            _tmpPhotographerName = _cursor.getString(_cursorIndexOfPhotographerName);
          }
          final String _tmpPhotographerEmail;
          if (_cursor.isNull(_cursorIndexOfPhotographerEmail)) {
            _tmpPhotographerEmail = null;
          } else {
            _tmpPhotographerEmail = _cursor.getString(_cursorIndexOfPhotographerEmail);
          }
          final int _tmpOrder;
          // The order column is a primitive int, read without a NULL check.
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final List<String> _tmpTags;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTags);
          }
          // Tags come back from their JSON text through jsonToList, the inverse of listToJson used
          // when binding media rows.
          _tmpTags = __converters.jsonToList(_tmp);
          _item_1 = new MediaEntity(_tmpId,_tmpUrl,_tmpCaption,_tmpPhotographerName,_tmpPhotographerEmail,_tmpOrder,_tmpTags);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills group buckets the same way: join through the link table, key by list id, and batch above
  // 999 ids.
  private void __fetchRelationshipgroupsAsnoBouvetNrkutDataDatabaseEntityGroup(
      final LongSparseArray<ArrayList<Group>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
    if(_map.size() > 999) {
      LongSparseArray<ArrayList<Group>> _tmpInnerMap = new LongSparseArray<ArrayList<Group>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipgroupsAsnoBouvetNrkutDataDatabaseEntityGroup(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Group>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipgroupsAsnoBouvetNrkutDataDatabaseEntityGroup(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Four group columns are followed by the link table's list id, giving positions 0 to 4.
    _stringBuilder.append("SELECT `groups`.`id` AS `id`,`groups`.`name` AS `name`,`groups`.`url` AS `url`,`groups`.`logoUrl` AS `logoUrl`,_junction.`listId` FROM `list_to_group` AS _junction INNER JOIN `groups` ON (_junction.`groupId` = `groups`.`id`) WHERE _junction.`listId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The list id key sits at index 4, right after the four group columns.
      final int _itemKeyIndex = 4;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfLogoUrl = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Group> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Group _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpLogoUrl;
          if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
            _tmpLogoUrl = null;
          } else {
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
          }
          // One Group object is built per joined row, so a group shared by several lists in the
          // batch appears once in each of their buckets.
          _item_1 = new Group(_tmpId,_tmpName,_tmpUrl,_tmpLogoUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
