/*
 * Persists LoggedSearches rows and exposes them as LiveData through one shared Room database
 * handle. The constructor builds three statement holders: an INSERT OR REPLACE adapter for all
 * thirteen columns, a delete adapter keyed only on id, and a reusable delete-all statement. Each
 * write runs in its own transaction through CoroutinesRoom.execute. getAllLoggedSearches hands a
 * query callable to the invalidation tracker, and the LiveData reruns it whenever LoggedSearches
 * changes. Rows map to LoggedSearch objects column by column, with the five flag columns stored as
 * 0 or 1.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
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
import no.priteria.nrkut.data.database.entity.LoggedSearch;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoggedSearchDao_Impl implements LoggedSearchDao {
  private final RoomDatabase __db;

  // Writes one whole LoggedSearch per call; the column order in its query must match the bind
  // indexes 1 to 13 below.
  private final EntityInsertionAdapter<LoggedSearch> __insertionAdapterOfLoggedSearch;

  private final EntityDeletionOrUpdateAdapter<LoggedSearch> __deletionAdapterOfLoggedSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LoggedSearchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoggedSearch = new EntityInsertionAdapter<LoggedSearch>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that inserting a search whose id is already present removes the old row
        // and writes the new one. Logging the same id again therefore keeps a single entry holding
        // the latest values.
        return "INSERT OR REPLACE INTO `LoggedSearches` (`id`,`title`,`subTitle`,`zoom`,`image`,`lat`,`lng`,`unixTime`,`isTrip`,`isCabin`,`isPoi`,`isRoute`,`isList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoggedSearch entity) {
        // A null id binds SQL NULL; bindString would not accept null, hence the branch for every
        // nullable text column.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getSubTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubTitle());
        }
        // zoom, lat and lng are primitive doubles and unixTime a primitive long, so they are bound
        // directly with no null branch.
        statement.bindDouble(4, entity.getZoom());
        if (entity.getImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImage());
        }
        statement.bindDouble(6, entity.getLat());
        statement.bindDouble(7, entity.getLng());
        statement.bindLong(8, entity.getUnixTime());
        // Booleans are stored as integers, true as 1 and false as 0; reading back treats any
        // nonzero value as true.
        final int _tmp = entity.isTrip() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isCabin() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final int _tmp_2 = entity.isPoi() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        final int _tmp_3 = entity.isRoute() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        final int _tmp_4 = entity.isList() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
      }
    };
    this.__deletionAdapterOfLoggedSearch = new EntityDeletionOrUpdateAdapter<LoggedSearch>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id picks the row to delete; the other fields of the passed object play no part.
        return "DELETE FROM `LoggedSearches` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoggedSearch entity) {
        // With a null id the clause becomes id = NULL, which in SQL matches no row, so nothing is
        // deleted and no error is raised.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM LoggedSearches";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LoggedSearch loggedSearch,
      final Continuation<? super Unit> $completion) {
    // The insert and its commit run together in one transaction. A thrown error skips
    // setTransactionSuccessful, and nothing is written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLoggedSearch.insert(loggedSearch);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final LoggedSearch loggedSearch,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the bound DELETE for this single entity. If it throws,
          // setTransactionSuccessful is skipped and the transaction is not committed.
          __deletionAdapterOfLoggedSearch.handle(loggedSearch);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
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
        // The acquire and release pair around the statement lets the one compiled DELETE be shared
        // across calls instead of being rebuilt each time.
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
  public LiveData<List<LoggedSearch>> getAllLoggedSearches() {
    // Rows come back sorted by id in descending order, as SQLite compares the stored id values.
    final String _sql = "SELECT * FROM LoggedSearches ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables to watch, and false means the callable runs without a
    // transaction. The LiveData runs the callable when it becomes active and again after writes to
    // LoggedSearches.
    return __db.getInvalidationTracker().createLiveData(new String[] {"LoggedSearches"}, false, new Callable<List<LoggedSearch>>() {
      @Override
      @Nullable
      public List<LoggedSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfIsTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrip");
          final int _cursorIndexOfIsCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCabin");
          final int _cursorIndexOfIsPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoi");
          final int _cursorIndexOfIsRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoute");
          final int _cursorIndexOfIsList = CursorUtil.getColumnIndexOrThrow(_cursor, "isList");
          // The list is sized to the row count, so an empty table yields an empty list, not null.
          final List<LoggedSearch> _result = new ArrayList<LoggedSearch>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoggedSearch _item;
            final String _tmpId;
            // Nullable text columns map NULL to a Java null; id, title, subTitle and image all
            // follow this pattern.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final double _tmpZoom;
            // zoom, lat, lng and unixTime are read straight into primitives with no null check.
            _tmpZoom = _cursor.getDouble(_cursorIndexOfZoom);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final boolean _tmpIsTrip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTrip);
            // Any nonzero stored value reads as true, so both 1 and 2 give true; only 0 gives
            // false.
            _tmpIsTrip = _tmp != 0;
            final boolean _tmpIsCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCabin);
            _tmpIsCabin = _tmp_1 != 0;
            final boolean _tmpIsPoi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoi);
            _tmpIsPoi = _tmp_2 != 0;
            final boolean _tmpIsRoute;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRoute);
            _tmpIsRoute = _tmp_3 != 0;
            final boolean _tmpIsList;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsList);
            _tmpIsList = _tmp_4 != 0;
            // The argument order must match the LoggedSearch constructor exactly. A column added
            // to the table needs a matching index lookup, read and argument here.
            _item = new LoggedSearch(_tmpId,_tmpTitle,_tmpSubTitle,_tmpZoom,_tmpImage,_tmpLat,_tmpLng,_tmpUnixTime,_tmpIsTrip,_tmpIsCabin,_tmpIsPoi,_tmpIsRoute,_tmpIsList);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object stays alive because the LiveData
          // may run the callable again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is garbage collected, after the LiveData no
        // longer holds it to rerun.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: this DAO binds no values through converter classes.
    return Collections.emptyList();
  }
}
