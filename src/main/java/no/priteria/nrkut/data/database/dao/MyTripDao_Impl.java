/*
 * Keeps the MYTRIP table of trips, read and written through one shared Room database handle. The
 * constructor prepares an INSERT OR REPLACE adapter for all nineteen columns, and five reusable
 * statements that set one flag by shortId or delete every row. Writes run in their own
 * transactions through CoroutinesRoom.execute. deleteAllAndInsertTransaction and refresh run the
 * interface's default bodies inside withTransaction. Reads come in four forms: a paging source,
 * one-shot suspending queries, and Flows that rerun when MYTRIP changes. Each form maps rows to
 * MyTripEntity with the same column-by-column code.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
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
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import no.priteria.nrkut.data.database.converters.Converters;
import no.priteria.nrkut.data.database.entity.MyTripEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyTripDao_Impl implements MyTripDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyTripEntity> __insertionAdapterOfMyTripEntity;

  // Converts lastUpdated between ZonedDateTime and the text stored in the column, in both
  // directions.
  private final Converters __converters = new Converters();

  // Each SharedSQLiteStatement below holds one compiled UPDATE or DELETE for reuse. A caller holds
  // it from acquire until release, and must release it even on failure.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFailedToLoad;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsLoading;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMyTrip;

  private final SharedSQLiteStatement __preparedStmtOfSetOffline;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MyTripDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyTripEntity = new EntityInsertionAdapter<MyTripEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means writing a trip whose shortId is already stored replaces the whole row.
        // That includes flags such as isOffline and failedToLoad, which take the values in the
        // passed entity.
        return "INSERT OR REPLACE INTO `myTrip` (`shortId`,`name`,`activityType`,`distance`,`path`,`lat`,`lng`,`lastUpdated`,`unixTime`,`description`,`isPublic`,`elevationGain`,`ownerUserName`,`ownerUserId`,`failedToLoad`,`isLoading`,`isOffline`,`forceUpdate`,`detailsLoaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MyTripEntity entity) {
        // shortId is bound as a long; the UPDATE statements below pick their row by this same
        // column.
        statement.bindLong(1, entity.getShortId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getActivityType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getActivityType());
        }
        statement.bindLong(4, entity.getDistance());
        if (entity.getPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPath());
        }
        statement.bindDouble(6, entity.getLat());
        statement.bindDouble(7, entity.getLng());
        // lastUpdated is stored as the converter's text form, and a null result from the converter
        // becomes SQL NULL.
        final String _tmp = __converters.zonedDateTimeToString(entity.getLastUpdated());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        statement.bindLong(9, entity.getUnixTime());
        if (entity.getDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDescription());
        }
        // isPublic is stored as 1 for true and 0 for false.
        final int _tmp_1 = entity.isPublic() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        // elevationGain and ownerUserId are boxed, so a null getter binds NULL; a non-null value
        // is unboxed into bindLong.
        if (entity.getElevationGain() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getElevationGain());
        }
        if (entity.getOwnerUserName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getOwnerUserName());
        }
        if (entity.getOwnerUserId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getOwnerUserId());
        }
        // The last five flags are stored as 1 or 0 in this order: failedToLoad at index 15 through
        // detailsLoaded at index 19.
        final int _tmp_2 = entity.getFailedToLoad() ? 1 : 0;
        statement.bindLong(15, _tmp_2);
        final int _tmp_3 = entity.isLoading() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        final int _tmp_4 = entity.isOffline() ? 1 : 0;
        statement.bindLong(17, _tmp_4);
        final int _tmp_5 = entity.getForceUpdate() ? 1 : 0;
        statement.bindLong(18, _tmp_5);
        final int _tmp_6 = entity.getDetailsLoaded() ? 1 : 0;
        statement.bindLong(19, _tmp_6);
      }
    };
    this.__preparedStmtOfUpdateFailedToLoad = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // MYTRIP here and myTrip in the insert name the same table, since SQLite table names are
        // case-insensitive.
        final String _query = "UPDATE MYTRIP SET failedToLoad = ? WHERE shortId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsLoading = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE MYTRIP SET isLoading = ? WHERE shortId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMyTrip = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only isPublic for the matching shortId; no other column is touched.
        final String _query = "UPDATE MYTRIP SET isPublic = ? WHERE shortId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetOffline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE MYTRIP SET isOffline = ? WHERE shortId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every trip row; with no WHERE clause an empty table is simply left empty.
        final String _query = "DELETE FROM MYTRIP";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<MyTripEntity> cabins,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All trips in the list go in within one transaction. One failing row rolls back the
          // rows before it in the same call.
          __insertionAdapterOfMyTripEntity.insert(cabins);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final MyTripEntity trip, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite row id of the written row. With OR REPLACE an
          // existing row is removed first, so the id is that of the row just written.
          final Long _result = __insertionAdapterOfMyTripEntity.insertAndReturnId(trip);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllAndInsertTransaction(final List<MyTripEntity> trips,
      final Continuation<? super Unit> $completion) {
    // The default body runs inside withTransaction with this object as the DAO. Its delete and its
    // inserts therefore commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MyTripDao.DefaultImpls.deleteAllAndInsertTransaction(MyTripDao_Impl.this, trips, __cont), $completion);
  }

  @Override
  public Object refresh(final long id, final long timeout,
      final Continuation<? super Integer> $completion) {
    // id and timeout go to the default body unchanged, and its Integer result comes back out. The
    // whole body runs in one transaction, so the checks and updates it makes see a consistent
    // table.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MyTripDao.DefaultImpls.refresh(MyTripDao_Impl.this, id, timeout, __cont), $completion);
  }

  @Override
  public Object updateFailedToLoad(final long id, final boolean failedToLoad,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens before the try: index 1 takes the flag as 1 or 0, and index 2 takes the
        // shortId. For example, updateFailedToLoad(42, true) runs SET failedToLoad = 1 WHERE
        // shortId = 42.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFailedToLoad.acquire();
        int _argIndex = 1;
        final int _tmp = failedToLoad ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of changed rows, but the count is dropped
            // here. An unknown id changes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally so the statement goes back for reuse even when the
          // update throws.
          __preparedStmtOfUpdateFailedToLoad.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateIsLoading(final long id, final boolean isLoading,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same pattern as updateFailedToLoad: updateIsLoading(7, false) sets isLoading = 0 on the
        // row with shortId 7.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsLoading.acquire();
        int _argIndex = 1;
        final int _tmp = isLoading ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The single-row update is wrapped in its own transaction; it commits only if
            // setTransactionSuccessful is reached.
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
    }, $completion);
  }

  @Override
  public Object updateMyTrip(final long id, final boolean isPublic,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binds isPublic as 1 or 0 and the shortId. Only that one column of that row changes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMyTrip.acquire();
        int _argIndex = 1;
        final int _tmp = isPublic ? 1 : 0;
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
          __preparedStmtOfUpdateMyTrip.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setOffline(final long id, final boolean isOffline,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setOffline(5, true) sets isOffline = 1 where shortId is 5; false writes 0.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetOffline.acquire();
        int _argIndex = 1;
        final int _tmp = isOffline ? 1 : 0;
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
          __preparedStmtOfSetOffline.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The delete-all statement takes no arguments, so nothing is bound between acquire and
        // execute.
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
    }, $completion);
  }

  @Override
  public PagingSource<Integer, MyTripEntity> getMyTripsPaging() {
    // No ORDER BY is given, so page contents follow the order in which SQLite returns rows.
    final String _sql = "SELECT * FROM MYTRIP";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // LimitOffsetPagingSource runs this query one page at a time and watches the MYTRIP table.
    // Building the source also passes the database, the source and the table name to
    // AppDatabase.invalidatedByWrites.
    return new LimitOffsetPagingSource<MyTripEntity>(_statement, __db, "MYTRIP") {
      { AppDatabase.invalidatedByWrites(__db, this, "MYTRIP"); }
      @Override
      @NonNull
      protected List<MyTripEntity> convertRows(@NonNull final Cursor cursor) {
        // convertRows gets a cursor holding one page and does not close it; closing is left to its
        // caller.
        final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(cursor, "shortId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(cursor, "activityType");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
        final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
        final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
        final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(cursor, "unixTime");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
        final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(cursor, "elevationGain");
        final int _cursorIndexOfOwnerUserName = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserName");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
        final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(cursor, "failedToLoad");
        final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(cursor, "isLoading");
        final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
        final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(cursor, "forceUpdate");
        final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(cursor, "detailsLoaded");
        // The list is sized to the page's row count, and one entity is added per row.
        final List<MyTripEntity> _result = new ArrayList<MyTripEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final MyTripEntity _item;
          final long _tmpShortId;
          // shortId is read into a primitive long with no null check.
          _tmpShortId = cursor.getLong(_cursorIndexOfShortId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpActivityType;
          if (cursor.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = cursor.getString(_cursorIndexOfActivityType);
          }
          final int _tmpDistance;
          // distance is read as an int, although the insert binds it with bindLong.
          _tmpDistance = cursor.getInt(_cursorIndexOfDistance);
          final String _tmpPath;
          if (cursor.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = cursor.getString(_cursorIndexOfPath);
          }
          final double _tmpLat;
          _tmpLat = cursor.getDouble(_cursorIndexOfLat);
          final double _tmpLng;
          _tmpLng = cursor.getDouble(_cursorIndexOfLng);
          final ZonedDateTime _tmpLastUpdated;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfLastUpdated)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfLastUpdated);
          }
          // The stored text goes back through the converter to a ZonedDateTime, and a NULL column
          // reaches the converter as null.
          _tmpLastUpdated = __converters.fromZonedDateString(_tmp);
          final long _tmpUnixTime;
          _tmpUnixTime = cursor.getLong(_cursorIndexOfUnixTime);
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final boolean _tmpIsPublic;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsPublic);
          // Any nonzero value reads as true, matching the 1 or 0 written by the insert and the
          // update statements.
          _tmpIsPublic = _tmp_1 != 0;
          final Integer _tmpElevationGain;
          // elevationGain stays null when the column is NULL; otherwise the int is boxed.
          if (cursor.isNull(_cursorIndexOfElevationGain)) {
            _tmpElevationGain = null;
          } else {
            _tmpElevationGain = cursor.getInt(_cursorIndexOfElevationGain);
          }
          final String _tmpOwnerUserName;
          if (cursor.isNull(_cursorIndexOfOwnerUserName)) {
            _tmpOwnerUserName = null;
          } else {
            _tmpOwnerUserName = cursor.getString(_cursorIndexOfOwnerUserName);
          }
          final Long _tmpOwnerUserId;
          if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
            _tmpOwnerUserId = null;
          } else {
            // ownerUserId is boxed the same way, so a NULL column stays null rather than becoming
            // a number.
            _tmpOwnerUserId = cursor.getLong(_cursorIndexOfOwnerUserId);
          }
          final boolean _tmpFailedToLoad;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfFailedToLoad);
          _tmpFailedToLoad = _tmp_2 != 0;
          final boolean _tmpIsLoading;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfIsLoading);
          _tmpIsLoading = _tmp_3 != 0;
          final boolean _tmpIsOffline;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfIsOffline);
          _tmpIsOffline = _tmp_4 != 0;
          final boolean _tmpForceUpdate;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfForceUpdate);
          _tmpForceUpdate = _tmp_5 != 0;
          final boolean _tmpDetailsLoaded;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfDetailsLoaded);
          _tmpDetailsLoaded = _tmp_6 != 0;
          // The nineteen arguments follow the MyTripEntity constructor order. A new column needs a
          // lookup, a read and an argument added here and in each query below.
          _item = new MyTripEntity(_tmpShortId,_tmpName,_tmpActivityType,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpLastUpdated,_tmpUnixTime,_tmpDescription,_tmpIsPublic,_tmpElevationGain,_tmpOwnerUserName,_tmpOwnerUserId,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Object getMyTripsInBBox(final double southWestLat, final double southWestLon,
      final double northEastLat, final double northEastLon,
      final Continuation<? super List<MyTripEntity>> $completion) {
    // The box uses strict comparisons, and results are sorted by shortId and capped at 2500 rows.
    // With lat bounds 59.0 and 60.0, a trip at 59.5 is returned and one at exactly 60.0 is not. If
    // southWestLon is greater than northEastLon, no lng can satisfy both tests, so the result is
    // empty.
    final String _sql = "SELECT * FROM MYTRIP WHERE lat > ? AND lng > ? AND lat < ? AND lng < ? ORDER BY shortId ASC LIMIT 2500";
    // The 4 sets the argument count, matching the four placeholders bound in order: south-west lat
    // and lon, then north-east lat and lon.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, southWestLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, southWestLon);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, northEastLat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, northEastLon);
    // false means no transaction; the signal lets a cancelled coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MyTripEntity>>() {
      @Override
      @NonNull
      public List<MyTripEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found by name on every run, and a missing column throws.
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
          final int _cursorIndexOfOwnerUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserName");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          // The list is sized to the row count, so an empty box returns an empty list.
          final List<MyTripEntity> _result = new ArrayList<MyTripEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MyTripEntity _item;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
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
            final ZonedDateTime _tmpLastUpdated;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastUpdated);
            }
            // Same text-to-ZonedDateTime conversion as in the paging mapper.
            _tmpLastUpdated = __converters.fromZonedDateString(_tmp);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final Integer _tmpElevationGain;
            if (_cursor.isNull(_cursorIndexOfElevationGain)) {
              _tmpElevationGain = null;
            } else {
              _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
            }
            final String _tmpOwnerUserName;
            if (_cursor.isNull(_cursorIndexOfOwnerUserName)) {
              _tmpOwnerUserName = null;
            } else {
              _tmpOwnerUserName = _cursor.getString(_cursorIndexOfOwnerUserName);
            }
            final Long _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            }
            final boolean _tmpFailedToLoad;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_2 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_3 != 0;
            final boolean _tmpIsOffline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_4 != 0;
            final boolean _tmpForceUpdate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_5 != 0;
            final boolean _tmpDetailsLoaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp_6 != 0;
            // The row is built with the same argument order as in every other read in this class.
            _item = new MyTripEntity(_tmpShortId,_tmpName,_tmpActivityType,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpLastUpdated,_tmpUnixTime,_tmpDescription,_tmpIsPublic,_tmpElevationGain,_tmpOwnerUserName,_tmpOwnerUserId,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released after its single run, together with closing the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<Integer> count() {
    // count(*) always yields one row, so the value is the number of trips, 0 for an empty table.
    final String _sql = "SELECT count(*) FROM MYTRIP";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow reruns the count after each write to MYTRIP, and false keeps the read outside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"MYTRIP"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The else branch covers a cursor with no rows, and the null check covers a NULL in
          // column 0. Either case produces null.
          if (_cursor.moveToFirst()) {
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
          // Only the cursor is closed here, because the Flow may run the same query again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released when the callable is garbage collected, once no collector can
        // rerun it.
        _statement.release();
      }
    });
  }

  @Override
  public Object needToForceRefresh(final long id, final Continuation<? super Integer> $completion) {
    // EXISTS yields 1 when a row with this shortId has failedToLoad = 1, and 0 otherwise. A trip
    // 42 marked as failed gives 1; an unknown id gives 0.
    final String _sql = "SELECT EXISTS(SELECT * FROM MYTRIP WHERE shortId = ? AND failedToLoad = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag plus the explicit beginTransaction make this read run inside a transaction.
    // setTransactionSuccessful is reached only after the value has been read.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The query is released after its single run; the cursor is closed before it.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object needToTimeRefresh(final long id, final long timeout,
      final Continuation<? super Integer> $completion) {
    // strftime('%s','now') gives the current time in seconds since the epoch. Abs counts a
    // unixTime in the future as well as one in the past. The timeout is divided by 1000 before the
    // comparison: with timeout 90000 the bound is 90, so a unixTime 120 seconds away from now
    // gives 120 > 90 and the query returns 1.
    final String _sql = "SELECT EXISTS(SELECT * FROM MYTRIP WHERE shortId = ? AND  Abs(unixTime - CAST(strftime('%s','now') as float)) > ?/1000)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // timeout is bound as an integer, so ?/1000 is integer division in SQLite. 1500 becomes 1 and
    // 999 becomes 0, which makes any nonzero gap count as stale.
    _statement.bindLong(_argIndex, timeout);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs in a transaction, as in needToForceRefresh, and returns 1 or 0 from EXISTS.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<MyTripEntity>> getAllMyTripsWithBookmarkWithIds(final List<Long> ids) {
    // The IN list gets one placeholder per id: ids [3, 7, 9] give IN (?,?,?) with three bound
    // values, and an empty list gives IN ().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MYTRIP WHERE shortId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element binds NULL, and shortId IN (NULL) matches no row, so a null id returns
      // nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The values are bound once here, so changing the list after this call does not change the
    // query. The Flow reruns it after each write to MYTRIP.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"MYTRIP"}, new Callable<List<MyTripEntity>>() {
      @Override
      @NonNull
      public List<MyTripEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
          final int _cursorIndexOfOwnerUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserName");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          // Each matching id adds at most one entity, and an id with no row is simply absent from
          // the list.
          final List<MyTripEntity> _result = new ArrayList<MyTripEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MyTripEntity _item_1;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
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
            final ZonedDateTime _tmpLastUpdated;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastUpdated);
            }
            // lastUpdated goes back through the converter, the same as in the other mappers.
            _tmpLastUpdated = __converters.fromZonedDateString(_tmp);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final Integer _tmpElevationGain;
            if (_cursor.isNull(_cursorIndexOfElevationGain)) {
              _tmpElevationGain = null;
            } else {
              _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
            }
            final String _tmpOwnerUserName;
            if (_cursor.isNull(_cursorIndexOfOwnerUserName)) {
              _tmpOwnerUserName = null;
            } else {
              _tmpOwnerUserName = _cursor.getString(_cursorIndexOfOwnerUserName);
            }
            final Long _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            }
            final boolean _tmpFailedToLoad;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_2 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_3 != 0;
            final boolean _tmpIsOffline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_4 != 0;
            final boolean _tmpForceUpdate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_5 != 0;
            final boolean _tmpDetailsLoaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp_6 != 0;
            // The entity is built with the shared nineteen-argument order.
            _item_1 = new MyTripEntity(_tmpShortId,_tmpName,_tmpActivityType,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpLastUpdated,_tmpUnixTime,_tmpDescription,_tmpIsPublic,_tmpElevationGain,_tmpOwnerUserName,_tmpOwnerUserId,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed per run, while the bound query stays alive for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<MyTripEntity> getMyTrip(final long id) {
    // Selects at most the one row whose shortId equals id, and reruns on MYTRIP changes.
    final String _sql = "SELECT * FROM MYTRIP WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"MYTRIP"}, new Callable<MyTripEntity>() {
      @Override
      @NonNull
      public MyTripEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
          final int _cursorIndexOfOwnerUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserName");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final MyTripEntity _result;
          // moveToFirst is false when no row matches. _result is then null, so the Flow emits
          // null, for example after the trip is deleted.
          if (_cursor.moveToFirst()) {
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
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
            final ZonedDateTime _tmpLastUpdated;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastUpdated);
            }
            // The converter turns the stored text back into a ZonedDateTime, passing null through
            // for a NULL column.
            _tmpLastUpdated = __converters.fromZonedDateString(_tmp);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final Integer _tmpElevationGain;
            if (_cursor.isNull(_cursorIndexOfElevationGain)) {
              _tmpElevationGain = null;
            } else {
              _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
            }
            final String _tmpOwnerUserName;
            if (_cursor.isNull(_cursorIndexOfOwnerUserName)) {
              _tmpOwnerUserName = null;
            } else {
              _tmpOwnerUserName = _cursor.getString(_cursorIndexOfOwnerUserName);
            }
            final Long _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            }
            final boolean _tmpFailedToLoad;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_2 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_3 != 0;
            final boolean _tmpIsOffline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_4 != 0;
            final boolean _tmpForceUpdate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_5 != 0;
            final boolean _tmpDetailsLoaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp_6 != 0;
            // The entity is built from the first row only; further rows, if any, are not read.
            _result = new MyTripEntity(_tmpShortId,_tmpName,_tmpActivityType,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpLastUpdated,_tmpUnixTime,_tmpDescription,_tmpIsPublic,_tmpElevationGain,_tmpOwnerUserName,_tmpOwnerUserId,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed, so the query can run again on the next change.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MyTripEntity>> getMyTripsInBBoxFlow(final double southWestLat,
      final double southWestLon, final double northEastLat, final double northEastLon) {
    // Uses the same strict box as getMyTripsInBBox, but with no ORDER BY and no LIMIT. Every
    // matching row is emitted, in the order SQLite returns them.
    final String _sql = "SELECT * FROM MYTRIP WHERE lat > ? AND lng > ? AND lat < ? AND lng < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, southWestLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, southWestLon);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, northEastLat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, northEastLon);
    // The Flow emits a new list after each write to MYTRIP, with the four bounds fixed at call
    // time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"MYTRIP"}, new Callable<List<MyTripEntity>>() {
      @Override
      @NonNull
      public List<MyTripEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
          final int _cursorIndexOfOwnerUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserName");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          // An empty box yields an empty list, not null.
          final List<MyTripEntity> _result = new ArrayList<MyTripEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MyTripEntity _item;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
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
            final ZonedDateTime _tmpLastUpdated;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastUpdated);
            }
            // The stored text goes through the converter to become lastUpdated.
            _tmpLastUpdated = __converters.fromZonedDateString(_tmp);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final Integer _tmpElevationGain;
            if (_cursor.isNull(_cursorIndexOfElevationGain)) {
              _tmpElevationGain = null;
            } else {
              _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
            }
            final String _tmpOwnerUserName;
            if (_cursor.isNull(_cursorIndexOfOwnerUserName)) {
              _tmpOwnerUserName = null;
            } else {
              _tmpOwnerUserName = _cursor.getString(_cursorIndexOfOwnerUserName);
            }
            final Long _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            }
            final boolean _tmpFailedToLoad;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_2 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_3 != 0;
            final boolean _tmpIsOffline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_4 != 0;
            final boolean _tmpForceUpdate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_5 != 0;
            final boolean _tmpDetailsLoaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp_6 != 0;
            // The argument order is the same nineteen-field order used in every mapper here.
            _item = new MyTripEntity(_tmpShortId,_tmpName,_tmpActivityType,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpLastUpdated,_tmpUnixTime,_tmpDescription,_tmpIsPublic,_tmpElevationGain,_tmpOwnerUserName,_tmpOwnerUserId,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the query object is kept for reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list; the Converters this class uses is created as its own field.
    return Collections.emptyList();
  }
}
