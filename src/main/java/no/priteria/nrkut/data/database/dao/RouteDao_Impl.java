/*
 * Implements the route data-access interface on a Room database. It stores route rows, their
 * media, groups and areas, and the link rows that join them. It also flips single status flags on
 * a route and reads routes back, either as one-shot suspend results or as Flows that query again
 * when their tables change. Writes use insertion, deletion and shared update statements built once
 * in the constructor, and each write runs in its own transaction on Room's coroutine executor.
 * Reads map each cursor row column by column into a RouteEntity. The composite reads collect route
 * ids in sparse arrays, rewind the cursor, fill the arrays with one batched IN query per relation,
 * and then pair each route with its related items.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.mapbox.geojson.Point;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import no.priteria.nrkut.data.database.converters.Converters;
import no.priteria.nrkut.data.database.entity.Area;
import no.priteria.nrkut.data.database.entity.Group;
import no.priteria.nrkut.data.database.entity.MediaEntity;
import no.priteria.nrkut.data.database.entity.RouteAreaCrossRef;
import no.priteria.nrkut.data.database.entity.RouteEntity;
import no.priteria.nrkut.data.database.entity.RouteGroupCrossRef;
import no.priteria.nrkut.data.database.entity.RouteMediaCrossRef;
import no.priteria.nrkut.data.database.entity.RouteWithAll;
import no.priteria.nrkut.data.database.entity.RouteWithBookmark;
import no.priteria.nrkut.data.database.entity.SavedItem;
import no.priteria.nrkut.enums.EntityType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RouteDao_Impl implements RouteDao {
  // The database every statement and transaction in this class runs against. Its invalidation
  // tracking is what makes the Flow-returning queries run again after a write to an observed
  // table.
  private final RoomDatabase __db;

  // Inserts a full route row with OR IGNORE. A route whose shortId already exists is left as
  // stored and is not overwritten by the new values.
  private final EntityInsertionAdapter<RouteEntity> __insertionAdapterOfRouteEntity;

  // Inserts media rows with OR REPLACE, so storing a media id that already exists replaces that
  // row with the new values instead of failing.
  private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

  // One converter instance shared by the media binder and the relation readers. It turns tag
  // lists, saved-item types and coordinates into stored strings and back.
  private final Converters __converters = new Converters();

  // Writes route-to-media link rows with OR IGNORE. A link that breaks a constraint of the table
  // is skipped instead of raising an error, so writing the same links again is harmless.
  private final EntityInsertionAdapter<RouteMediaCrossRef> __insertionAdapterOfRouteMediaCrossRef;

  // Inserts groups with OR REPLACE. Writing a known group id again overwrites its name and URLs
  // with the new values.
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  // Writes route-to-group link rows with OR IGNORE. A conflicting link is skipped quietly instead
  // of aborting the surrounding transaction.
  private final EntityInsertionAdapter<RouteGroupCrossRef> __insertionAdapterOfRouteGroupCrossRef;

  // Inserts areas with OR REPLACE. Writing a known area id again replaces its name, url and type.
  private final EntityInsertionAdapter<Area> __insertionAdapterOfArea;

  // Writes route-to-area link rows with OR IGNORE, with the same quiet skip on conflict as the
  // other link adapters.
  private final EntityInsertionAdapter<RouteAreaCrossRef> __insertionAdapterOfRouteAreaCrossRef;

  // Deletes a route by shortId alone. No field of the passed entity other than its shortId is
  // read.
  private final EntityDeletionOrUpdateAdapter<RouteEntity> __deletionAdapterOfRouteEntity;

  // A reusable compiled UPDATE for the isOffline flag. setOffline takes it with acquire and hands
  // it back with release around each call.
  private final SharedSQLiteStatement __preparedStmtOfSetOffline;

  // A reusable compiled UPDATE for the failedToLoad flag. It follows the same acquire and release
  // protocol as the other shared statements.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFailedToLoad;

  // A reusable compiled UPDATE for the isLoading flag. It is handed back after every use so the
  // next call can use the same statement again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsLoading;

  // Builds every adapter and shared statement once, against the given database. Each one pairs its
  // SQL text with a bind routine, and the placeholder positions in the text must match the order
  // in which bind fills them.
  public RouteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouteEntity = new EntityInsertionAdapter<RouteEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 26 columns and 26 placeholders, and bind below fills positions 1 to 26 in this
        // same order. Adding, removing or reordering a column means changing both the list and the
        // binder in step, or values land in the wrong columns.
        return "INSERT OR IGNORE INTO `route` (`shortId`,`name`,`primaryPictureUri`,`place_a`,`place_via`,`place_b`,`activityType`,`grading`,`code`,`distance`,`path`,`lat`,`lng`,`unixTime`,`durationDays`,`durationHours`,`durationMinutes`,`isOffline`,`forceUpdate`,`detailsLoaded`,`description_ab`,`description_ba`,`season`,`failedToLoad`,`isLoading`,`waymarkWinter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RouteEntity entity) {
        // shortId is a primitive and is always bound as a value. Each nullable text field that
        // follows binds SQL NULL when the getter returns null, instead of passing null to
        // bindString.
        statement.bindLong(1, entity.getShortId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getPrimaryPictureUri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPrimaryPictureUri());
        }
        if (entity.getPlace_a() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlace_a());
        }
        if (entity.getPlace_via() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPlace_via());
        }
        if (entity.getPlace_b() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlace_b());
        }
        if (entity.getActivityType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getActivityType());
        }
        if (entity.getGrading() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGrading());
        }
        if (entity.getCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCode());
        }
        // distance, lat, lng and unixTime are primitives with no null check, so they are always
        // stored as values and never as NULL.
        statement.bindLong(10, entity.getDistance());
        if (entity.getPath() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPath());
        }
        statement.bindDouble(12, entity.getLat());
        statement.bindDouble(13, entity.getLng());
        statement.bindLong(14, entity.getUnixTime());
        // The duration parts are nullable Integers. A missing part is stored as NULL and not as
        // zero, and the readers turn NULL back into null, so "no hours given" stays different from
        // "0 hours".
        if (entity.getDurationDays() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getDurationDays());
        }
        if (entity.getDurationHours() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getDurationHours());
        }
        if (entity.getDurationMinutes() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getDurationMinutes());
        }
        // Booleans are stored as integers, with true as 1 and false as 0. The readers treat any
        // non-zero value as true.
        final int _tmp = entity.isOffline() ? 1 : 0;
        statement.bindLong(18, _tmp);
        final int _tmp_1 = entity.getForceUpdate() ? 1 : 0;
        statement.bindLong(19, _tmp_1);
        final int _tmp_2 = entity.getDetailsLoaded() ? 1 : 0;
        statement.bindLong(20, _tmp_2);
        if (entity.getDescription_ab() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getDescription_ab());
        }
        if (entity.getDescription_ba() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getDescription_ba());
        }
        if (entity.getSeason() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getSeason());
        }
        // failedToLoad and isLoading use the same 1/0 encoding. Each is also the target of a
        // dedicated shared UPDATE statement, which binds its flag the same way.
        final int _tmp_3 = entity.getFailedToLoad() ? 1 : 0;
        statement.bindLong(24, _tmp_3);
        final int _tmp_4 = entity.isLoading() ? 1 : 0;
        statement.bindLong(25, _tmp_4);
        if (entity.getWaymarkWinter() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getWaymarkWinter());
        }
      }
    };
    this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are seven columns and seven placeholders. `order` is back-quoted because ORDER is
        // an SQL keyword and would otherwise not parse as a column name.
        return "INSERT OR REPLACE INTO `media` (`id`,`url`,`caption`,`photographerName`,`photographerEmail`,`order`,`tags`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MediaEntity entity) {
        // id and order are primitives and are always bound. url, caption and both photographer
        // fields may be stored as NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        if (entity.getCaption() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCaption());
        }
        if (entity.getPhotographerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhotographerName());
        }
        if (entity.getPhotographerEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhotographerEmail());
        }
        statement.bindLong(6, entity.getOrder());
        // The tag list goes through the shared converter into a single string. If the converter
        // returns null, the column is stored as NULL.
        final String _tmp = __converters.listToJson(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    this.__insertionAdapterOfRouteMediaCrossRef = new EntityInsertionAdapter<RouteMediaCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the two ids are written. Both are primitives, so a link row never holds NULL in
        // either column.
        return "INSERT OR IGNORE INTO `route_to_media` (`routeId`,`mediaId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RouteMediaCrossRef entity) {
        // routeId goes to position 1 and mediaId to position 2, matching the column order in the
        // statement text.
        statement.bindLong(1, entity.getRouteId());
        statement.bindLong(2, entity.getMediaId());
      }
    };
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id is always bound, while name, url and logoUrl may be stored as NULL. OR REPLACE swaps
        // the whole row, so a NULL here clears a value stored earlier for that group.
        return "INSERT OR REPLACE INTO `groups` (`id`,`name`,`url`,`logoUrl`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Group entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getLogoUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLogoUrl());
        }
      }
    };
    this.__insertionAdapterOfRouteGroupCrossRef = new EntityInsertionAdapter<RouteGroupCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The link row holds only the route and group ids. The relation reader joins on groupId to
        // find the group for each route.
        return "INSERT OR IGNORE INTO `route_to_group` (`routeId`,`groupId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RouteGroupCrossRef entity) {
        statement.bindLong(1, entity.getRouteId());
        statement.bindLong(2, entity.getGroupId());
      }
    };
    this.__insertionAdapterOfArea = new EntityInsertionAdapter<Area>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // As with groups, OR REPLACE rewrites the whole area row, and any nullable field passed as
        // null clears the stored value.
        return "INSERT OR REPLACE INTO `area` (`id`,`name`,`url`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Area entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
      }
    };
    this.__insertionAdapterOfRouteAreaCrossRef = new EntityInsertionAdapter<RouteAreaCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Links a route to an area. The area reader joins this table on areaId and selects routeId
        // to assign each area to its route.
        return "INSERT OR IGNORE INTO `route_to_area` (`routeId`,`areaId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RouteAreaCrossRef entity) {
        statement.bindLong(1, entity.getRouteId());
        statement.bindLong(2, entity.getAreaId());
      }
    };
    this.__deletionAdapterOfRouteEntity = new EntityDeletionOrUpdateAdapter<RouteEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on shortId only. If no row has that id, the statement changes nothing and raises
        // no error.
        return "DELETE FROM `route` WHERE `shortId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RouteEntity entity) {
        // Only the key is bound, so an out-of-date copy of the entity still deletes whatever row
        // currently has that shortId.
        statement.bindLong(1, entity.getShortId());
      }
    };
    this.__preparedStmtOfSetOffline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder is the new flag value and the second is the route id; setOffline
        // binds them in that order.
        final String _query = "UPDATE route SET isOffline = ? WHERE shortId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFailedToLoad = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder takes the failedToLoad flag as 1 or 0 and the second the shortId;
        // updateFailedToLoad binds them in that order.
        final String _query = "UPDATE route SET failedToLoad = ? WHERE shortId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsLoading = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder takes the isLoading flag as 1 or 0 and the second the shortId;
        // updateIsLoading binds them in that order.
        final String _query = "UPDATE route SET isLoading = ? WHERE shortId = ?";
        return _query;
      }
    };
  }

  // Inserts one route in its own write transaction on Room's coroutine executor and returns the
  // new row id. Because the statement uses OR IGNORE, an existing shortId leaves the stored row
  // untouched, and the platform's insert call reports -1 when no row was added.
  @Override
  public Object insert(final RouteEntity route, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // endTransaction sits in finally. If the insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the transaction back instead of committing it.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRouteEntity.insertAndReturnId(route);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts all given media in one transaction and returns one row id per input item, in input
  // order. An empty list runs no insert and returns an empty list.
  @Override
  public Object insertAllMedia(final List<MediaEntity> media,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // One transaction covers the whole list, so an exception on any item also undoes the items
        // this call already inserted.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMediaEntity.insertAndReturnIdsList(media);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Adds route-to-media link rows in one transaction. Links skipped by OR IGNORE show up as -1 in
  // the returned id list, so the caller can tell new links from ones that were not added.
  @Override
  public Object insertAllMediaRefs(final List<RouteMediaCrossRef> crossRefs,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The links are written together: either every non-skipped link commits or, if any insert
        // throws, none of them does.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfRouteMediaCrossRef.insertAndReturnIdsList(crossRefs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces all given groups in one transaction and returns their row ids in input
  // order.
  @Override
  public Object insertAllGroups(final List<Group> groups,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // Committing only after the whole list has been written means a failure midway leaves the
        // groups table as it was before the call.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfGroup.insertAndReturnIdsList(groups);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Adds route-to-group link rows in one transaction. Conflicting links are skipped and reported
  // as -1 instead of failing the batch.
  @Override
  public Object insertAllGroupRefs(final List<RouteGroupCrossRef> crossRefs,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfRouteGroupCrossRef.insertAndReturnIdsList(crossRefs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces all given areas in one transaction and returns one row id for each area,
  // in the order given.
  @Override
  public Object insertAllAreas(final List<Area> areas,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfArea.insertAndReturnIdsList(areas);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Adds route-to-area link rows in one transaction. As with the other link lists, a skipped
  // conflicting link yields -1 in the result.
  @Override
  public Object insertAllAreaCrossRefs(final List<RouteAreaCrossRef> crossRefs,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfRouteAreaCrossRef.insertAndReturnIdsList(crossRefs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes one route by its shortId in a write transaction and returns Unit. Deleting an id that
  // is not stored is a no-op and still completes normally.
  @Override
  public Object delete(final RouteEntity route, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE once for this entity. The count of deleted rows it produces is
          // not passed back to the caller.
          __deletionAdapterOfRouteEntity.handle(route);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Stores a route together with its media, groups and areas by running the interface's default
  // body, passing this instance as the DAO it writes through.
  @Override
  public Object insertObjectGraph(final RouteEntity route, final List<MediaEntity> media,
      final List<Group> groups, final List<Area> areas,
      final Continuation<? super Unit> $completion) {
    // withTransaction opens one transaction around the whole default body. The DAO calls made
    // inside it join that transaction instead of each committing alone, so a failure anywhere
    // rolls back everything that body had written.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> RouteDao.DefaultImpls.insertObjectGraph(RouteDao_Impl.this, route, media, groups, areas, __cont), $completion);
  }

  // Sets the isOffline flag of one route in a write transaction. An unknown id changes no row and
  // still returns Unit.
  @Override
  public Object setOffline(final long id, final boolean isOffline,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. It must be returned by release in the
        // outer finally, even when the update throws, or later calls would compile a new statement
        // instead of reusing this one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetOffline.acquire();
        int _argIndex = 1;
        // The flag is encoded as 1 or 0, the same encoding the insert adapter uses for isOffline.
        final int _tmp = isOffline ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows, and that number is dropped.
            // An id with no row therefore looks the same to the caller as a successful update.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetOffline.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the failedToLoad flag of one route. It follows the same pattern as setOffline: bind
  // first, then update inside a transaction, then release the shared statement.
  @Override
  public Object updateFailedToLoad(final long id, final boolean failedToLoad,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is taken from the shared slot before binding. Binding happens outside the
        // transaction, which is fine because no database access occurs until executeUpdateDelete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFailedToLoad.acquire();
        int _argIndex = 1;
        final int _tmp = failedToLoad ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // One route row changes at most, since the WHERE clause matches a single shortId. The
            // transaction commits only if this call returns without throwing.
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
    }, $completion);
  }

  // Sets the isLoading flag of one route in its own write transaction. It returns Unit whether or
  // not a row had that id.
  @Override
  public Object updateIsLoading(final long id, final boolean isLoading,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsLoading.acquire();
        int _argIndex = 1;
        // true becomes 1 and false becomes 0, so the readers later decode this column with a
        // non-zero test.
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
          // Releasing in this outer finally means even a failure to begin the transaction returns
          // the statement to its shared slot.
          __preparedStmtOfUpdateIsLoading.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits the listed routes, each paired with its saved-item row, or with null
  // when the route has none. The flow queries again whenever savedItems or route changes.
  @Override
  public Flow<List<RouteWithBookmark>> getRoutesWithBookmarkWithIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per id. For example, ids [5, 9, 12] produce IN (?,?,?) with
    // 5, 9 and 12 bound at positions 1 to 3. An empty list produces IN () with nothing bound,
    // which SQLite evaluates as matching no row.
    _stringBuilder.append("SELECT * FROM route WHERE shortId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The query object is created once here and reused every time the flow runs again. That is why
    // it is released in finalize and not after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds SQL NULL. Since shortId = NULL is never true, such an entry matches no
      // route. Duplicate ids only repeat a placeholder and do not repeat rows, because IN is a
      // membership test.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The true argument makes every run happen inside a transaction. The table names are the ones
    // whose changes cause the query to run again.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"savedItems",
        "route"}, new Callable<List<RouteWithBookmark>>() {
      @Override
      @NonNull
      public List<RouteWithBookmark> call() throws Exception {
        // The route read and the saved-item lookup share one transaction, so both see the same
        // database state even if a writer is active.
        __db.beginTransaction();
        try {
          // The true argument allows DBUtil to copy the cursor into memory. That keeps the rewind
          // and second pass below working over the same rows.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name once, before the loops. getColumnIndexOrThrow
            // fails the run if the route table lacks any expected column, instead of silently
            // reading a wrong index.
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfPlaceA = CursorUtil.getColumnIndexOrThrow(_cursor, "place_a");
            final int _cursorIndexOfPlaceVia = CursorUtil.getColumnIndexOrThrow(_cursor, "place_via");
            final int _cursorIndexOfPlaceB = CursorUtil.getColumnIndexOrThrow(_cursor, "place_b");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfDescriptionAb = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ab");
            final int _cursorIndexOfDescriptionBa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ba");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfWaymarkWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "waymarkWinter");
            // A sparse array keyed by shortId. It is filled with null first, so the fetch helper
            // knows which keys to look up and can replace each null with the matching SavedItem.
            final LongSparseArray<SavedItem> _collectionSavedItem = new LongSparseArray<SavedItem>();
            // The first pass only collects keys; no RouteEntity is built yet.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
              _collectionSavedItem.put(_tmpKey, null);
            }
            // Rewinds to the position before the first row, so the second loop starts from the top
            // again. Without it, moveToNext would return false at once and the result would be
            // empty.
            _cursor.moveToPosition(-1);
            // Fills each key with its SavedItem and leaves null where none exists. It must run
            // before the second pass, which only reads the array.
            __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(_collectionSavedItem);
            // getCount sizes the list up front, and exactly one RouteWithBookmark is added per
            // cursor row.
            final List<RouteWithBookmark> _result = new ArrayList<RouteWithBookmark>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RouteWithBookmark _item_1;
              final RouteEntity _tmpRouteEntity;
              final long _tmpShortId;
              // Each column is read through its cached index. Text columns check isNull first and
              // map NULL to null; primitive columns are read directly.
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpPlace_a;
              if (_cursor.isNull(_cursorIndexOfPlaceA)) {
                _tmpPlace_a = null;
              } else {
                _tmpPlace_a = _cursor.getString(_cursorIndexOfPlaceA);
              }
              final String _tmpPlace_via;
              if (_cursor.isNull(_cursorIndexOfPlaceVia)) {
                _tmpPlace_via = null;
              } else {
                _tmpPlace_via = _cursor.getString(_cursorIndexOfPlaceVia);
              }
              final String _tmpPlace_b;
              if (_cursor.isNull(_cursorIndexOfPlaceB)) {
                _tmpPlace_b = null;
              } else {
                _tmpPlace_b = _cursor.getString(_cursorIndexOfPlaceB);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final int _tmpDistance;
              // distance is read with getInt, so the stored value is taken as a 32-bit int,
              // matching the int the constructor expects.
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              // The duration parts keep their nullability when read. NULL gives a null Integer;
              // otherwise the stored int is boxed.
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
              final boolean _tmpIsOffline;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsOffline);
              // Any non-zero integer decodes as true, so a stored 2 reads back as true, the same
              // as 1.
              _tmpIsOffline = _tmp != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_1 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_2 != 0;
              final String _tmpDescription_ab;
              if (_cursor.isNull(_cursorIndexOfDescriptionAb)) {
                _tmpDescription_ab = null;
              } else {
                _tmpDescription_ab = _cursor.getString(_cursorIndexOfDescriptionAb);
              }
              final String _tmpDescription_ba;
              if (_cursor.isNull(_cursorIndexOfDescriptionBa)) {
                _tmpDescription_ba = null;
              } else {
                _tmpDescription_ba = _cursor.getString(_cursorIndexOfDescriptionBa);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              final boolean _tmpFailedToLoad;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_3 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_4 != 0;
              final String _tmpWaymarkWinter;
              if (_cursor.isNull(_cursorIndexOfWaymarkWinter)) {
                _tmpWaymarkWinter = null;
              } else {
                _tmpWaymarkWinter = _cursor.getString(_cursorIndexOfWaymarkWinter);
              }
              // The constructor arguments follow the same 26-column order that the insert adapter
              // binds, so a new column has to be added here as well.
              _tmpRouteEntity = new RouteEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpPlace_a,_tmpPlace_via,_tmpPlace_b,_tmpActivityType,_tmpGrading,_tmpCode,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpDescription_ab,_tmpDescription_ba,_tmpSeason,_tmpFailedToLoad,_tmpIsLoading,_tmpWaymarkWinter);
              final SavedItem _tmpSavedItem;
              final long _tmpKey_1;
              // The key is read again from the current row to find this route's entry in the array
              // filled by the fetch helper.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpSavedItem = _collectionSavedItem.get(_tmpKey_1);
              // _tmpSavedItem is null when no savedItems row has this shortId, so the caller must
              // handle a missing bookmark.
              _item_1 = new RouteWithBookmark(_tmpRouteEntity,_tmpSavedItem);
              _result.add(_item_1);
            }
            // Marking success lets endTransaction commit. The transaction only read data, so
            // committing stores nothing new.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the reused query object once the flow's callable is collected, since no single
        // run can tell that it is the last one.
        _statement.release();
      }
    });
  }

  // Returns a Flow of plain routes for the given ids that runs again whenever route changes.
  // Unlike the bookmark variant, it reads without a surrounding transaction and loads no related
  // rows.
  @Override
  public Flow<List<RouteEntity>> getRoutesWithIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM route WHERE shortId IN (");
    // The IN list is built the same way as in the bookmark query: one placeholder per list entry,
    // including null entries and duplicates.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The false argument means each run reads without a surrounding transaction. Only the route
    // table is observed, so changes to saved items do not re-emit.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"route"}, new Callable<List<RouteEntity>>() {
      @Override
      @NonNull
      public List<RouteEntity> call() throws Exception {
        // One pass over the rows is enough here, so no in-memory copy of the cursor is requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfPlaceA = CursorUtil.getColumnIndexOrThrow(_cursor, "place_a");
          final int _cursorIndexOfPlaceVia = CursorUtil.getColumnIndexOrThrow(_cursor, "place_via");
          final int _cursorIndexOfPlaceB = CursorUtil.getColumnIndexOrThrow(_cursor, "place_b");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
          final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfDescriptionAb = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ab");
          final int _cursorIndexOfDescriptionBa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ba");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfWaymarkWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "waymarkWinter");
          // Rows come back in whatever order SQLite yields them. The query has no ORDER BY, so the
          // result need not follow the order of the ids list.
          final List<RouteEntity> _result = new ArrayList<RouteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RouteEntity _item_1;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPrimaryPictureUri;
            if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final String _tmpPlace_a;
            if (_cursor.isNull(_cursorIndexOfPlaceA)) {
              _tmpPlace_a = null;
            } else {
              _tmpPlace_a = _cursor.getString(_cursorIndexOfPlaceA);
            }
            final String _tmpPlace_via;
            if (_cursor.isNull(_cursorIndexOfPlaceVia)) {
              _tmpPlace_via = null;
            } else {
              _tmpPlace_via = _cursor.getString(_cursorIndexOfPlaceVia);
            }
            final String _tmpPlace_b;
            if (_cursor.isNull(_cursorIndexOfPlaceB)) {
              _tmpPlace_b = null;
            } else {
              _tmpPlace_b = _cursor.getString(_cursorIndexOfPlaceB);
            }
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            }
            final String _tmpGrading;
            if (_cursor.isNull(_cursorIndexOfGrading)) {
              _tmpGrading = null;
            } else {
              _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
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
            final boolean _tmpIsOffline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp != 0;
            final boolean _tmpForceUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_1 != 0;
            final boolean _tmpDetailsLoaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp_2 != 0;
            final String _tmpDescription_ab;
            if (_cursor.isNull(_cursorIndexOfDescriptionAb)) {
              _tmpDescription_ab = null;
            } else {
              _tmpDescription_ab = _cursor.getString(_cursorIndexOfDescriptionAb);
            }
            final String _tmpDescription_ba;
            if (_cursor.isNull(_cursorIndexOfDescriptionBa)) {
              _tmpDescription_ba = null;
            } else {
              _tmpDescription_ba = _cursor.getString(_cursorIndexOfDescriptionBa);
            }
            final String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }
            final boolean _tmpFailedToLoad;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_3 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_4 != 0;
            final String _tmpWaymarkWinter;
            if (_cursor.isNull(_cursorIndexOfWaymarkWinter)) {
              _tmpWaymarkWinter = null;
            } else {
              _tmpWaymarkWinter = _cursor.getString(_cursorIndexOfWaymarkWinter);
            }
            // The same column-to-constructor mapping as in the other readers; all of them must
            // change together when the entity changes.
            _item_1 = new RouteEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpPlace_a,_tmpPlace_via,_tmpPlace_b,_tmpActivityType,_tmpGrading,_tmpCode,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpDescription_ab,_tmpDescription_ba,_tmpSeason,_tmpFailedToLoad,_tmpIsLoading,_tmpWaymarkWinter);
            _result.add(_item_1);
          }
          // No setTransactionSuccessful is called because no transaction was begun. The cursor is
          // still closed in finally.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released here for the same reason as in the other flows: the bound query is reused on
        // every re-run.
        _statement.release();
      }
    });
  }

  // Returns a Flow of the single route with this shortId, or null while it does not exist. Because
  // the route table is observed, a later insert of that id makes the flow emit the route.
  @Override
  public Flow<RouteEntity> getRoute(final long id) {
    final String _sql = "SELECT * FROM route WHERE shortId = ?";
    // One placeholder, bound once to the id. The flow reuses this bound query on every run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"route"}, new Callable<RouteEntity>() {
      @Override
      @NonNull
      public RouteEntity call() throws Exception {
        // Each run reads inside its own transaction, committed empty at the end.
        __db.beginTransaction();
        try {
          // No in-memory copy is requested, since at most the first row is read.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfPlaceA = CursorUtil.getColumnIndexOrThrow(_cursor, "place_a");
            final int _cursorIndexOfPlaceVia = CursorUtil.getColumnIndexOrThrow(_cursor, "place_via");
            final int _cursorIndexOfPlaceB = CursorUtil.getColumnIndexOrThrow(_cursor, "place_b");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfDescriptionAb = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ab");
            final int _cursorIndexOfDescriptionBa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ba");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfWaymarkWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "waymarkWinter");
            final RouteEntity _result;
            // moveToFirst returns false on an empty result, and the flow then emits null. Only the
            // first row is read in any case.
            if (_cursor.moveToFirst()) {
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpPlace_a;
              if (_cursor.isNull(_cursorIndexOfPlaceA)) {
                _tmpPlace_a = null;
              } else {
                _tmpPlace_a = _cursor.getString(_cursorIndexOfPlaceA);
              }
              final String _tmpPlace_via;
              if (_cursor.isNull(_cursorIndexOfPlaceVia)) {
                _tmpPlace_via = null;
              } else {
                _tmpPlace_via = _cursor.getString(_cursorIndexOfPlaceVia);
              }
              final String _tmpPlace_b;
              if (_cursor.isNull(_cursorIndexOfPlaceB)) {
                _tmpPlace_b = null;
              } else {
                _tmpPlace_b = _cursor.getString(_cursorIndexOfPlaceB);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final int _tmpDistance;
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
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
              final boolean _tmpIsOffline;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_1 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_2 != 0;
              final String _tmpDescription_ab;
              if (_cursor.isNull(_cursorIndexOfDescriptionAb)) {
                _tmpDescription_ab = null;
              } else {
                _tmpDescription_ab = _cursor.getString(_cursorIndexOfDescriptionAb);
              }
              final String _tmpDescription_ba;
              if (_cursor.isNull(_cursorIndexOfDescriptionBa)) {
                _tmpDescription_ba = null;
              } else {
                _tmpDescription_ba = _cursor.getString(_cursorIndexOfDescriptionBa);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              final boolean _tmpFailedToLoad;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_3 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_4 != 0;
              final String _tmpWaymarkWinter;
              if (_cursor.isNull(_cursorIndexOfWaymarkWinter)) {
                _tmpWaymarkWinter = null;
              } else {
                _tmpWaymarkWinter = _cursor.getString(_cursorIndexOfWaymarkWinter);
              }
              // The same 26-value mapping as the list readers, applied to the single row that was
              // found.
              _result = new RouteEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpPlace_a,_tmpPlace_via,_tmpPlace_b,_tmpActivityType,_tmpGrading,_tmpCode,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpDescription_ab,_tmpDescription_ba,_tmpSeason,_tmpFailedToLoad,_tmpIsLoading,_tmpWaymarkWinter);
            } else {
              // When no row matches, the flow emits null instead of ending or throwing, so
              // collectors must accept a null route.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of a list holding the route with this id together with its media, groups and
  // areas; the list is empty when no route matches. It queries again when any of the route, media,
  // groups, area or three link tables change, so editing a linked media row also refreshes it.
  @Override
  public Flow<List<RouteWithAll>> getRouteWithAll(final long id) {
    final String _sql = "SELECT * FROM route WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Seven observed tables: the route table, each related table and each link table. A change to
    // any of them causes a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"route_to_media", "media",
        "route_to_group", "groups", "route_to_area", "area",
        "route"}, new Callable<List<RouteWithAll>>() {
      @Override
      @NonNull
      public List<RouteWithAll> call() throws Exception {
        // The main query and the three relation queries run in one transaction, so routes and
        // their related lists come from the same database state.
        __db.beginTransaction();
        try {
          // The true argument allows the cursor to be copied into memory, which keeps the two
          // passes and the rewind between them working over the same rows.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfPlaceA = CursorUtil.getColumnIndexOrThrow(_cursor, "place_a");
            final int _cursorIndexOfPlaceVia = CursorUtil.getColumnIndexOrThrow(_cursor, "place_via");
            final int _cursorIndexOfPlaceB = CursorUtil.getColumnIndexOrThrow(_cursor, "place_b");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfDescriptionAb = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ab");
            final int _cursorIndexOfDescriptionBa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ba");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfWaymarkWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "waymarkWinter");
            // One sparse array per relation. Each is keyed by route shortId and holds the list
            // that the matching fetch helper appends to.
            final LongSparseArray<ArrayList<MediaEntity>> _collectionPicturesList = new LongSparseArray<ArrayList<MediaEntity>>();
            final LongSparseArray<ArrayList<Group>> _collectionGroupList = new LongSparseArray<ArrayList<Group>>();
            final LongSparseArray<ArrayList<Area>> _collectionAreas = new LongSparseArray<ArrayList<Area>>();
            // The first pass registers an empty list for every route id in all three arrays.
            // containsKey keeps a single list per id, even if the same id appears in more than one
            // row.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              // shortId is read as a boxed Long here, so a NULL key is skipped instead of being
              // registered as 0.
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey != null) {
                if (!_collectionPicturesList.containsKey(_tmpKey)) {
                  _collectionPicturesList.put(_tmpKey, new ArrayList<MediaEntity>());
                }
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionGroupList.containsKey(_tmpKey_1)) {
                  _collectionGroupList.put(_tmpKey_1, new ArrayList<Group>());
                }
              }
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_2 != null) {
                if (!_collectionAreas.containsKey(_tmpKey_2)) {
                  _collectionAreas.put(_tmpKey_2, new ArrayList<Area>());
                }
              }
            }
            // Rewinds the cursor so the second pass can build results from the first row again.
            _cursor.moveToPosition(-1);
            // Each fetch runs its own batched join query and appends to the lists registered
            // above. A route with no links keeps its empty list.
            __fetchRelationshipmediaAsnoPriteriaNrkutDataDatabaseEntityMediaEntity(_collectionPicturesList);
            __fetchRelationshipgroupsAsnoPriteriaNrkutDataDatabaseEntityGroup(_collectionGroupList);
            __fetchRelationshipareaAsnoPriteriaNrkutDataDatabaseEntityArea(_collectionAreas);
            // The list is sized to the row count, which is 0 or 1 for a lookup by a single
            // shortId.
            final List<RouteWithAll> _result = new ArrayList<RouteWithAll>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RouteWithAll _item;
              final RouteEntity _tmpRouteEntity;
              // A RouteEntity is built only when at least one column is non-null. A row whose
              // every column is NULL gives a null route paired with the lists.
              if (!(_cursor.isNull(_cursorIndexOfShortId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrimaryPictureUri) && _cursor.isNull(_cursorIndexOfPlaceA) && _cursor.isNull(_cursorIndexOfPlaceVia) && _cursor.isNull(_cursorIndexOfPlaceB) && _cursor.isNull(_cursorIndexOfActivityType) && _cursor.isNull(_cursorIndexOfGrading) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfPath) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfUnixTime) && _cursor.isNull(_cursorIndexOfDurationDays) && _cursor.isNull(_cursorIndexOfDurationHours) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfIsOffline) && _cursor.isNull(_cursorIndexOfForceUpdate) && _cursor.isNull(_cursorIndexOfDetailsLoaded) && _cursor.isNull(_cursorIndexOfDescriptionAb) && _cursor.isNull(_cursorIndexOfDescriptionBa) && _cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfFailedToLoad) && _cursor.isNull(_cursorIndexOfIsLoading) && _cursor.isNull(_cursorIndexOfWaymarkWinter))) {
                final long _tmpShortId;
                // Inside this branch shortId is read as a primitive long, because the entity
                // requires a value.
                _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPrimaryPictureUri;
                if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                  _tmpPrimaryPictureUri = null;
                } else {
                  _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
                }
                final String _tmpPlace_a;
                if (_cursor.isNull(_cursorIndexOfPlaceA)) {
                  _tmpPlace_a = null;
                } else {
                  _tmpPlace_a = _cursor.getString(_cursorIndexOfPlaceA);
                }
                final String _tmpPlace_via;
                if (_cursor.isNull(_cursorIndexOfPlaceVia)) {
                  _tmpPlace_via = null;
                } else {
                  _tmpPlace_via = _cursor.getString(_cursorIndexOfPlaceVia);
                }
                final String _tmpPlace_b;
                if (_cursor.isNull(_cursorIndexOfPlaceB)) {
                  _tmpPlace_b = null;
                } else {
                  _tmpPlace_b = _cursor.getString(_cursorIndexOfPlaceB);
                }
                final String _tmpActivityType;
                if (_cursor.isNull(_cursorIndexOfActivityType)) {
                  _tmpActivityType = null;
                } else {
                  _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
                }
                final String _tmpGrading;
                if (_cursor.isNull(_cursorIndexOfGrading)) {
                  _tmpGrading = null;
                } else {
                  _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
                }
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final int _tmpDistance;
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                  _tmpPath = null;
                } else {
                  _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                final long _tmpUnixTime;
                _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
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
                final boolean _tmpIsOffline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOffline);
                _tmpIsOffline = _tmp != 0;
                final boolean _tmpForceUpdate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
                _tmpForceUpdate = _tmp_1 != 0;
                final boolean _tmpDetailsLoaded;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
                _tmpDetailsLoaded = _tmp_2 != 0;
                final String _tmpDescription_ab;
                if (_cursor.isNull(_cursorIndexOfDescriptionAb)) {
                  _tmpDescription_ab = null;
                } else {
                  _tmpDescription_ab = _cursor.getString(_cursorIndexOfDescriptionAb);
                }
                final String _tmpDescription_ba;
                if (_cursor.isNull(_cursorIndexOfDescriptionBa)) {
                  _tmpDescription_ba = null;
                } else {
                  _tmpDescription_ba = _cursor.getString(_cursorIndexOfDescriptionBa);
                }
                final String _tmpSeason;
                if (_cursor.isNull(_cursorIndexOfSeason)) {
                  _tmpSeason = null;
                } else {
                  _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
                }
                final boolean _tmpFailedToLoad;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFailedToLoad);
                _tmpFailedToLoad = _tmp_3 != 0;
                final boolean _tmpIsLoading;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
                _tmpIsLoading = _tmp_4 != 0;
                final String _tmpWaymarkWinter;
                if (_cursor.isNull(_cursorIndexOfWaymarkWinter)) {
                  _tmpWaymarkWinter = null;
                } else {
                  _tmpWaymarkWinter = _cursor.getString(_cursorIndexOfWaymarkWinter);
                }
                // The entity gets the same argument order as in every other reader of the route
                // table.
                _tmpRouteEntity = new RouteEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpPlace_a,_tmpPlace_via,_tmpPlace_b,_tmpActivityType,_tmpGrading,_tmpCode,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpDescription_ab,_tmpDescription_ba,_tmpSeason,_tmpFailedToLoad,_tmpIsLoading,_tmpWaymarkWinter);
              } else {
                _tmpRouteEntity = null;
              }
              // The lists come from the arrays by shortId. Each one is present there because the
              // first pass registered it, and a NULL shortId gets a fresh empty list, so none of
              // the three list arguments is ever null.
              final ArrayList<MediaEntity> _tmpPicturesListCollection;
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_3 != null) {
                // This returns the same list object that the media fetch appended to, so the
                // result shares it with the sparse array.
                _tmpPicturesListCollection = _collectionPicturesList.get(_tmpKey_3);
              } else {
                _tmpPicturesListCollection = new ArrayList<MediaEntity>();
              }
              final ArrayList<Group> _tmpGroupListCollection;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_4 != null) {
                // The group list for this route is the one the group fetch filled; it is empty if
                // the route has no group links.
                _tmpGroupListCollection = _collectionGroupList.get(_tmpKey_4);
              } else {
                _tmpGroupListCollection = new ArrayList<Group>();
              }
              final ArrayList<Area> _tmpAreasCollection;
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_5 != null) {
                // The area list is taken the same way; its order follows the order of the rows
                // from the area join.
                _tmpAreasCollection = _collectionAreas.get(_tmpKey_5);
              } else {
                _tmpAreasCollection = new ArrayList<Area>();
              }
              // Each row yields one RouteWithAll, so the emitted list mirrors the cursor's row
              // count.
              _item = new RouteWithAll(_tmpRouteEntity,_tmpPicturesListCollection,_tmpGroupListCollection,_tmpAreasCollection);
              _result.add(_item);
            }
            // The transaction only read data, so committing it leaves the stored data unchanged.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The bound query outlives each run of the flow and is returned only here.
        _statement.release();
      }
    });
  }

  // A one-shot suspend read of the route with this id, returning null when none exists. Unlike
  // getRoute, it does not watch for later changes.
  @Override
  public Object getSingleRoute(final long id, final Continuation<? super RouteEntity> $completion) {
    final String _sql = "SELECT * FROM route WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal lets a cancelled coroutine stop the running query instead of waiting
    // for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true argument runs the callable in a transaction context on Room's executor, and the
    // body also begins its own transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RouteEntity>() {
      @Override
      @NonNull
      public RouteEntity call() throws Exception {
        __db.beginTransaction();
        try {
          // At most the first row is read, so no in-memory copy of the cursor is requested.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfPlaceA = CursorUtil.getColumnIndexOrThrow(_cursor, "place_a");
            final int _cursorIndexOfPlaceVia = CursorUtil.getColumnIndexOrThrow(_cursor, "place_via");
            final int _cursorIndexOfPlaceB = CursorUtil.getColumnIndexOrThrow(_cursor, "place_b");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfDescriptionAb = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ab");
            final int _cursorIndexOfDescriptionBa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ba");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfWaymarkWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "waymarkWinter");
            final RouteEntity _result;
            // An empty cursor skips the mapping and leaves the result null.
            if (_cursor.moveToFirst()) {
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpPlace_a;
              if (_cursor.isNull(_cursorIndexOfPlaceA)) {
                _tmpPlace_a = null;
              } else {
                _tmpPlace_a = _cursor.getString(_cursorIndexOfPlaceA);
              }
              final String _tmpPlace_via;
              if (_cursor.isNull(_cursorIndexOfPlaceVia)) {
                _tmpPlace_via = null;
              } else {
                _tmpPlace_via = _cursor.getString(_cursorIndexOfPlaceVia);
              }
              final String _tmpPlace_b;
              if (_cursor.isNull(_cursorIndexOfPlaceB)) {
                _tmpPlace_b = null;
              } else {
                _tmpPlace_b = _cursor.getString(_cursorIndexOfPlaceB);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final int _tmpDistance;
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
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
              final boolean _tmpIsOffline;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_1 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_2 != 0;
              final String _tmpDescription_ab;
              if (_cursor.isNull(_cursorIndexOfDescriptionAb)) {
                _tmpDescription_ab = null;
              } else {
                _tmpDescription_ab = _cursor.getString(_cursorIndexOfDescriptionAb);
              }
              final String _tmpDescription_ba;
              if (_cursor.isNull(_cursorIndexOfDescriptionBa)) {
                _tmpDescription_ba = null;
              } else {
                _tmpDescription_ba = _cursor.getString(_cursorIndexOfDescriptionBa);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              final boolean _tmpFailedToLoad;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_3 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_4 != 0;
              final String _tmpWaymarkWinter;
              if (_cursor.isNull(_cursorIndexOfWaymarkWinter)) {
                _tmpWaymarkWinter = null;
              } else {
                _tmpWaymarkWinter = _cursor.getString(_cursorIndexOfWaymarkWinter);
              }
              _result = new RouteEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpPlace_a,_tmpPlace_via,_tmpPlace_b,_tmpActivityType,_tmpGrading,_tmpCode,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpDescription_ab,_tmpDescription_ba,_tmpSeason,_tmpFailedToLoad,_tmpIsLoading,_tmpWaymarkWinter);
            } else {
              // The caller receives null here, so code that needs a route must check before using
              // it.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The query object is used for this single run only, so it is released as soon as the
            // cursor is closed, unlike the flow variants, which release in finalize.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // A one-shot read of all routes whose lat and lng lie inside the given box, with the bounds
  // included. For example, south-west (59.0, 10.0) and north-east (60.0, 11.0) return a route at
  // (59.5, 10.5) and one exactly at (60.0, 11.0), but not one at (60.1, 10.5).
  @Override
  public Object getroutesInBBox(final double southWestLat, final double southWestLon,
      final double northEastLat, final double northEastLon,
      final Continuation<? super List<RouteEntity>> $completion) {
    // Each bound is an inclusive comparison. If southWestLon is larger than northEastLon, or
    // southWestLat larger than northEastLat, no value can pass both tests on that axis and the
    // result is empty.
    final String _sql = "SELECT * FROM route WHERE lat >= ? AND lat <= ? AND lng >= ? AND lng <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The binding order follows the SQL, not the parameter list. The two latitude bounds take
    // positions 1 and 2 and the two longitude bounds positions 3 and 4, although the method
    // receives the south-west pair first.
    _statement.bindDouble(_argIndex, southWestLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, northEastLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, southWestLon);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, northEastLon);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The cancellation signal lets a cancelled coroutine stop the scan of a large box.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RouteEntity>>() {
      @Override
      @NonNull
      public List<RouteEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfPlaceA = CursorUtil.getColumnIndexOrThrow(_cursor, "place_a");
            final int _cursorIndexOfPlaceVia = CursorUtil.getColumnIndexOrThrow(_cursor, "place_via");
            final int _cursorIndexOfPlaceB = CursorUtil.getColumnIndexOrThrow(_cursor, "place_b");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfDescriptionAb = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ab");
            final int _cursorIndexOfDescriptionBa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ba");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfWaymarkWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "waymarkWinter");
            // One RouteEntity is added per route inside the box. The query has no ORDER BY, so the
            // order is whatever SQLite returns.
            final List<RouteEntity> _result = new ArrayList<RouteEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RouteEntity _item;
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpPlace_a;
              if (_cursor.isNull(_cursorIndexOfPlaceA)) {
                _tmpPlace_a = null;
              } else {
                _tmpPlace_a = _cursor.getString(_cursorIndexOfPlaceA);
              }
              final String _tmpPlace_via;
              if (_cursor.isNull(_cursorIndexOfPlaceVia)) {
                _tmpPlace_via = null;
              } else {
                _tmpPlace_via = _cursor.getString(_cursorIndexOfPlaceVia);
              }
              final String _tmpPlace_b;
              if (_cursor.isNull(_cursorIndexOfPlaceB)) {
                _tmpPlace_b = null;
              } else {
                _tmpPlace_b = _cursor.getString(_cursorIndexOfPlaceB);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final int _tmpDistance;
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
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
              final boolean _tmpIsOffline;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_1 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_2 != 0;
              final String _tmpDescription_ab;
              if (_cursor.isNull(_cursorIndexOfDescriptionAb)) {
                _tmpDescription_ab = null;
              } else {
                _tmpDescription_ab = _cursor.getString(_cursorIndexOfDescriptionAb);
              }
              final String _tmpDescription_ba;
              if (_cursor.isNull(_cursorIndexOfDescriptionBa)) {
                _tmpDescription_ba = null;
              } else {
                _tmpDescription_ba = _cursor.getString(_cursorIndexOfDescriptionBa);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              final boolean _tmpFailedToLoad;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_3 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_4 != 0;
              final String _tmpWaymarkWinter;
              if (_cursor.isNull(_cursorIndexOfWaymarkWinter)) {
                _tmpWaymarkWinter = null;
              } else {
                _tmpWaymarkWinter = _cursor.getString(_cursorIndexOfWaymarkWinter);
              }
              _item = new RouteEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpPlace_a,_tmpPlace_via,_tmpPlace_b,_tmpActivityType,_tmpGrading,_tmpCode,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpDescription_ab,_tmpDescription_ba,_tmpSeason,_tmpFailedToLoad,_tmpIsLoading,_tmpWaymarkWinter);
              _result.add(_item);
            }
            // The transaction only read data, so committing stores nothing new.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released straight after use, because this one-shot query object is never run again.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The Flow form of the bounding-box read. It emits the routes inside the box now and again after
  // every change to the route table, so routes added or moved into the box appear without a new
  // call.
  @Override
  public Flow<List<RouteEntity>> getRoutesInBBoxFlow(final double southWestLat,
      final double southWestLon, final double northEastLat, final double northEastLon) {
    final String _sql = "SELECT * FROM route WHERE lat >= ? AND lat <= ? AND lng >= ? AND lng <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Same binding order as the one-shot variant: both latitude bounds first, then both longitude
    // bounds, so each sits beside its column in the SQL.
    _statement.bindDouble(_argIndex, southWestLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, northEastLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, southWestLon);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, northEastLon);
    // Only route is observed, and each run reads inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"route"}, new Callable<List<RouteEntity>>() {
      @Override
      @NonNull
      public List<RouteEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfPlaceA = CursorUtil.getColumnIndexOrThrow(_cursor, "place_a");
            final int _cursorIndexOfPlaceVia = CursorUtil.getColumnIndexOrThrow(_cursor, "place_via");
            final int _cursorIndexOfPlaceB = CursorUtil.getColumnIndexOrThrow(_cursor, "place_b");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfDescriptionAb = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ab");
            final int _cursorIndexOfDescriptionBa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ba");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfWaymarkWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "waymarkWinter");
            // Every emission is a new list holding all routes that currently fall inside the box.
            final List<RouteEntity> _result = new ArrayList<RouteEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RouteEntity _item;
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpPlace_a;
              if (_cursor.isNull(_cursorIndexOfPlaceA)) {
                _tmpPlace_a = null;
              } else {
                _tmpPlace_a = _cursor.getString(_cursorIndexOfPlaceA);
              }
              final String _tmpPlace_via;
              if (_cursor.isNull(_cursorIndexOfPlaceVia)) {
                _tmpPlace_via = null;
              } else {
                _tmpPlace_via = _cursor.getString(_cursorIndexOfPlaceVia);
              }
              final String _tmpPlace_b;
              if (_cursor.isNull(_cursorIndexOfPlaceB)) {
                _tmpPlace_b = null;
              } else {
                _tmpPlace_b = _cursor.getString(_cursorIndexOfPlaceB);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final int _tmpDistance;
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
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
              final boolean _tmpIsOffline;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_1 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_2 != 0;
              final String _tmpDescription_ab;
              if (_cursor.isNull(_cursorIndexOfDescriptionAb)) {
                _tmpDescription_ab = null;
              } else {
                _tmpDescription_ab = _cursor.getString(_cursorIndexOfDescriptionAb);
              }
              final String _tmpDescription_ba;
              if (_cursor.isNull(_cursorIndexOfDescriptionBa)) {
                _tmpDescription_ba = null;
              } else {
                _tmpDescription_ba = _cursor.getString(_cursorIndexOfDescriptionBa);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              final boolean _tmpFailedToLoad;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_3 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_4 != 0;
              final String _tmpWaymarkWinter;
              if (_cursor.isNull(_cursorIndexOfWaymarkWinter)) {
                _tmpWaymarkWinter = null;
              } else {
                _tmpWaymarkWinter = _cursor.getString(_cursorIndexOfWaymarkWinter);
              }
              _item = new RouteEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpPlace_a,_tmpPlace_via,_tmpPlace_b,_tmpActivityType,_tmpGrading,_tmpCode,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpDescription_ab,_tmpDescription_ba,_tmpSeason,_tmpFailedToLoad,_tmpIsLoading,_tmpWaymarkWinter);
              _result.add(_item);
            }
            // Committing a read-only transaction makes each emission end cleanly.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The four bound coordinates stay on the query object for every re-run, which is why it is
        // released only here.
        _statement.release();
      }
    });
  }

  // Returns the stored forceUpdate value (written as 0 or 1 by the insert adapter) as an Integer,
  // or null when no route has this id.
  @Override
  public Object needToForceRefresh(final long id, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT forceUpdate FROM route WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument: a single-column SELECT is run without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // Column 0 is the only selected column. A NULL there maps to null, the same result as
            // a missing row.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            // No matching route gives null, so callers cannot tell a missing route from a NULL
            // flag by this value alone.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally after the single run, so the query object is returned even if
          // reading throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports whether a route is due for a time-based refresh: 1 when it is and 0 when it is not, or
  // null when no route has this id.
  @Override
  public Object needToTimeRefresh(final long id, final long timeout,
      final Continuation<? super Integer> $completion) {
    // strftime('%s','now') gives the current Unix time in whole seconds, and multiplying by 1000
    // turns it into milliseconds, so unixTime is compared as milliseconds. For example, now 5,000
    // s gives 5,000,000; with unixTime 4,000,000 the elapsed time is 1,000,000; with timeout
    // 600,000 the result is 1 for a route whose isOffline is 0 and 0 for an offline route.
    final String _sql = "SELECT ? <= (strftime('%s', 'now') * 1000 - unixTime) AND isOffline = 0 FROM route WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // timeout is bound first because its placeholder comes first in the expression, before the id
    // in the WHERE clause.
    _statement.bindLong(_argIndex, timeout);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An empty cursor means no route has the id, and the method returns null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL result of the expression maps to null. Otherwise SQLite returns the
            // comparison as 0 or 1.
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
          // The query object is single use and returned right after the cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Delegates to the interface's default body, passing this instance as the DAO. It does not open
  // a transaction here, unlike insertObjectGraph.
  @Override
  public Object refresh(final long id, final long timeout,
      final Continuation<? super Integer> $completion) {
    return RouteDao.DefaultImpls.refresh(RouteDao_Impl.this, id, timeout, $completion);
  }

  // No converter has to be supplied from outside: this class creates its own Converters instance
  // in the field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Replaces each null value in _map with the savedItems row whose shortId equals the key. Keys
  // with no such row keep null.
  private void __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(
      @NonNull final LongSparseArray<SavedItem> _map) {
    // There is nothing to look up for an empty map, and returning early also avoids building an
    // empty IN () query.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement may bind (999 in Room), so larger maps are
    // split. For example, 2,500 keys run as batches of 999, 999 and 502, each passed back into
    // this method. The false argument tells RelationUtil the values are single items, so each
    // batch's results are copied back into the original map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly, so their positions are fixed at 0 to 4, as the index
    // constants below assume.
    _stringBuilder.append("SELECT `shortId`,`listId`,`itemType`,`coordinate`,`sortOrder` FROM `savedItems` WHERE `shortId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key in array order. LongSparseArray keeps its keys sorted, so the placeholders
    // follow ascending shortId.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up shortId by name and returns without filling anything if the column is missing
      // from the result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shortId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfShortId = 0;
      final int _cursorIndexOfListId = 1;
      final int _cursorIndexOfItemType = 2;
      final int _cursorIndexOfCoordinate = 3;
      final int _cursorIndexOfSortOrder = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for keys that were not asked for are ignored. When several savedItems rows share
        // one shortId, each put overwrites the one before, so the last row read wins.
        if (_map.containsKey(_tmpKey)) {
          final SavedItem _item_1;
          final long _tmpShortId;
          _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
          final long _tmpListId;
          _tmpListId = _cursor.getLong(_cursorIndexOfListId);
          final EntityType _tmpItemType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfItemType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfItemType);
          }
          // The item type and coordinate are stored as strings and turned back into an EntityType
          // and a Point by the shared converter.
          _tmpItemType = __converters.toItemType(_tmp);
          final Point _tmpCoordinate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCoordinate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCoordinate);
          }
          _tmpCoordinate = __converters.toPoint(_tmp_1);
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
          _item_1 = new SavedItem(_tmpShortId,_tmpListId,_tmpItemType,_tmpCoordinate,_tmpSortOrder);
          // put replaces the null placeholder for this key. The caller then reads the item back
          // from the same array.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends every media item linked to each route to that route's list in _map. It does this by
  // joining the link table with media on mediaId for all keys in one query.
  private void __fetchRelationshipmediaAsnoPriteriaNrkutDataDatabaseEntityMediaEntity(
      @NonNull final LongSparseArray<ArrayList<MediaEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // The true argument: the values are lists that each batch shares with the original map, so
    // appending inside a batch already updates the caller's lists and nothing needs to be copied
    // back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipmediaAsnoPriteriaNrkutDataDatabaseEntityMediaEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The link table's routeId is selected last, at position 7, to tell which route each media row
    // belongs to. A media item linked to two requested routes comes back once per route and ends
    // up in both lists.
    _stringBuilder.append("SELECT `media`.`id` AS `id`,`media`.`url` AS `url`,`media`.`caption` AS `caption`,`media`.`photographerName` AS `photographerName`,`media`.`photographerEmail` AS `photographerEmail`,`media`.`order` AS `order`,`media`.`tags` AS `tags`,_junction.`routeId` FROM `route_to_media` AS _junction INNER JOIN `media` ON (_junction.`mediaId` = `media`.`id`) WHERE _junction.`routeId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One parameter per route key; batches above the bind limit never reach this point.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.routeId;
      final int _itemKeyIndex = 7;
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 6 follow the media columns in the order the SELECT lists them.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUrl = 1;
      final int _cursorIndexOfCaption = 2;
      final int _cursorIndexOfPhotographerName = 3;
      final int _cursorIndexOfPhotographerEmail = 4;
      final int _cursorIndexOfOrder = 5;
      final int _cursorIndexOfTags = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose routeId has no list in the map is skipped, so only routes that were asked
        // for receive items.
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
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final List<String> _tmpTags;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTags);
          }
          // Tags are rebuilt from their stored string by the converter. A NULL column reaches the
          // converter as null.
          _tmpTags = __converters.jsonToList(_tmp);
          _item_1 = new MediaEntity(_tmpId,_tmpUrl,_tmpCaption,_tmpPhotographerName,_tmpPhotographerEmail,_tmpOrder,_tmpTags);
          // Items are appended in cursor order. The query has no ORDER BY, so the list follows
          // SQLite's row order and not the media order column.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed in finally, but the query object stays acquired; only the cursor is
      // released here.
      _cursor.close();
    }
  }

  // Appends every group linked to each route to that route's list in _map, using one join over the
  // route-to-group links for all keys.
  private void __fetchRelationshipgroupsAsnoPriteriaNrkutDataDatabaseEntityGroup(
      @NonNull final LongSparseArray<ArrayList<Group>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches share the caller's lists, so the true argument skips copying results back after
      // each batch.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipgroupsAsnoPriteriaNrkutDataDatabaseEntityGroup(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // routeId from the link table sits at position 4, after the four group columns, and decides
    // which route's list each group row joins.
    _stringBuilder.append("SELECT `groups`.`id` AS `id`,`groups`.`name` AS `name`,`groups`.`url` AS `url`,`groups`.`logoUrl` AS `logoUrl`,_junction.`routeId` FROM `route_to_group` AS _junction INNER JOIN `groups` ON (_junction.`groupId` = `groups`.`id`) WHERE _junction.`routeId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.routeId;
      final int _itemKeyIndex = 4;
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 3 match id, name, url and logoUrl in the SELECT.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfLogoUrl = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Groups linked to routes outside this map have no list and are skipped.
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
          // A group linked to several requested routes is built once per link row, so each route's
          // list holds its own Group object.
          _item_1 = new Group(_tmpId,_tmpName,_tmpUrl,_tmpLogoUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends every area linked to each route to that route's list in _map, using one join over the
  // route-to-area links for all keys.
  private void __fetchRelationshipareaAsnoPriteriaNrkutDataDatabaseEntityArea(
      @NonNull final LongSparseArray<ArrayList<Area>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The same batching rule as the other list relations: above the bind limit, the keys are
      // split and the shared lists are filled in place.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipareaAsnoPriteriaNrkutDataDatabaseEntityArea(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // routeId is selected after the four area columns, at position 4, so each joined row can be
    // matched to its route.
    _stringBuilder.append("SELECT `area`.`id` AS `id`,`area`.`name` AS `name`,`area`.`url` AS `url`,`area`.`type` AS `type`,_junction.`routeId` FROM `route_to_area` AS _junction INNER JOIN `area` ON (_junction.`areaId` = `area`.`id`) WHERE _junction.`routeId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.routeId;
      final int _itemKeyIndex = 4;
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 3 match id, name, url and type in the SELECT.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfType = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only routes present in the map receive areas; any other row is passed over.
        final ArrayList<Area> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Area _item_1;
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
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          // A NULL name, url or type becomes null in the Area. The id is a primitive and always
          // read as a value.
          _item_1 = new Area(_tmpId,_tmpName,_tmpUrl,_tmpType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
