/*
 * Stores, changes and reads rows of the offline-maps table, converting between table rows and
 * OfflineMapsEntity objects. The constructor prepares one insert adapter, one delete adapter and
 * four single-column update statements, all tied to the database held in __db. Writes and one-shot
 * reads are suspending calls run through CoroutinesRoom.execute, and each write is wrapped in its
 * own transaction. The two LiveData readers and the paging source instead rerun their query when
 * the table is invalidated. Every reader looks up each column index by name and builds one entity
 * per row from it.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import no.priteria.nrkut.data.database.AppDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import no.priteria.nrkut.data.database.entity.OfflineMapsEntity;

/**
 * Each public method implements one OfflinemapsDao operation; across calls the only reused objects
 * are the adapters and shared statements built in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflinemapsDao_Impl implements OfflinemapsDao {
  // Database that every adapter, shared statement and query in this class is bound to; the write
  // methods open and close their transactions on it.
  private final RoomDatabase __db;

  // Insert-or-replace adapter used by insert; it is built once so its compiled statement can be
  // reused across inserts.
  private final EntityInsertionAdapter<OfflineMapsEntity> __insertionAdapterOfOfflineMapsEntity;

  // Delete adapter that matches rows by id only; used by delete.
  private final EntityDeletionOrUpdateAdapter<OfflineMapsEntity> __deletionAdapterOfOfflineMapsEntity;

  // Reusable UPDATE of downloadStatus for one id. updateStatus acquires it and releases it around
  // each call, so two concurrent callers do not overwrite each other's bound arguments.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Reusable UPDATE of vectorProgress for one id, acquired and released by updateVectorProgress.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVectorProgress;

  // Reusable UPDATE of rasterProgress for one id, acquired and released by updateRasterProgress.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRasterProgress;

  // Reusable UPDATE of size for one id, acquired and released by updateSize.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSize;

  // Creates every adapter and shared statement against the given database. No SQL runs here; each
  // statement is compiled when it is first acquired.
  public OfflinemapsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineMapsEntity = new EntityInsertionAdapter<OfflineMapsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The twelve placeholders are filled by position in bind below, so this column list and
        // the bind indexes must stay in the same order. OR REPLACE means a row that clashes on a
        // unique or primary key is removed and the new one is written in its place, instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `offlineMaps` (`id`,`name`,`downloadStatus`,`maxLat`,`maxLon`,`minLat`,`minLon`,`unixTime`,`size`,`vectorProgress`,`rasterProgress`,`tripShortId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineMapsEntity entity) {
        // id, name and tripShortId are object fields, so a null value is bound as SQL NULL;
        // calling bindLong with a null Long would throw on unboxing. Example: an entity with a
        // null id and a null tripShortId binds NULL at positions 1 and 12 and real values
        // everywhere else.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // The remaining fields are primitives and are bound directly. size is written here with
        // bindDouble, while updateSize later writes the same column from an int.
        statement.bindLong(3, entity.getDownloadStatus());
        statement.bindDouble(4, entity.getMaxLat());
        statement.bindDouble(5, entity.getMaxLon());
        statement.bindDouble(6, entity.getMinLat());
        statement.bindDouble(7, entity.getMinLon());
        statement.bindLong(8, entity.getUnixTime());
        statement.bindDouble(9, entity.getSize());
        statement.bindLong(10, entity.getVectorProgress());
        statement.bindLong(11, entity.getRasterProgress());
        if (entity.getTripShortId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTripShortId());
        }
      }
    };
    this.__deletionAdapterOfOfflineMapsEntity = new EntityDeletionOrUpdateAdapter<OfflineMapsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is compared, so the other field values of the passed entity play no part in
        // choosing the row to delete.
        return "DELETE FROM `offlineMaps` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineMapsEntity entity) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an entity that
        // has no id removes no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new status and 2 is the id, the order updateStatus binds them in.
        // OFFLINEMAPS and the insert's `offlineMaps` name the same table because SQLite table
        // names are case-insensitive.
        final String _query = "UPDATE OFFLINEMAPS SET downloadStatus = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVectorProgress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the progress value and 2 is the id, matching the bind order in
        // updateVectorProgress.
        final String _query = "UPDATE OFFLINEMAPS SET vectorProgress = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRasterProgress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the progress value and 2 is the id, matching the bind order in
        // updateRasterProgress.
        final String _query = "UPDATE OFFLINEMAPS SET rasterProgress = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSize = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the size and 2 is the id; the trailing space in the text has no effect
        // on the statement.
        final String _query = "UPDATE OFFLINEMAPS SET size = ? WHERE id = ? ";
        return _query;
      }
    };
  }

  // Suspends until the row is written, then resumes with the row id SQLite reports for the insert.
  // The true flag tells CoroutinesRoom the callable opens a transaction, so it runs on the
  // database's transaction executor.
  @Override
  public Object insert(final OfflineMapsEntity offlineMap,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Explicit transaction: if insertAndReturnId throws, setTransactionSuccessful is skipped
        // and endTransaction rolls the insert back, so no partial write remains.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfOfflineMapsEntity.insertAndReturnId(offlineMap);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction is in finally so the transaction is closed on both success and failure,
          // which leaves the connection usable for the next call.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until the row with the entity's id is deleted. Deleting an entity whose id matches no
  // row is not an error; it changes nothing and still completes with Unit.
  @Override
  public Object delete(final OfflineMapsEntity offlineMap,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id into the delete adapter's statement and executes it
          // inside the surrounding transaction.
          __deletionAdapterOfOfflineMapsEntity.handle(offlineMap);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets downloadStatus on the row with the given id. If no row has that id, the update touches
  // zero rows and the call still completes normally.
  @Override
  public Object updateStatus(final long id, final int downloadStatus,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire returns the shared compiled statement when it is free and a fresh one otherwise,
        // so the bound arguments below belong to this call only.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // Order matters: index 1 is the SET value and index 2 is the WHERE id, as in the query
        // text. Swapping them would update the row whose id equals the status. Example:
        // updateStatus(12, 0) binds 0 and then 12, giving SET downloadStatus = 0 WHERE id = 12.
        _stmt.bindLong(_argIndex, downloadStatus);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The returned count of changed rows is not used, so a missing id goes unreported.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally hands the statement back even when the update or the
          // transaction throws; otherwise later calls would keep building new statements.
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Follows the same steps as updateStatus but writes vectorProgress for one id. The value is
  // stored as given, with no range check.
  @Override
  public Object updateVectorProgress(final long id, final int vectorProgress,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVectorProgress.acquire();
        int _argIndex = 1;
        // Index 1 is the progress value and index 2 is the id. Example: updateVectorProgress(4,
        // 50) gives SET vectorProgress = 50 WHERE id = 4.
        _stmt.bindLong(_argIndex, vectorProgress);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The update runs in its own transaction, so a failure here leaves the previous
            // progress value in place.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement goes back to the shared slot whether the update succeeded or threw.
          __preparedStmtOfUpdateVectorProgress.release(_stmt);
        }
      }
    }, $completion);
  }

  // Follows the same steps as updateStatus but writes rasterProgress for one id, with no range
  // check on the value.
  @Override
  public Object updateRasterProgress(final long id, final int rasterProgress,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRasterProgress.acquire();
        int _argIndex = 1;
        // Index 1 is the progress value and index 2 is the id; reversing them would target the row
        // whose id equals the progress.
        _stmt.bindLong(_argIndex, rasterProgress);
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
          // The statement goes back to the shared slot whether the update succeeded or threw.
          __preparedStmtOfUpdateRasterProgress.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes size for one id from an int. The readers fetch this column with getDouble, so a size of
  // 250 written here reads back as 250.0.
  @Override
  public Object updateSize(final long id, final int size,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSize.acquire();
        int _argIndex = 1;
        // bindLong widens the int. Index 1 is the size and index 2 is the id.
        _stmt.bindLong(_argIndex, size);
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
          // The statement goes back to the shared slot whether the update succeeded or threw.
          __preparedStmtOfUpdateSize.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a paging source over the whole table. LimitOffsetPagingSource adds LIMIT and OFFSET to
  // this query for each page and passes each page's cursor to convertRows. The query has no ORDER
  // BY, so the row order across pages is whatever SQLite returns.
  @Override
  public PagingSource<Integer, OfflineMapsEntity> fetchOfflineMaps() {
    final String _sql = "SELECT * FROM OFFLINEMAPS";
    // The query has no placeholders, so zero argument slots are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The instance initializer passes the database, this source and the table name to
    // AppDatabase.invalidatedByWrites once, while the source is being constructed and before any
    // page is loaded.
    return new LimitOffsetPagingSource<OfflineMapsEntity>(_statement, __db, "OFFLINEMAPS") {
      { AppDatabase.invalidatedByWrites(__db, this, "OFFLINEMAPS"); }
      @Override
      @NonNull
      protected List<OfflineMapsEntity> convertRows(@NonNull final Cursor cursor) {
        // Indexes are looked up once per page rather than once per row. getColumnIndexOrThrow
        // throws if a name is missing from the result, so renaming a column in the table without
        // changing these names fails at read time.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
        final int _cursorIndexOfMaxLat = CursorUtil.getColumnIndexOrThrow(cursor, "maxLat");
        final int _cursorIndexOfMaxLon = CursorUtil.getColumnIndexOrThrow(cursor, "maxLon");
        final int _cursorIndexOfMinLat = CursorUtil.getColumnIndexOrThrow(cursor, "minLat");
        final int _cursorIndexOfMinLon = CursorUtil.getColumnIndexOrThrow(cursor, "minLon");
        final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(cursor, "unixTime");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");
        final int _cursorIndexOfVectorProgress = CursorUtil.getColumnIndexOrThrow(cursor, "vectorProgress");
        final int _cursorIndexOfRasterProgress = CursorUtil.getColumnIndexOrThrow(cursor, "rasterProgress");
        final int _cursorIndexOfTripShortId = CursorUtil.getColumnIndexOrThrow(cursor, "tripShortId");
        // Capacity is set to this page's row count, so the list does not grow while it is being
        // filled.
        final List<OfflineMapsEntity> _result = new ArrayList<OfflineMapsEntity>(cursor.getCount());
        // The loop visits every row of the page; an empty page gives an empty list.
        while (cursor.moveToNext()) {
          final OfflineMapsEntity _item;
          final Long _tmpId;
          // Only id, name and tripShortId are checked for NULL because they map to object fields.
          // The other columns are read straight into primitives.
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final int _tmpDownloadStatus;
          _tmpDownloadStatus = cursor.getInt(_cursorIndexOfDownloadStatus);
          final double _tmpMaxLat;
          _tmpMaxLat = cursor.getDouble(_cursorIndexOfMaxLat);
          final double _tmpMaxLon;
          _tmpMaxLon = cursor.getDouble(_cursorIndexOfMaxLon);
          final double _tmpMinLat;
          _tmpMinLat = cursor.getDouble(_cursorIndexOfMinLat);
          final double _tmpMinLon;
          _tmpMinLon = cursor.getDouble(_cursorIndexOfMinLon);
          final long _tmpUnixTime;
          _tmpUnixTime = cursor.getLong(_cursorIndexOfUnixTime);
          final double _tmpSize;
          _tmpSize = cursor.getDouble(_cursorIndexOfSize);
          final int _tmpVectorProgress;
          _tmpVectorProgress = cursor.getInt(_cursorIndexOfVectorProgress);
          final int _tmpRasterProgress;
          _tmpRasterProgress = cursor.getInt(_cursorIndexOfRasterProgress);
          final Long _tmpTripShortId;
          if (cursor.isNull(_cursorIndexOfTripShortId)) {
            _tmpTripShortId = null;
          } else {
            _tmpTripShortId = cursor.getLong(_cursorIndexOfTripShortId);
          }
          // Arguments are passed by position in the same order as the insert's column list, so
          // that order has to match the entity constructor's parameters.
          _item = new OfflineMapsEntity(_tmpId,_tmpName,_tmpDownloadStatus,_tmpMaxLat,_tmpMaxLon,_tmpMinLat,_tmpMinLon,_tmpUnixTime,_tmpSize,_tmpVectorProgress,_tmpRasterProgress,_tmpTripShortId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // One-shot lookup by id that suspends and resumes with the entity, or with null when no row has
  // that id.
  @Override
  public Object getSingleOfflineMap(final long id,
      final Continuation<? super OfflineMapsEntity> $completion) {
    final String _sql = "SELECT * FROM OFFLINEMAPS where id = ?";
    // One argument slot, filled with the id just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal is passed to CoroutinesRoom.execute together with the callable.
    // false means the read runs outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflineMapsEntity>() {
      @Override
      @Nullable
      public OfflineMapsEntity call() throws Exception {
        // The cursor is read on the worker thread that runs the callable and closed in finally
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfMaxLat = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLat");
          final int _cursorIndexOfMaxLon = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLon");
          final int _cursorIndexOfMinLat = CursorUtil.getColumnIndexOrThrow(_cursor, "minLat");
          final int _cursorIndexOfMinLon = CursorUtil.getColumnIndexOrThrow(_cursor, "minLon");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfVectorProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "vectorProgress");
          final int _cursorIndexOfRasterProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "rasterProgress");
          final int _cursorIndexOfTripShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripShortId");
          final OfflineMapsEntity _result;
          // moveToFirst returns false on an empty result, which is how a missing id becomes a null
          // result. Only the first row is read.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            final double _tmpMaxLat;
            _tmpMaxLat = _cursor.getDouble(_cursorIndexOfMaxLat);
            final double _tmpMaxLon;
            _tmpMaxLon = _cursor.getDouble(_cursorIndexOfMaxLon);
            final double _tmpMinLat;
            _tmpMinLat = _cursor.getDouble(_cursorIndexOfMinLat);
            final double _tmpMinLon;
            _tmpMinLon = _cursor.getDouble(_cursorIndexOfMinLon);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final double _tmpSize;
            _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
            final int _tmpVectorProgress;
            _tmpVectorProgress = _cursor.getInt(_cursorIndexOfVectorProgress);
            final int _tmpRasterProgress;
            _tmpRasterProgress = _cursor.getInt(_cursorIndexOfRasterProgress);
            final Long _tmpTripShortId;
            if (_cursor.isNull(_cursorIndexOfTripShortId)) {
              _tmpTripShortId = null;
            } else {
              _tmpTripShortId = _cursor.getLong(_cursorIndexOfTripShortId);
            }
            _result = new OfflineMapsEntity(_tmpId,_tmpName,_tmpDownloadStatus,_tmpMaxLat,_tmpMaxLon,_tmpMinLat,_tmpMinLon,_tmpUnixTime,_tmpSize,_tmpVectorProgress,_tmpRasterProgress,_tmpTripShortId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released in finally, which frees both even when
          // mapping the row throws. Here the statement serves a single run, unlike in the LiveData
          // readers.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns LiveData that reruns the id lookup when the invalidation tracker reports a change to
  // OFFLINEMAPS. It emits the entity, or null once the row is gone, so writes made through this
  // class's insert, delete and update methods give observers a fresh value.
  @Override
  public LiveData<OfflineMapsEntity> getSingleOfflineMapLiveData(final long id) {
    final String _sql = "SELECT * FROM OFFLINEMAPS WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, and every rerun of the callable reuses the same bound statement.
    _statement.bindLong(_argIndex, id);
    // The table array lists what to watch for invalidation; false means the query runs without a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"OFFLINEMAPS"}, false, new Callable<OfflineMapsEntity>() {
      @Override
      @Nullable
      public OfflineMapsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfMaxLat = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLat");
          final int _cursorIndexOfMaxLon = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLon");
          final int _cursorIndexOfMinLat = CursorUtil.getColumnIndexOrThrow(_cursor, "minLat");
          final int _cursorIndexOfMinLon = CursorUtil.getColumnIndexOrThrow(_cursor, "minLon");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfVectorProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "vectorProgress");
          final int _cursorIndexOfRasterProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "rasterProgress");
          final int _cursorIndexOfTripShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripShortId");
          final OfflineMapsEntity _result;
          // An empty result gives null, which is passed to observers as is.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            final double _tmpMaxLat;
            _tmpMaxLat = _cursor.getDouble(_cursorIndexOfMaxLat);
            final double _tmpMaxLon;
            _tmpMaxLon = _cursor.getDouble(_cursorIndexOfMaxLon);
            final double _tmpMinLat;
            _tmpMinLat = _cursor.getDouble(_cursorIndexOfMinLat);
            final double _tmpMinLon;
            _tmpMinLon = _cursor.getDouble(_cursorIndexOfMinLon);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final double _tmpSize;
            _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
            final int _tmpVectorProgress;
            _tmpVectorProgress = _cursor.getInt(_cursorIndexOfVectorProgress);
            final int _tmpRasterProgress;
            _tmpRasterProgress = _cursor.getInt(_cursorIndexOfRasterProgress);
            final Long _tmpTripShortId;
            if (_cursor.isNull(_cursorIndexOfTripShortId)) {
              _tmpTripShortId = null;
            } else {
              _tmpTripShortId = _cursor.getLong(_cursorIndexOfTripShortId);
            }
            _result = new OfflineMapsEntity(_tmpId,_tmpName,_tmpDownloadStatus,_tmpMaxLat,_tmpMaxLon,_tmpMinLat,_tmpMinLon,_tmpUnixTime,_tmpSize,_tmpVectorProgress,_tmpRasterProgress,_tmpTripShortId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement has to outlive individual runs
          // because the callable can be called again after the next table change.
          _cursor.close();
        }
      }

      // The statement is released in finalize, when the callable object is collected, because no
      // single run marks the point after which it is no longer needed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns at most one entity: the row with downloadStatus 0 and the smallest id, or null when no
  // row has status 0. Example: rows with ids 3 and 7, both at status 0, give the row with id 3.
  @Override
  public Object getDownloadingItems(final Continuation<? super OfflineMapsEntity> $completion) {
    // Status 0 is written into the SQL text itself, so there are no arguments to bind.
    final String _sql = "SELECT * FROM OFFLINEMAPS WHERE downloadStatus = 0 ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction, like the other one-shot reads, with the cancellation signal
    // handed to execute.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflineMapsEntity>() {
      @Override
      @NonNull
      public OfflineMapsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfMaxLat = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLat");
          final int _cursorIndexOfMaxLon = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLon");
          final int _cursorIndexOfMinLat = CursorUtil.getColumnIndexOrThrow(_cursor, "minLat");
          final int _cursorIndexOfMinLon = CursorUtil.getColumnIndexOrThrow(_cursor, "minLon");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfVectorProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "vectorProgress");
          final int _cursorIndexOfRasterProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "rasterProgress");
          final int _cursorIndexOfTripShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripShortId");
          final OfflineMapsEntity _result;
          // LIMIT 1 already keeps the result to one row. moveToFirst returning false, when nothing
          // matches, gives the null result.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            final double _tmpMaxLat;
            _tmpMaxLat = _cursor.getDouble(_cursorIndexOfMaxLat);
            final double _tmpMaxLon;
            _tmpMaxLon = _cursor.getDouble(_cursorIndexOfMaxLon);
            final double _tmpMinLat;
            _tmpMinLat = _cursor.getDouble(_cursorIndexOfMinLat);
            final double _tmpMinLon;
            _tmpMinLon = _cursor.getDouble(_cursorIndexOfMinLon);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final double _tmpSize;
            _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
            final int _tmpVectorProgress;
            _tmpVectorProgress = _cursor.getInt(_cursorIndexOfVectorProgress);
            final int _tmpRasterProgress;
            _tmpRasterProgress = _cursor.getInt(_cursorIndexOfRasterProgress);
            final Long _tmpTripShortId;
            if (_cursor.isNull(_cursorIndexOfTripShortId)) {
              _tmpTripShortId = null;
            } else {
              _tmpTripShortId = _cursor.getLong(_cursorIndexOfTripShortId);
            }
            _result = new OfflineMapsEntity(_tmpId,_tmpName,_tmpDownloadStatus,_tmpMaxLat,_tmpMaxLon,_tmpMinLat,_tmpMinLon,_tmpUnixTime,_tmpSize,_tmpVectorProgress,_tmpRasterProgress,_tmpTripShortId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the statement are both freed here because this statement serves only
          // this call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // LiveData of every row ordered by id from largest to smallest, recomputed on each change to
  // OFFLINEMAPS. Example: ids 1, 2 and 5 are emitted as 5, 2, 1. An empty table emits an empty
  // list, not null.
  @Override
  public LiveData<List<OfflineMapsEntity>> getAllOfflineMaps() {
    final String _sql = "SELECT * FROM OFFLINEMAPS ORDER BY Id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"OFFLINEMAPS"}, false, new Callable<List<OfflineMapsEntity>>() {
      @Override
      @Nullable
      public List<OfflineMapsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfMaxLat = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLat");
          final int _cursorIndexOfMaxLon = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLon");
          final int _cursorIndexOfMinLat = CursorUtil.getColumnIndexOrThrow(_cursor, "minLat");
          final int _cursorIndexOfMinLon = CursorUtil.getColumnIndexOrThrow(_cursor, "minLon");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfVectorProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "vectorProgress");
          final int _cursorIndexOfRasterProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "rasterProgress");
          final int _cursorIndexOfTripShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripShortId");
          // The list is sized to the full result, since this query has no LIMIT and every row is
          // turned into an entity.
          final List<OfflineMapsEntity> _result = new ArrayList<OfflineMapsEntity>(_cursor.getCount());
          // Rows arrive already in descending id order from the query, and the loop keeps that
          // order in the list.
          while (_cursor.moveToNext()) {
            final OfflineMapsEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            final double _tmpMaxLat;
            _tmpMaxLat = _cursor.getDouble(_cursorIndexOfMaxLat);
            final double _tmpMaxLon;
            _tmpMaxLon = _cursor.getDouble(_cursorIndexOfMaxLon);
            final double _tmpMinLat;
            _tmpMinLat = _cursor.getDouble(_cursorIndexOfMinLat);
            final double _tmpMinLon;
            _tmpMinLon = _cursor.getDouble(_cursorIndexOfMinLon);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final double _tmpSize;
            _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
            final int _tmpVectorProgress;
            _tmpVectorProgress = _cursor.getInt(_cursorIndexOfVectorProgress);
            final int _tmpRasterProgress;
            _tmpRasterProgress = _cursor.getInt(_cursorIndexOfRasterProgress);
            final Long _tmpTripShortId;
            if (_cursor.isNull(_cursorIndexOfTripShortId)) {
              _tmpTripShortId = null;
            } else {
              _tmpTripShortId = _cursor.getLong(_cursorIndexOfTripShortId);
            }
            _item = new OfflineMapsEntity(_tmpId,_tmpName,_tmpDownloadStatus,_tmpMaxLat,_tmpMaxLon,_tmpMinLat,_tmpMinLon,_tmpUnixTime,_tmpSize,_tmpVectorProgress,_tmpRasterProgress,_tmpTripShortId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays bound for later reruns.
          _cursor.close();
        }
      }

      // As in getSingleOfflineMapLiveData, the statement is released only when the callable object
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspending read of all rows in ascending id order. The result is an empty list when
  // the table is empty.
  @Override
  public Object getListOfOfflineMaps(
      final Continuation<? super List<OfflineMapsEntity>> $completion) {
    final String _sql = "SELECT * FROM OFFLINEMAPS ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction; the callable runs once and its list is the suspending call's
    // result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineMapsEntity>>() {
      @Override
      @NonNull
      public List<OfflineMapsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfMaxLat = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLat");
          final int _cursorIndexOfMaxLon = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLon");
          final int _cursorIndexOfMinLat = CursorUtil.getColumnIndexOrThrow(_cursor, "minLat");
          final int _cursorIndexOfMinLon = CursorUtil.getColumnIndexOrThrow(_cursor, "minLon");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfVectorProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "vectorProgress");
          final int _cursorIndexOfRasterProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "rasterProgress");
          final int _cursorIndexOfTripShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripShortId");
          final List<OfflineMapsEntity> _result = new ArrayList<OfflineMapsEntity>(_cursor.getCount());
          // Each row becomes one entity in cursor order, which is ascending id because of the
          // ORDER BY.
          while (_cursor.moveToNext()) {
            final OfflineMapsEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            final double _tmpMaxLat;
            _tmpMaxLat = _cursor.getDouble(_cursorIndexOfMaxLat);
            final double _tmpMaxLon;
            _tmpMaxLon = _cursor.getDouble(_cursorIndexOfMaxLon);
            final double _tmpMinLat;
            _tmpMinLat = _cursor.getDouble(_cursorIndexOfMinLat);
            final double _tmpMinLon;
            _tmpMinLon = _cursor.getDouble(_cursorIndexOfMinLon);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final double _tmpSize;
            _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
            final int _tmpVectorProgress;
            _tmpVectorProgress = _cursor.getInt(_cursorIndexOfVectorProgress);
            final int _tmpRasterProgress;
            _tmpRasterProgress = _cursor.getInt(_cursorIndexOfRasterProgress);
            final Long _tmpTripShortId;
            if (_cursor.isNull(_cursorIndexOfTripShortId)) {
              _tmpTripShortId = null;
            } else {
              _tmpTripShortId = _cursor.getLong(_cursorIndexOfTripShortId);
            }
            _item = new OfflineMapsEntity(_tmpId,_tmpName,_tmpDownloadStatus,_tmpMaxLat,_tmpMaxLon,_tmpMinLat,_tmpMinLon,_tmpUnixTime,_tmpSize,_tmpVectorProgress,_tmpRasterProgress,_tmpTripShortId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and statement are both freed after the single run, even when reading a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list. Every column here is bound and read with the built-in long, double and
  // string accessors, so no type converter classes are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
