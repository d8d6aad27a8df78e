/*
 * Stores and reads saved items in the savedItems table of a Room database; each row holds a short
 * id, a list id, an item type, a coordinate and a sort order. Writes go through one insertion
 * adapter, one deletion adapter and two reusable delete statements. Each write runs inside a
 * transaction on a background executor and is exposed as a suspend call. Reads either run once as
 * suspend calls or are wrapped in a Flow or LiveData that re-runs the query whenever the tables it
 * names change. Item types and coordinates travel in and out of the database as strings, through
 * the one shared converter.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.mapbox.geojson.Point;
import java.lang.Boolean;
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
import no.priteria.nrkut.data.database.entity.SavedItem;
import no.priteria.nrkut.enums.EntityType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedItemDao_Impl implements SavedItemDao {
  // Database that every query, transaction and change observer in this class goes through.
  private final RoomDatabase __db;

  // Binds a SavedItem into five placeholders in column order and runs the insert; both insert and
  // insertAll use it.
  private final EntityInsertionAdapter<SavedItem> __insertionAdapterOfSavedItem;

  // One converter instance serves every bind and every row read, so item type and coordinate are
  // written and read back through the same mapping.
  private final Converters __converters = new Converters();

  // Removes a single row matched on both shortId and listId; the item's other fields play no part
  // in the match.
  private final EntityDeletionOrUpdateAdapter<SavedItem> __deletionAdapterOfSavedItem;

  // Compiled once and handed out by acquire; every user must release it, even when the update
  // throws, so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Has one placeholder for the list id, which is bound again before each run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSavedItemsInListWithId;

  public SavedItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedItem = new EntityInsertionAdapter<SavedItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE means a row that would break a uniqueness or key constraint on the table is
        // skipped without an exception, so re-inserting a stored item leaves the existing row
        // unchanged.
        return "INSERT OR IGNORE INTO `savedItems` (`shortId`,`listId`,`itemType`,`coordinate`,`sortOrder`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SavedItem entity) {
        // Placeholder indexes are 1-based and must follow the column order of the INSERT text: 1
        // shortId, 2 listId, 3 itemType, 4 coordinate, 5 sortOrder.
        statement.bindLong(1, entity.getShortId());
        statement.bindLong(2, entity.getListId());
        // A null from the converter is stored as SQL NULL rather than as a string; bindString is
        // not given null.
        final String _tmp = __converters.fromItemType(entity.getItemType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // The coordinate takes the same path, stored as its converted string or as NULL.
        final String _tmp_1 = __converters.fromPoint(entity.getCoordinate());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, entity.getSortOrder());
      }
    };
    this.__deletionAdapterOfSavedItem = new EntityDeletionOrUpdateAdapter<SavedItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Both key parts must match, so deleting the item with shortId 3 from list 1 leaves the
        // same shortId still saved in list 2.
        return "DELETE FROM `savedItems` WHERE `shortId` = ? AND `listId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SavedItem entity) {
        // Only the two key fields are bound, matching the two placeholders of the DELETE.
        statement.bindLong(1, entity.getShortId());
        statement.bindLong(2, entity.getListId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row of savedItems goes, whatever its list.
        final String _query = "DELETE FROM savedItems";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSavedItemsInListWithId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every item of one list; items with the same shortId in other lists stay.
        final String _query = "DELETE FROM savedItems WHERE listId = ?";
        return _query;
      }
    };
  }

  // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the finally
  // block then rolls the insert back.
  @Override
  public Object insert(final SavedItem item, final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable on its transaction executor, so this write does
    // not overlap other transactional work.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavedItem.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list goes in under one transaction. If any row throws, the rows already written in
  // this call are rolled back, while rows dropped by OR IGNORE do not fail the batch.
  @Override
  public Object insertAll(final List<SavedItem> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavedItem.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deleting an item that is not stored matches no row, changes nothing and does not fail.
  @Override
  public Object delete(final SavedItem item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSavedItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default body inside withTransaction, so every DAO call that body makes
  // commits together or rolls back together.
  @Override
  public Object resetAndInsertAll(final List<SavedItem> items,
      final Continuation<? super Unit> $completion) {
    // The lambda receives the continuation of the transaction block, so the default body suspends
    // inside the transaction instead of outside it.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SavedItemDao.DefaultImpls.resetAndInsertAll(SavedItemDao_Impl.this, items, __cont), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts, and the outer finally releases
        // it even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Any number of deleted rows, zero included, counts as success, and the affected count
            // is discarded.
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

  // The list id is bound before the try blocks; the outer finally still returns the statement to
  // the pool after a failed update.
  @Override
  public Object deleteAllSavedItemsInListWithId(final long listId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSavedItemsInListWithId.acquire();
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
          __preparedStmtOfDeleteAllSavedItemsInListWithId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SavedItem>> getAllSavedItems() {
    // With a LEFT JOIN an item stays in the result even when no row in lists matches its listId.
    // Only savedItems columns are selected, so the mapping below reads the same five columns as
    // the other queries.
    final String _sql = "SELECT savedItems.* FROM savedItems LEFT JOIN lists on savedItems.listId = lists.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs the query when either savedItems or lists changes, because both tables are
    // named here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"savedItems",
        "lists"}, new Callable<List<SavedItem>>() {
      @Override
      @NonNull
      public List<SavedItem> call() throws Exception {
        // The query runs again for each emission, and each run gets a fresh cursor, closed in the
        // finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name means a missing column throws instead of reading the wrong
          // index.
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          // The list is pre-sized to the row count, which is zero for an empty table; in that case
          // an empty list is emitted, not null.
          final List<SavedItem> _result = new ArrayList<SavedItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedItem _item;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final long _tmpListId;
            _tmpListId = _cursor.getLong(_cursorIndexOfListId);
            final EntityType _tmpItemType;
            final String _tmp;
            // A NULL column is passed to the converter as a null string, so the converter decides
            // how a missing type is represented.
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfItemType);
            }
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
            // Arguments follow the constructor's order: shortId, listId, itemType, coordinate,
            // sortOrder.
            _item = new SavedItem(_tmpShortId,_tmpListId,_tmpItemType,_tmpCoordinate,_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is reused by every re-run of the Flow, so it can only be released once
        // the callable itself is collected.
        _statement.release();
      }
    });
  }

  // Blocks the calling thread and returns the result directly rather than through a continuation.
  @Override
  public int countDeprecated(final long shortId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM savedItems WHERE shortId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shortId);
    // Refuses to run while a suspending transaction is in progress, because this blocking read
    // would not take part in it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // EXISTS always yields one row holding 0 or 1; the 0 fallback covers a cursor that comes
      // back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Despite the name, the result is 0 or 1 and not a number of rows: with three rows for shortId 7
  // the result is 1.
  @Override
  public Object count(final long shortId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT EXISTS(SELECT * FROM savedItems WHERE shortId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shortId);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The column is checked for NULL before getInt, and a NULL yields a null Integer
            // rather than 0.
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
          // The statement is released after this single run, so the callable must not be invoked
          // twice.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Checks one (shortId, listId) pair. For example, an item with shortId 7 saved only in list 2
  // yields 1 for list 2 and 0 for list 5.
  @Override
  public Object countInList(final long shortId, final long listId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT EXISTS(SELECT * FROM savedItems WHERE shortId = ? AND listId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shortId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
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
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the first row matching shortId, or null when none matches, and emits again each time
  // savedItems changes.
  @Override
  public Flow<SavedItem> getSavedItem(final long shortId) {
    final String _sql = "SELECT * FROM savedItems WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shortId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"savedItems"}, new Callable<SavedItem>() {
      @Override
      @Nullable
      public SavedItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final SavedItem _result;
          // When the same shortId is saved in several lists, only the first row the cursor returns
          // is mapped, and the rest are ignored.
          if (_cursor.moveToFirst()) {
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
            _result = new SavedItem(_tmpShortId,_tmpListId,_tmpItemType,_tmpCoordinate,_tmpSortOrder);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of a list's items. There is no ORDER BY, so rows come back in whatever order
  // SQLite returns them, and sortOrder is only read, not used for ordering.
  @Override
  public Object getSavedItemsByList(final long listId,
      final Continuation<? super List<SavedItem>> $completion) {
    final String _sql = "SELECT * FROM savedItems WHERE listId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SavedItem>>() {
      @Override
      @NonNull
      public List<SavedItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final List<SavedItem> _result = new ArrayList<SavedItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedItem _item;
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
            _item = new SavedItem(_tmpShortId,_tmpListId,_tmpItemType,_tmpCoordinate,_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single query because this callable is never run again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same query and mapping as getSavedItemsByList, but observed, so a change in savedItems
  // produces a new list.
  @Override
  public Flow<List<SavedItem>> getSavedItemsByListFlow(final long listId) {
    final String _sql = "SELECT * FROM savedItems WHERE listId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    // Only savedItems is observed; every change to that table re-runs the query, even when the
    // change touches other lists.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"savedItems"}, new Callable<List<SavedItem>>() {
      @Override
      @NonNull
      public List<SavedItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final List<SavedItem> _result = new ArrayList<SavedItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedItem _item;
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
            _item = new SavedItem(_tmpShortId,_tmpListId,_tmpItemType,_tmpCoordinate,_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds the IN list at call time, so the SQL text has one placeholder per id.
  @Override
  public LiveData<List<SavedItem>> getSavedItemsByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM savedItems WHERE shortId IN (");
    final int _inputSize = ids.size();
    // For ids [5, 9] the SQL becomes "... IN (?,?)"; an empty list appends no placeholders and
    // binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count of arguments equals the list size, so the acquired statement has one bind slot per
    // id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id is bound as SQL NULL, which an IN comparison never matches, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Room's invalidation tracker builds the LiveData, which re-queries on every savedItems change
    // while it has observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"savedItems"}, false, new Callable<List<SavedItem>>() {
      @Override
      @Nullable
      public List<SavedItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final List<SavedItem> _result = new ArrayList<SavedItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is held for the LiveData's lifetime because each re-query reuses the same
        // bound ids.
        _statement.release();
      }
    });
  }

  @Override
  public Object isSaved(final long id, final Continuation<? super Boolean> $completion) {
    // Delegates to the interface's default implementation, passing this DAO so that body can call
    // the queries above.
    return SavedItemDao.DefaultImpls.isSaved(SavedItemDao_Impl.this, id, $completion);
  }

  @Override
  public Object isSavedInList(final long id, final long listId,
      final Continuation<? super Boolean> $completion) {
    // Same delegation as isSaved, with the list id passed through unchanged.
    return SavedItemDao.DefaultImpls.isSavedInList(SavedItemDao_Impl.this, id, listId, $completion);
  }

  // Returns an empty list, because the only converter used here is the Converters instance this
  // class creates itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
